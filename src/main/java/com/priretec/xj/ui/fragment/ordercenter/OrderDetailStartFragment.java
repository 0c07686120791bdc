/*
 * Shows an order that has not been submitted yet: it marks the approval step as pending, shows the
 * approval name, and reveals the host activity's action buttons only when the logged-in user owns
 * the order. The discard and submit buttons belong to the hosting OrderDetailsActivity, not to
 * this fragment's layout. initView therefore has to cast the activity and fetch those buttons
 * before initListener attaches click handlers to them. Each button sends one request keyed by the
 * order's fid through scheduler, lifecycle and error transformers, with the activity's loading
 * view shown before the request and hidden in both callbacks. Success posts a "screening" bus
 * event and finishes the activity; failure only shows the error message in a toast.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderDetailsBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.OrderDetailsActivity;
import com.priretec.xj.ui.fragment.BaseFragment;

import io.ganguo.library.common.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailStartFragment extends BaseFragment {
    TextView orderApprovalProcess;
    TextView orderProcess;

    /**
     * Obtained by casting getActivity(), so this fragment only works when it is hosted by
     * OrderDetailsActivity.
     */
    private OrderDetailsActivity orderDetailsActivity;
    /**
     * Owned by the activity's layout; they stay null until initView copies them from the activity.
     */
    Button btn_discard, btn_submit_for_approval;
    RelativeLayout btnLl;
    private OrderDetailsBean orderDetailsBean;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_detail_start;
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView() {
        orderDetailsActivity = (OrderDetailsActivity) getActivity();
        btn_discard = orderDetailsActivity.getBtnDiscard();
        btn_submit_for_approval = orderDetailsActivity.getBtnSubmitForApproval();
        btnLl = orderDetailsActivity.getBtnLl();
        // The arguments must carry a parcelable under the key "OrderDetailsBean"; every later step
        // dereferences it.
        orderDetailsBean = getArguments().getParcelable("OrderDetailsBean");
        orderApprovalProcess.setText("待申请");
        // A null approval name is shown as empty text instead.
        orderProcess.setText(orderDetailsBean.getApprovalName() != null ? orderDetailsBean.getApprovalName() : "");
        // The buttons are only made visible here, and only for the owner; for any other user their
        // visibility is left as the activity set it.
        if (AppContext.getInstance().getUser_2().getUserCode().equals(orderDetailsBean.getOrder().getOwnerCode())) {
            btnLl.setVisibility(View.VISIBLE);
            orderDetailsActivity.getLlAllbtn().setVisibility(View.VISIBLE);
            orderDetailsActivity.getViNull().setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void initListener() {
        // The fields must already be filled by initView, or these calls dereference null.
        btn_discard.setOnClickListener((view -> discardNetworkRequests()));
        btn_submit_for_approval.setOnClickListener((view -> sumbitNetworkRequests()));
    }

    public void discardNetworkRequests() {
        // Shown first and hidden in both onError and onNext, so the loading view never stays up
        // after the request ends.
        orderDetailsActivity.showLoadingView();

        APIClient.getInstance()
                .getApiService()
                .DeleteOrder(orderDetailsBean.getOrder().getFid())
                .compose(new SchedulersTransformer())
                .compose(bindToLifecycle())
                .compose(new ErrorTransformer<>())
                .subscribe(new BaseObserver<String>(getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(getContext(), throwable.message);
                        orderDetailsActivity.hideLoadingView();
                    }

                    @Override
                    public void onNext(String s) {
                        orderDetailsActivity.hideLoadingView();
                        UIHelper.toastMessage(getContext(), "订单废弃");
                        // Tells bus subscribers listening for "screening" that the order set
                        // changed, before this screen closes.
                        EventBus.getDefault().post(new BusEvent("screening"));
                        getActivity().finish();
                    }
                });
    }

    public void sumbitNetworkRequests() {
        orderDetailsActivity.showLoadingView();

        APIClient.getInstance()
                .getApiService()
                .SumbitOrder(orderDetailsBean.getOrder().getFid())
                .compose(new SchedulersTransformer())
                .compose(bindToLifecycle())
                .compose(new ErrorTransformer<>())
                .subscribe(new BaseObserver<String>(getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        orderDetailsActivity.hideLoadingView();
                        UIHelper.toastMessage(getContext(), throwable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        orderDetailsActivity.hideLoadingView();
                        UIHelper.toastMessage(getContext(), "订单提交审核");
                        // Opens a new OrderDetailsActivity for the same fid and then finishes the
                        // current one, so the detail screen is replaced rather than stacked.
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("id", orderDetailsBean.getOrder().getFid());
                        getActivity().startActivity(intent);
                        getActivity().finish();
                        EventBus.getDefault().post(new BusEvent("screening"));
                    }
                });
    }
}
