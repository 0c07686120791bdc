/*
 * Paged list of information-sharing requests with pull-to-refresh and load-more. Each row offers a
 * reject action on one view and an approve action on the whole row. A refresh sets pageNum to 1
 * and a load-more increments it; getInforNetworkData then fetches that page, and the response
 * either replaces or appends the adapter data. Approve and reject each confirm through a popup,
 * post the row's fid, and on success call autoRefresh, which reloads from page one. pageNum is the
 * state shared by the refresh listener and the request callbacks.
 */
package com.priretec.xj.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.InformationSharingBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.view.InformationSharingPopupWindows;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.List;

public class InformationSharingListFragment extends BaseFragment {


    RecyclerView rvOrderCenter;
    SmartRefreshLayout srl;
    /**
     * Row adapter created in initView and set on rvOrderCenter; the request callbacks rely on it
     * existing.
     */
    ZZ_RecycleAdapter<InformationSharingBean> inforAdapter;

    /**
     * 1-based page index, advanced before a load-more request and rolled back if that request
     * fails.
     */
    private int pageNum = 1; //页码

    /**
     * Only read to decide when the last page has been reached; the request itself passes the
     * literal 10.
     */
    private int DEFAULT_PAGE_SIZE = 10;
    @Override
    protected void initView() {
        rvOrderCenter.setLayoutManager( new LinearLayoutManager( getActivity() ) );
        inforAdapter = new ZZ_RecycleAdapter<InformationSharingBean>( getActivity(), R.layout.item_information_sharing) {
            @Override
            public void convert(final ViewHolder holder, final InformationSharingBean item) {
                // The customer name is shown as is; approver name and creation time get fixed
                // label prefixes.
                holder.setText(R.id.tv_my_information_sharing_name,item.getCustomerName());
                holder.setText(R.id.tv_information_sharing_name,"姓名："+item.getApproveName());
                holder.setText(R.id.tv_information_sharing_time,"申请时间："+item.getCreateTime());

                // Listeners are set again on each bind, so the captured item is always the row
                // currently shown.
                holder.getView(R.id.tv_information_sharing_no).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {  //对信息共享
                        // Reject dialog; confirming sends the row's fid to getInforNoNetworkData.
                        InformationSharingPopupWindows menuWindow = new InformationSharingPopupWindows(getActivity(),"驳回", "确定驳回客户共享");
                        menuWindow.setClicklistener(new InformationSharingPopupWindows.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {
                                //驳回信息共享申请
                                getInforNoNetworkData(item.getFid());
                            }
                        });
                    }
                });
                // Tapping anywhere on the row opens the approve dialog instead; confirming sends
                // the fid to getInforYesNetworkData.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {  //对信息共享
                        InformationSharingPopupWindows menuWindow = new InformationSharingPopupWindows(getActivity(),"同意", "确定同意客户共享");
                        menuWindow.setClicklistener(new InformationSharingPopupWindows.ClickListenerInterface() {
                            @Override
                            public void doConfirm() {

                                //同意信息共享申请
                                getInforYesNetworkData(item.getFid());
                            }
                        });

                    }
                });
            }
        };
        // The retry action and the initial load both go through autoRefresh, so these reloads run
        // the onRefresh path and reset pageNum.
        inforAdapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        inforAdapter.setEmptyAlert("暂无数据");
        rvOrderCenter.setAdapter(inforAdapter);
        // Triggers the first load through the refresh listener set in initListener.
        srl.autoRefresh();

    }



    @Override
    protected void initListener() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Example: after pages 1 to 3 are loaded, a pull-down sets pageNum back to 1, so
                // onNext replaces the list rather than appending to it.
                pageNum=1;
                getInforNetworkData();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; onError undoes it, so the next load-more retries
                // the same page.
                pageNum++;
                getInforNetworkData();
            }
        });
    }

    @Override
    protected void initData() {



    }
    private void getInforNetworkData(){
        // Page size 10 and the third argument "1" are sent as given. bindToLifecycle ties the
        // subscription to the fragment, so callbacks stop once it is destroyed.
        APIClient.getInstance().getApiService().informationsharingList(pageNum,10,"1")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<InformationSharingBean>>())
                .compose(this.<List<InformationSharingBean>>bindToLifecycle())
                .subscribe(new BaseObserver<List<InformationSharingBean>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        // A failed load-more (pageNum above 1) steps back one page and reports
                        // failure; a failed first page ends the refresh and resets the adapter.
                        if(pageNum>1){
                            pageNum--;
                            srl.finishLoadMore(false);
                        }else{
                            srl.finishRefresh();
                            inforAdapter.reset();
                        }
                    }

                    @Override
                    public void onNext(List<InformationSharingBean> list) {

                        // Page 1 replaces the whole list; later pages append to it.
                        if(pageNum==1){
                            srl.finishRefresh();
                            inforAdapter.resetData(list);

                        }else{
                            inforAdapter.addData(list);
                            // A short page means the end of the data. With 7 items on page 3, 7 <
                            // 10, so finishLoadMore(10, true, true) ends loading after 10 ms as
                            // successful and marks that no more data remains.
                            if (list.size() < DEFAULT_PAGE_SIZE) {
                                srl.finishLoadMore(10,true,true);
                            } else {
                                srl.finishLoadMore();
                            }
                        }
                    }
                });
    }
    /**
     * Approve request for one row. On success it shows the returned message and reloads from page
     * 1 so the list reflects the change; on failure it shows the error message.
     */
    private void getInforYesNetworkData(String fid){
        APIClient.getInstance().getApiService().myInformationsharingYes(fid,"1")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        UIUtils.showToast(ex.getMessage().toString()) ;
                    }

                    @Override
                    public void onNext(String result) {

                            UIUtils.showToast(result.toString());
                            srl.autoRefresh();

                    }
                });
    }
    /**
     * Reject counterpart of getInforYesNetworkData, with the same toast-and-refresh handling.
     */
    private void getInforNoNetworkData(String fid){
        APIClient.getInstance().getApiService().myInformationsharingNo(fid,"1")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable ex) {
                        UIUtils.showToast(ex.getMessage().toString()) ;
                    }

                    @Override
                    public void onNext(String result) {

                            UIUtils.showToast(result.toString());
                            srl.autoRefresh();

                    }
                });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_order_center_list;
    }

}
