/*
 * Shows an order's approval details and runs the order actions whose buttons belong to the hosting
 * OrderDetailsActivity. initView reads the parcelled order from the arguments. It picks a status
 * label array based on the approval state and fills the status, approver, date and message list.
 * It also shows the activity's button bar only for the order's owner while the order is in state
 * "4". initListener then registers this fragment on the activity's buttons, so it depends on
 * initView having fetched them. The submit and discard actions call the API with the order's fid
 * and show the activity's loading view while the request runs. On success they post a "screening"
 * BusEvent and finish the activity; submit first reopens the details screen for the same id.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderDetailsBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.AddOrderActivity;
import com.priretec.xj.ui.activity.OrderDetailsActivity;
import com.priretec.xj.ui.adapter.OrderListAllMessageAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;

import io.ganguo.library.common.UIHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Must be hosted by an OrderDetailsActivity, because initView casts getActivity() to that type and
 * borrows its buttons.
 */
public class OrderDetailFirstTrialFragment extends BaseFragment implements View.OnClickListener {
    TextView titOrderApprovalProcess;
    TextView orderApprovalProcess;
    TextView orderProcess;
    LinearLayout llOrderProcess;
    TextView orderSubmitOne;
    TextView orderSubmitTime;
    RecyclerView rvOrderCenter;
    LinearLayout llOrderMessage;
    TextView tvOrderProcess;

    private OrderListAllMessageAdapter orderListAllMessageAdapter;

    private OrderDetailsBean orderDetailsBean;
    /**
     * These buttons and rlBtn come from the activity, not from this fragment's layout, so the
     * ViewBinder does not set them.
     */
    Button btnNoPass;
    Button btnDiscardB;
    Button btnShipments;
    RelativeLayout rlBtn;
    private OrderDetailsActivity orderDetailsActivity;
    /**
     * Filled in initView from one of two string arrays. It is read again at the end of initView
     * for the state "5" shipping label.
     */
    private String[] states;


    @Override
    protected void initView() {
        // The caller must supply the order under the "OrderDetailsBean" key, because every later
        // step dereferences it.
        orderDetailsBean = getArguments().getParcelable("OrderDetailsBean");
        orderDetailsActivity = (OrderDetailsActivity) getActivity();
        btnNoPass = orderDetailsActivity.getBtnNoPass();
        btnDiscardB = orderDetailsActivity.getBtnDiscardB();
        btnShipments = orderDetailsActivity.getBtnShipments();
        rlBtn = orderDetailsActivity.getRlBtn();

        int state;
        // approveState must parse as an integer. When it is 5, the label comes from the second
        // array, indexed by the order's own state minus one, and a null state defaults to "1",
        // which is index 0. For example, state "2" gives states[1].
        if (Integer.parseInt(orderDetailsBean.getOrder().getApproveState()) == 5) {
            states = getResources().getStringArray(R.array.order_center_state2);
            state = Integer.parseInt(orderDetailsBean.getOrder().getState() != null ? orderDetailsBean.getOrder().getState() : "1");
            state -= 1;
        } else {
            states = getResources().getStringArray(R.array.order_center_state);
            // For other approval states, the index is the approval state minus one. For example,
            // "3" gives states[2]. The value must therefore lie between 1 and the array's length.
            state = Integer.parseInt(orderDetailsBean.getOrder().getApproveState()) - 1;
        }
        orderApprovalProcess.setText(states[state]);

        // The approval row is hidden when there is no approval name. The state "5" branch below
        // can show it again.
        if (orderDetailsBean.getApprovalName() != null && orderDetailsBean.getApprovalName().length() > 0) {
            orderProcess.setText(orderDetailsBean.getApprovalName());
        } else {
            llOrderProcess.setVisibility(View.GONE);
        }

        // Null approver names and dates become empty text.
        orderSubmitOne.setText(orderDetailsBean.getOrder().getApproverName() != null ? orderDetailsBean.getOrder().getApproverName() : "");
        orderSubmitTime.setText(orderDetailsBean.getOrder().getOrderDate() != null ? orderDetailsBean.getOrder().getOrderDate() : "");

        rvOrderCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty. Data is only set when the order has messages, and only then is
        // the message block made visible.
        orderListAllMessageAdapter = new OrderListAllMessageAdapter(R.layout.item_list_all_message, null);
        rvOrderCenter.setAdapter(orderListAllMessageAdapter);

        if (orderDetailsBean.getAllMessage() != null && orderDetailsBean.getAllMessage().size() > 0) {
            Log.e("getAllMessage()", orderDetailsBean.getAllMessage().toString());
            llOrderMessage.setVisibility(View.VISIBLE);
            orderListAllMessageAdapter.setNewData(orderDetailsBean.getAllMessage());
        }
        // The activity's button area is revealed only when the approval state is "4" and the
        // logged-in user's code equals the order's owner code. Otherwise it keeps whatever
        // visibility the activity gave it.
        if ("4".equals(orderDetailsBean.getOrder().getApproveState()) && AppContext.getInstance().getUser_2().getUserCode().equals(orderDetailsBean.getOrder().getOwnerCode())) {
            rlBtn.setVisibility(View.VISIBLE);
            orderDetailsActivity.getLlAllbtn().setVisibility(View.VISIBLE);
            orderDetailsActivity.getViNull().setVisibility(View.VISIBLE);
        }
        if ("9".equals(orderDetailsBean.getOrder().getApproveState())) {

            llOrderProcess.setVisibility(View.GONE);

        }
        // This runs last, so for state "5" it overrides the text set above with a fixed label. It
        // forces the process row visible even if it was hidden for a missing approval name, and
        // relabels that row to show states[state] from the second array.
        if ("5".equals(orderDetailsBean.getOrder().getApproveState())) {
            orderApprovalProcess.setText("完成");
            llOrderProcess.setVisibility(View.VISIBLE);
            tvOrderProcess.setText("发货状态：");
            orderProcess.setText(states[state]);
        }
    }

