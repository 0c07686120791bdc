/*
 * Shows a paged list of information sharing records, each with an approval image, the customer
 * name and the request time. Pull-to-refresh loads page 1 and replaces the list, while load-more
 * raises pageNum and appends. Both go through getMyInforNetworkData, whose callbacks read the
 * shared pageNum to choose between the refresh and load-more branches. Bus events and the
 * adapter's retry action both restart the cycle through srl.autoRefresh.
 */
package com.priretec.xj.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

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
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

public class MyInformationSharingListFragment extends BaseFragment {
    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;

    /**
     * Page index sent to the server, starting at 1; onRefresh resets it and onLoadMore raises it
     * before each request.
     */
    private int pageNum = 1;
    /**
     * Rows requested per page; a later page that returns fewer rows than this is taken as the last
     * one.
     */
    private int DEFAULT_PAGE_SIZE = 10;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_center_list;
    }

    ZZ_RecycleAdapter<MyInformationSharingBean> adapter;

    @Override
    protected void initView() {
        rvOrderCenter.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ZZ_RecycleAdapter<MyInformationSharingBean>(getActivity(), R.layout.item_my_information_sharing) {

            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, MyInformationSharingBean bean) {
                // Each of the three approval codes picks its own status image; any other value
                // leaves the image as it was.
                if (bean.getFisApprove().equals("1")) {
                    holder.setImgResourceId(R.id.tv_my_information_sharing_state, R.mipmap.img_tongyi);
                } else if (bean.getFisApprove().equals("2")) {
                    holder.setImgResourceId(R.id.tv_my_information_sharing_state, R.mipmap.img_bohui);
                } else if (bean.getFisApprove().equals("0")) {
                    holder.setImgResourceId(R.id.tv_my_information_sharing_state, R.mipmap.img_weishenpi);
                }
                holder.setText(R.id.tv_my_information_sharing_name, bean.getCustomerName());
                holder.setText(R.id.tv_my_information_sharing_time, "申请时间：" + bean.getCreateTime());
            }
        };
        // The adapter's retry action restarts loading from page 1 through the refresh layout, so
        // the spinner and onRefresh run just as for a pull.
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无数据");
        rvOrderCenter.setAdapter(adapter);
        srl.autoRefresh();
    }

    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getMyInforNetworkData();
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Raised before the request so the callbacks see the page being loaded; onError
                // lowers it again if that page fails.
                pageNum++;
                getMyInforNetworkData();
            }
        });
    }

    private void getMyInforNetworkData() {
        APIClient.getInstance().getApiService().myInformationsharingList(pageNum, DEFAULT_PAGE_SIZE, "1")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<MyInformationSharingBean>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<MyInformationSharingBean>>(getActivity()) {
                    @Override
                    public void onNext(List<MyInformationSharingBean> myInformationSharingBean) {
                        // Page 1 replaces the adapter contents and later pages append. With a page
                        // size of 10, a third page of 4 rows is appended and finishLoadMore(10,
                        // true, true) ends loading after 10 ms and marks that no more data
                        // follows, while a full page of 10 keeps load-more open.
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            adapter.resetData(myInformationSharingBean);
                        } else {
                            adapter.addData(myInformationSharingBean);
                            if (myInformationSharingBean.size() < DEFAULT_PAGE_SIZE) {
                                srl.finishLoadMore(10, true, true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // A failed page 1 ends the refresh and resets the adapter. A failed later
                        // page rolls pageNum back, so 3 returns to 2 and the next load-more asks
                        // for page 3 again; finishLoadMore(false) ends loading as failed.
                        if (pageNum == 1) {
                            srl.finishRefresh();
                            adapter.reset();
                        } else {
                            pageNum--;
                            srl.finishLoadMore(false);
                        }
                    }
                });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onBusEvent(BusEvent busEvent) {
        Log.e("onBusEvent1", busEvent.getMessage());
        // Only the matching message reloads from page 1; any other message is just logged.
        switch (busEvent.getMessage()) {
            case "changMyInformationsharing":
                Log.e("onBusEvent11", busEvent.getMessage());
                srl.autoRefresh();
                break;
        }
    }
}
