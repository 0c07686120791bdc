/*
 * Shows a paged list of all work orders with pull-to-refresh and load-more. Refresh resets pageNum
 * to 1 and load-more advances it; getNetworkData then fetches that page from WorkOrderDataManager.
 * Page 1 replaces the shared list and later pages are appended to it. The adapter holds the same
 * list instance, so notifyDataSetChanged redraws the new contents. One panel serves as both the
 * empty state and the retry state. Tapping an item opens a to-do screen chosen by the order's
 * type, and a "refresh" bus event reloads from page 1.
 */
package com.priretec.xj.ui.fragment.workorder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.AllOrder;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.workorder.OrderToDoActivity;
import com.priretec.xj.ui.activity.workorder.OrderToDoActivity2;
import com.priretec.xj.ui.adapter.workorder.OrderAdapter;
import com.priretec.xj.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class AllOrderFragment extends BaseFragment {
    SmartRefreshLayout srl;
    RecyclerView rvWorkOrder;
    TextView tvEmpty;
    private OrderAdapter allOrderAdapter;
    /**
     * Shared with the adapter, so it is only changed in place with clear and addAll; replacing the
     * instance would leave the adapter showing the old list.
     */
    private List<AllOrder> list = new ArrayList<>();
    LinearLayout ll_empty;
    ImageView iv_empty;


    /**
     * Captured in onAttach and used for the layout manager, the adapter, the observer and starting
     * activities.
     */
    private Context mContext;
    /**
     * Page numbers start at 1; a failed load-more rolls the value back in onError.
     */
    private int pageNum = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_all_order;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        rvWorkOrder.setLayoutManager(new LinearLayoutManager(mContext));
        allOrderAdapter = new OrderAdapter(mContext, list);
        rvWorkOrder.setAdapter(allOrderAdapter);
        // Triggers the refresh state at startup, so the first page loads through onRefresh.
        srl.autoRefresh();
    }

    @Override
    protected void initListener() {
        allOrderAdapter.setOnItemClickListener(new OrderAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(View v, int pos) {
                Intent intent = new Intent();

                // The type picks the screen: "repair" goes to OrderToDoActivity2 with type 0,
                // "overhaul" to OrderToDoActivity2 with type 1, and "mount" to OrderToDoActivity
                // with type 2.
                switch (list.get(pos).getFtype()) {
                    case "repair":
                        // 故障维修工单
                        intent.setClass(mContext, OrderToDoActivity2.class);
                        intent.putExtra("orderType", 0);
                        break;
                    case "mount":
                        // 设备移机工单
                        intent.setClass(mContext, OrderToDoActivity.class);
                        intent.putExtra("orderType", 2);
                        break;
                    case "overhaul":
                        // 设备检修工单
                        intent.setClass(mContext, OrderToDoActivity2.class);
                        intent.putExtra("orderType", 1);
                        break;

                }

                // These extras are sent for every type, after the switch has chosen the target.
                intent.putExtra("fcode", list.get(pos).fcode);
                intent.putExtra("orderId", list.get(pos).getFid());
                intent.putExtra("orderStatus", list.get(pos).getResult_final());
                mContext.startActivity(intent);

            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onNext clear the list before adding the new items.
                pageNum = 1;
                getNetworkData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request; for example, from page 3 this requests
                // 4, and if that fails onError brings pageNum back to 3.
                pageNum++;
                getNetworkData();
            }
        });


        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry text simply starts a full refresh from page 1.
                srl.autoRefresh();
            }
        });


    }

    private void getNetworkData() {
        // Hides the empty and retry panel while loading, so an old message does not stay on screen
        // during the request.
        ll_empty.setVisibility(View.INVISIBLE);
        WorkOrderDataManager.getInstance().getAllOrderList(pageNum)
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<AllOrder>>(mContext) {
                    @Override
                    public void onNext(List<AllOrder> order) {


                        if (pageNum == 1) {
                            list.clear();
                        }
                        // A page with fewer than 10 items counts as the last one; for example, 7
                        // items stop further load-more.
                        if (order.size() < 10) {
                            srl.finishLoadMoreWithNoMoreData();
                        }
                        list.addAll(order);
                        // Ends both refresh and load-more indicators before the adapter redraws.
                        showEmpty();
                        allOrderAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // A failed load-more gives its page back so the next attempt requests it again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        showError();

                    }
                });
    }


    private void showEmpty() {
        // srl is null once the views are unbound, so a response arriving after that leaves the UI
        // alone.
        if (srl == null) {
            return;
        }
        srl.finishRefresh();
        srl.finishLoadMore();


        // The panel is shown only when no items exist.
        if (list.size() != 0) {
            ll_empty.setVisibility(View.INVISIBLE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            iv_empty.setVisibility(View.VISIBLE);
            tvEmpty.setText("工单列表为空");
        }
    }

    private void showError() {
        if (srl == null) {
            return;
        }
        srl.finishRefresh();
        srl.finishLoadMore();


        // When items are already listed, a failed load keeps them on screen and shows no retry
        // panel.
        if (list.size() != 0) {
            ll_empty.setVisibility(View.INVISIBLE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            // The error state hides the image and turns the text into a tap-to-retry prompt
            // handled by tvEmpty's listener.
            iv_empty.setVisibility(View.GONE);
            tvEmpty.setText("点击重试");
        }


    }

    @Override
    public void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        String msg = event.getMessage();
        // Only "refresh" is handled; every other message is ignored here after the base class has
        // seen it.
        switch (msg) {
            case "refresh":
                srl.autoRefresh();
                break;
            default:
                break;
        }
    }
}