    @Override
    protected void initListener() {
        // btnNoPass and the other buttons were assigned in initView, so initListener must run
        // after it.
        btnNoPass.setOnClickListener(this);
        btnDiscardB.setOnClickListener(this);
        btnShipments.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds only after the base class has produced the view, because the ViewBinder looks ids
        // up in that view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields after the base view teardown.
        ButterKnife.unbind(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_detail_first_trial;
    }


    @Override
    public void onClick(View v) {
        // The no-pass button calls sumbitNetworkRequests, the discard button calls
        // discardNetworkRequests, and the shipments button opens AddOrderActivity with the current
        // order.
        switch (v.getId()) {
            case R.id.btn_no_pass:
                sumbitNetworkRequests();
                break;
            case R.id.btn_discard_b: {
                discardNetworkRequests();
                break;
            }
            case R.id.btn_shipments: {
                AddOrderActivity.launchActivity(getActivity(), orderDetailsBean);
                break;
            }


        }
    }

    /**
     * Deletes the order by its fid. On error, the loading view is hidden and the activity stays
     * open. On success, the result string is ignored: the code shows a toast, posts "screening"
     * and closes the activity.
     */
    private void discardNetworkRequests() {
        orderDetailsActivity.showLoadingView();
        // bindToLifecycle ties the request to this fragment's lifecycle. ErrorTransformer routes
        // failures to the ResponseThrowable onError below.
        APIClient.getInstance().getApiService().DeleteOrder(orderDetailsBean.getOrder().getFid()).compose(new SchedulersTransformer())
                .compose(bindToLifecycle()).compose(new ErrorTransformer<String>()).
                subscribe(new BaseObserver<String>(getContext()) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(OrderDetailFirstTrialFragment.this.getContext(), throwable.message);
                        orderDetailsActivity.hideLoadingView();
                    }

                    @Override
                    public void onNext(final String s) {
                        UIHelper.toastMessage(OrderDetailFirstTrialFragment.this.getContext(), "订单废弃");
                        EventBus.getDefault().post(new BusEvent("screening"));
                        orderDetailsActivity.hideLoadingView();
                        getActivity().finish();
                    }
                });

    }

    /**
     * Submits the order by its fid and, on success, replaces the details screen with a new
     * OrderDetailsActivity for the same id, so it reloads in its new state.
     */
    private void sumbitNetworkRequests() {

        orderDetailsActivity.showLoadingView();
        APIClient.getInstance().getApiService().SumbitOrder(orderDetailsBean.getOrder().getFid()).compose(new SchedulersTransformer())
                .compose(bindToLifecycle()).compose(new ErrorTransformer<String>()).
                subscribe(new BaseObserver<String>(getContext()) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(OrderDetailFirstTrialFragment.this.getContext(), throwable.message);
                        orderDetailsActivity.hideLoadingView();
                    }

                    @Override
                    public void onNext(final String s) {
                        UIHelper.toastMessage(OrderDetailFirstTrialFragment.this.getContext(), "订单提交审核");
                        orderDetailsActivity.hideLoadingView();
                        // The new activity is started before this one finishes, so getActivity()
                        // is still attached when the intent is built.
                        Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                        intent.putExtra("id", orderDetailsBean.getOrder().getFid());
                        getActivity().startActivity(intent);
                        getActivity().finish();

                        // The event is posted after navigation so that listeners refresh their
                        // lists.
                        EventBus.getDefault().post(new BusEvent("screening"));
                    }
                });
    }


}
