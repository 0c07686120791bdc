/*
 * Lists customer-sharing applications page by page, each row showing an approval-state icon, the
 * customer name and the application time. Pull-to-refresh reloads page 1 and load-more fetches the
 * next page, both through getMyInforNetworkData. Its callback replaces or extends the adapter data
 * depending on pageNum. The activity registers on the event bus in initView, reloads when an
 * addMyCustonent event arrives, and unregisters in onDestroy.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.MyInformationSharingBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyInformationSharingListActivity extends BaseActivity {

    TextView tvToolTitle;
    EditText etSearchContent;
    TextView tvToolRight;
    ImageView ivToolMore;
    Toolbar toolbar;
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;

    /**
     * Row adapter: convert maps each bean onto the item_my_information_sharing layout, and the
     * adapter also supplies the empty-state text and the retry action.
     */
    ZZ_RecycleAdapter<MyInformationSharingBean> adapter;

    public static void launchActivity(Context context) {
        context.startActivity(new Intent(context, MyInformationSharingListActivity.class));
    }

    /**
     * 1-based number of the page last requested. onRefresh resets it, onLoadMore increments it,
     * and the response callback reads it to choose between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * Page size sent with each request, and the threshold for detecting the last page.
     */
    private int DEFAULT_PAGE_SIZE = 10;

    @Override
    protected void initView() {
        tvToolRight.setVisibility(View.GONE);
        ivToolMore.setImageResource(R.mipmap.icon_tianjia);
        // Registered here and unregistered in onDestroy, so onBusEvent receives events only while
        // the activity is alive.
        BusProvider.getInstance().register(this);
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(this));
        ivToolMore.setVisibility(View.VISIBLE);
        tvToolTitle.setText("申请客户到U8");
        adapter = new ZZ_RecycleAdapter<MyInformationSharingBean>(this, R.layout.item_my_information_sharing) {
            @Override
            public void convert(ViewHolder holder, MyInformationSharingBean myInformationSharingBean) {
                // FisApprove values 1, 0 and 2 each pick a different state image, and any other
                // value sets no image.
                if (myInformationSharingBean.getFisApprove().equals("1")) {
                    holder.setImgResourceId(R.id.tv_my_information_sharing_state, R.mipmap.img_tongyi);
                } else if (myInformationSharingBean.getFisApprove().equals("0")) {
                    holder.setImgResourceId(R.id.tv_my_information_sharing_state, R.mipmap.img_weishenpi);
                } else if (myInformationSharingBean.getFisApprove().equals("2")) {
                    holder.setImgResourceId(R.id.tv_my_information_sharing_state, R.mipmap.img_bohui);
                }
                holder.setText(R.id.tv_my_information_sharing_name, myInformationSharingBean.getCustomerName());
                holder.setText(R.id.tv_my_information_sharing_time, "申请时间：" + myInformationSharingBean.getCreateTime());
            }
        };
        // The retry action, labelled tap to retry, starts the same refresh as a pull-down.
        adapter.getAction("点击重试")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        srl.autoRefresh();
                    }
                });
        adapter.setEmptyAlert("暂无数据");
        rvOrderCenter.setAdapter(adapter);
        // Triggers the first load. autoRefresh calls onRefresh, which requests page 1.
        srl.autoRefresh();
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMyCustonentActivity.launchActivity(MyInformationSharingListActivity.this);
            }
        });
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so the response replaces every row.
                pageNum = 1;
                getMyInforNetworkData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advanced before the request is sent; onError steps it back if that page fails.
                pageNum++;
                getMyInforNetworkData();
            }
        });
    }

    @Override
    protected void initData() {

    }

    private void getMyInforNetworkData() {
        // Requests page pageNum of DEFAULT_PAGE_SIZE items with the fixed argument "2".
        // bindToLifecycle ties the subscription to the activity, so the callbacks stop once the
        // screen is gone.
        APIClient.getInstance().getApiService().myInformationsharingList(pageNum, DEFAULT_PAGE_SIZE, "2")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<MyInformationSharingBean>>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // A failed first page ends the refresh and resets the adapter. A failed
                        // later page steps pageNum back and reports load-more as failed. For
                        // example, a failed page 3 returns pageNum to 2, so the next load-more
                        // asks for page 3 again.
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            adapter.reset();
                        } else {
                            pageNum--;
                            srl.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onNext(List<MyInformationSharingBean> myInformationSharingBeans) {
                        // Page 1 replaces all rows, and later pages are appended.
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            adapter.resetData(myInformationSharingBeans);
                        } else {
                            adapter.addData(myInformationSharingBeans);
                            // A short page marks the end. With a size of 10, a page of 4 items
                            // calls finishLoadMore(10, true, true), ending load-more after 10 ms
                            // as successful with no more data. A full page of 10 leaves load-more
                            // open.
                            if (myInformationSharingBeans.size() < DEFAULT_PAGE_SIZE) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_my_movement_list;
    }

    @Override
    protected void trackingScreen() {

    }

    @Subscribe
    public void onBusEvent(BusEvent busEvent) {
        // Every event is logged. Only addMyCustonent acts, reloading from page 1 through
        // autoRefresh, and other messages are ignored.
        Log.e("onBusEvent1", busEvent.getMessage());
        String message = busEvent.getMessage();
        switch (message) {
            case "addMyCustonent":
                Log.e("onBusEvent11", busEvent.getMessage());
                srl.autoRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the registration in initView, so the bus stops delivering events to the activity
        // before its base teardown runs.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
