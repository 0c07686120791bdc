/*
 * Shows a paged, pull-to-refresh list of orders fetched from the API, filtered by the host
 * activity's map and by an approval state and type taken from the fragment arguments. initView
 * reads the arguments and wires the adapter; initListener hooks item taps and the refresh and
 * load-more gestures. Both gestures go through getNetworkData, which uses pageNum to decide
 * whether a response replaces or extends the rows. showEmpty and showError close the spinners and
 * show a no-data or retry header when nothing has been loaded. A "screening" bus event reloads
 * from page one.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderCenderListBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.OrderCenterActivity;
import com.priretec.xj.ui.activity.OrderDetailsActivity;
import com.priretec.xj.ui.adapter.BaseRecyclerQuickAdapter;
import com.priretec.xj.ui.adapter.OrderCenderListAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AllOrderCenterListFragment extends BaseFragment {

    /**
     * Expected page length; a response shorter than this marks the list as fully loaded.
     */
    private static final int DEFAULT_PAGE_SIZE = 10;

    private Context mContext;

    private OrderCenderListAdapter allOrderAdapter;
    /**
     * Holds every order row loaded so far; only its size is read, to decide whether the empty or
     * retry header is shown.
     */
    private List<OrderCenderListBean.ListEsComOrderBean> list = new ArrayList<>();
    /**
     * One-based index of the page last requested; refresh resets it to 1, load-more increments it,
     * and a failed load-more steps it back.
     */
    private int pageNum = 1;

    /**
     * approveState and ftype are sent with every request; ftype also goes to the adapter and to
     * the details screen.
     */
    private String approveState;
    private int ftype;
    private OrderCenterActivity activity;

    @Override
    protected void initData() {

    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    TextView tvAlert;
    TextView btnAction;
    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_center_list;
    }

    @Override
    protected void initView() {
        // The cast means this fragment only works inside OrderCenterActivity, whose getMap
        // supplies extra request parameters.
        activity = (OrderCenterActivity) getActivity();
        // The arguments bundle must be set before this runs; if getArguments() returns null this
        // line throws.
        approveState = getArguments().getString("approveState");
        ftype = getArguments().getInt("ftype");
        Log.e("ftype2", ftype + "");
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with no data; rows arrive through setNewData or addData in
        // getNetworkData.
        allOrderAdapter = new OrderCenderListAdapter(R.layout.item_order_cender_list_layout, null);
        allOrderAdapter.setFtype(ftype);
        rvOrderCenter.setAdapter(allOrderAdapter);

        // Starts the first page load through the refresh listener registered in initListener.
        srl.autoRefresh();

    }


    @Override
    protected void initListener() {

        // Uses allOrderAdapter created in initView, so initView has to run before this method.
        allOrderAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Intent intents = new Intent(getActivity(), OrderDetailsActivity.class);
                // Passes the tapped order's fid, this list's ftype and the order's approval state,
                // so the details screen can load and show that order.
                intents.putExtra("id", ((OrderCenderListBean.ListEsComOrderBean) allOrderAdapter.getItem(i)).getOrder().getFid());
                intents.putExtra("ftype", ftype);
                Log.e("id", ((OrderCenderListBean.ListEsComOrderBean) allOrderAdapter.getItem(i)).getOrder().getFid() + "");
                intents.putExtra("approveState", ((OrderCenderListBean.ListEsComOrderBean) allOrderAdapter.getItem(i)).getOrder().getApproveState());
                startActivity(intents);
            }
        });


        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which getNetworkData treats as a
                // replace rather than an append.
                pageNum = 1;
                getNetworkData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: after page 1 has loaded, a swipe-up requests page 2; if that request
                // fails, onError sets pageNum back to 1.
                pageNum += 1;
                getNetworkData();
            }
        });

    }

    private void getNetworkData() {
        Log.e("map", activity.getMap().toString() + pageNum + "/" + approveState);


        // The request carries the activity's filter map, the page number, approveState and ftype.
        // The observable runs on the app's schedulers, passes through ErrorTransformer and is
        // bound to the fragment's lifecycle before it is subscribed.
        APIClient.getInstance().getApiService().getOrderList(activity.getMap(), pageNum, approveState, ftype)

                    .compose(new SchedulersTransformer())
                    .compose(new ErrorTransformer<>())
                    .compose(this.<OrderCenderListBean>bindToLifecycle())
                    .subscribe(new BaseObserver<OrderCenderListBean>(mContext) {
                        @Override
                        public void onNext(OrderCenderListBean bean) {

                            Log.e("OrderCenderListBean", bean.toString());

                            // Page 1 replaces both the adapter's rows and the held list; later
                            // pages append to both.
                            if (pageNum == 1) {
                                list.clear();
                                allOrderAdapter.setNewData(bean.getListEsComOrder());
                            } else {
                                allOrderAdapter.addData(bean.getListEsComOrder());
                            }
                            list.addAll(bean.getListEsComOrder());

                            // Passes the size of this page, not of the whole list, so the
                            // short-page check looks only at the latest response.
                            showEmpty(bean.getListEsComOrder().size());

                        }

                        @Override
                        public void onError(ExceptionHandle.ResponseThrowable bean) {
                            // Only load-more failures step back, so the next swipe-up retries the
                            // same page; page 1 stays at 1.
                            if (pageNum > 1) {
                                pageNum -= 1;
                            }
                            showError();
                        }
                    });


    }

    private void showEmpty(int size) {
        // The response can arrive after the views are unbound, when srl is null, so no view is
        // touched then.
        if (srl == null) {
            return;
        }
        srl.finishRefresh();
        // a short page means there is nothing more to load
        if (size < DEFAULT_PAGE_SIZE) {
            // With a page size of 10, a page of 7 rows closes load-more after a 10 ms delay,
            // marked successful with no more data, so further swipe-ups stop; a page of 10 rows
            // leaves load-more open.
            srl.finishLoadMore(10, true, true);
        } else {
            srl.finishLoadMore();
        }

        // The header is inflated from sl_list_nodata; its message is shown and the action button
        // hidden, since there is nothing to retry.
        if(list.size()==0){
            allOrderAdapter.addHeaderView(View.inflate(getContext(), R.layout.sl_list_nodata, null));

            tvAlert = (TextView) allOrderAdapter.getmHeaderView().findViewById(R.id.tv_alert);
            btnAction = (TextView) allOrderAdapter.getmHeaderView().findViewById(R.id.btn_action);

            tvAlert.setVisibility(View.VISIBLE);
            tvAlert.setText("暂无数据");
            btnAction.setVisibility(View.GONE);

        }else {
            allOrderAdapter.addHeaderView(null);
        }
    }

    private void showError() {

        if (srl == null) {
            return;
        }
        srl.finishRefresh();
        // Both spinners are closed, since the failed request may have come from either gesture.
        srl.finishLoadMore();

        // On a failure with nothing loaded, the same header layout shows a retry button instead;
        // tapping it calls autoRefresh, which reloads page 1.
        if(list.size()==0){
            allOrderAdapter.addHeaderView(View.inflate(getContext(), R.layout.sl_list_nodata, null));

            tvAlert = (TextView) allOrderAdapter.getmHeaderView().findViewById(R.id.tv_alert);
            btnAction = (TextView) allOrderAdapter.getmHeaderView().findViewById(R.id.btn_action);

            tvAlert.setText("");
            btnAction.setVisibility(View.VISIBLE);
            btnAction.setText("点击重试");
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    srl.autoRefresh();
                }
            });

        }else {
            allOrderAdapter.addHeaderView(null);
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        // Only "screening" is handled; it reloads page 1, so the request is repeated with whatever
        // getMap returns at that time.
        switch (event.getMessage()) {
            case "screening":
                srl.autoRefresh();
                break;
            default:
                break;
        }
    }
}
