/*
 * Shows a pull-to-refresh, paged list of all orders, requested ten at a time with the fixed filter
 * "all". The adapter is built over the fragment's own list. Refresh and load-more set pageNum and
 * call getNetworkData, which flattens each response into that list before notifying the adapter.
 * tvEmpty is hidden during a load, shows an empty or retry message when no rows remain, and
 * restarts the refresh when tapped. A "refresh" bus event also reloads from page one.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.priretec.xj.ui.adapter.BaseRecyclerQuickAdapter;
import com.priretec.xj.ui.adapter.OrderCenderListAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HaveToDoOrderCenterListFragment extends BaseFragment {

    private static final int DEFAULT_PAGE_SIZE = 10;
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    TextView tvEmpty;

    private Context mContext;


    private OrderCenderListAdapter allOrderAdapter;
    /**
     * Given to the adapter in initView; rows change by mutating this instance in place and then
     * notifying the adapter.
     */
    private List<OrderCenderListBean.ListEsComOrderBean> list = new ArrayList<>();
    /**
     * One-based page number; refresh sets it to 1, load-more increments it, and a failed load-more
     * rolls it back.
     */
    private int pageNum = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_center_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        allOrderAdapter = new OrderCenderListAdapter(R.layout.item_order_cender_list_layout, list);
        rvOrderCenter.setAdapter(allOrderAdapter);

        // Starts the first load through the refresh listener set in initListener.
        srl.autoRefresh();

    }

    @Override
    protected void initListener() {
        // Uses the adapter built in initView, so initView must run first.
        allOrderAdapter.setOnRecyclerViewItemClickListener(new BaseRecyclerQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {

            }
        });

        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                getNetworkData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum += 1;
                getNetworkData();
            }
        });
        // Tapping the empty or retry text restarts from page 1 through the refresh listener.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });

    }

    private void getNetworkData() {
        // Hidden at the start of each request, so a previous empty or retry message does not stay
        // visible while loading.
        tvEmpty.setVisibility(View.INVISIBLE);
        APIClient.getInstance().getApiService().getAllOrderCenderList("all", pageNum, DEFAULT_PAGE_SIZE)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.<List<OrderCenderListBean>>bindToLifecycle())
                .subscribe(new BaseObserver<List<OrderCenderListBean>>(mContext) {
                    @Override
                    public void onNext(List<OrderCenderListBean> bean) {
                        // Example: a refresh sets pageNum to 1, so old rows are dropped; a later
                        // load-more with pageNum 2 keeps them and appends.
                        if (pageNum == 1) {
                            list.clear();
                        }
                        // The response is a list of pages, and each page's orders are appended in
                        // order.
                        for (OrderCenderListBean page : bean) {
                            list.addAll(page.getListEsComOrder());
                        }
                        // The spinners are closed and the empty text is updated before the adapter
                        // redraws.
                        showEmpty();
                        allOrderAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable bean) {
                        // Stepping back keeps the next swipe-up on the page that failed; a failed
                        // page 1 stays at 1.
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        showError();
                    }
                });

    }

    private void showEmpty() {
        // Skips all view work when the response arrives after the views were unbound.
        if (srl == null) {
            return;
        }
        srl.finishRefresh();
        srl.finishLoadMore();
        // The text is hidden while any rows exist; otherwise the empty-list message is shown.
        if (list.size() != 0) {
            tvEmpty.setVisibility(View.INVISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("工单列表为空");
        }
    }

    private void showError() {
        if (srl == null) {
            return;
        }
        srl.finishRefresh();
        srl.finishLoadMore();
        // If rows are already shown, a failure leaves them and hides the text; if there are none,
        // the text becomes a retry prompt that initListener has made tappable.
        if (list.size() != 0) {
            tvEmpty.setVisibility(View.INVISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("点击重试");
        }
    }

    @Override
    public void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        // Only "refresh" is acted on; other messages are ignored.
        switch (event.getMessage()) {
            case "refresh":
                srl.autoRefresh();
                break;
            default:
                break;
        }
    }
}
