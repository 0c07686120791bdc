/*
 * Shows a paged list of reports grouped under date headings, loaded from either the user's own
 * reports or a branch's reports depending on from. initView sets up the adapter and the refresh
 * listener, then starts an automatic refresh. Refresh resets page and the last seen time, and
 * load-more raises page; both choose the request method by from. Both request methods share the
 * same success handling and call showError on failure. The public filter fields are read on each
 * request, so callers can change them and then call refreshUI.
 */
package com.priretec.xj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.ReportInfo;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.ReportInfoActivity;
import com.priretec.xj.zzadapter.AAComAdapter;
import com.priretec.xj.zzadapter.AAViewHolder;

import java.util.List;

public class FragmentReportList extends BaseFragment {
    SmartRefreshLayout refresh_layout;
    ListView customer_list;
    TextView tvEmpty;

    /**
     * Any value other than 0 selects getMyBranchReports; the field is read on every refresh and
     * load-more.
     */
    public int from=0;//0  我的 1 部分
    /**
     * Name filter, sent only by the branch request.
     */
    public String fname="";
    /**
     * fcreateTime of the last row that got a heading. It is null after a refresh, so the first row
     * always gets one, and it is kept across load-more, so a page that continues the same day adds
     * no new heading.
     */
    private String time=null;
    public int page=1;
    /**
     * Page size sent with each request; a page shorter than this ends load-more.
     */
    public int pageSiz=10;
   /**
    * ftype, fdate and quickDate are passed unchanged to both requests.
    */
   public String ftype="";
    public String fdate="";
    public String quickDate="";
    public String canUpdateState="";
    AAComAdapter<ReportInfo> adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_report_list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        (adapter= new AAComAdapter<ReportInfo>(getContext(),R.layout.item_report) {
            @Override
            public void convert(AAViewHolder holder, final ReportInfo report) {
                final int position=holder.getPosition();
                // onNext sets isShowTime on the first row of each new fcreateTime, and the heading
                // shows that row's ftime.
                if (report.isShowTime){
                    holder.setVisiable(R.id.dis_catalog,View.VISIBLE);
                    holder.setText(R.id.dis_catalog,report.ftime);
                }else {
                    holder.setVisiable(R.id.dis_catalog,View.GONE);
                }
                ImageView image = holder.getImage(R.id.fType);
                // Only these three type names set an icon; for any other name the image is left as
                // it was.
                switch (report.ftypeName){
                    case "周报":
                        image.setImageResource(R.mipmap.icon_zhou2);
                        break;
                    case "日报":
                        image.setImageResource(R.mipmap.icon_ri2);
                        break;
                    case "月报":
                        image.setImageResource(R.mipmap.icon_yue2);
                        break;
                }
                holder.setText(R.id.repotName,report.ftitle);
                holder.setText(R.id.reportTime,"总结: "+report.fnote);
                holder.getLine(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), ReportInfoActivity.class);
                        // The report is passed as an extra for ReportInfoActivity to show.
                        intent.putExtra("reportInfo",report);
                        startActivity(intent);
                    }
                });
            }
            }).setEmptyAlert("暂无相关信息");
        // The alert text belongs to the adapter and is separate from tvEmpty, which this class
        // shows only after a failure while no rows are loaded.
        customer_list.setAdapter(adapter);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout view) {
                // page is raised before the request; showError lowers it if that page fails.
                page++;
                if (from==0) getMyReports();
                else getMyBranchReports();
            }

            @Override
            public void onRefresh(RefreshLayout view) {
                // Clearing time makes the first row of the new page 1 get a date heading.
                page=1;time=null;
                if (from==0) getMyReports();
                else getMyBranchReports();
            }
        });
        // Starts the first load as soon as the views are set up.
        refresh_layout.autoRefresh();
    }

    @Override
    protected void initListener() {
        // tvEmpty shows the retry text after a failure; tapping it reloads from page 1.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh_layout.autoRefresh();
            }
        });
    }


    //获取部门成员日报
    private void getMyBranchReports() {
        // Same flow as getMyReports, with fname added to the request.
        APIClient.getInstance().getApiService()
                .getMyBranchEsComDaily(page,pageSiz,ftype,fdate,quickDate,fname)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<ReportInfo>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<ReportInfo>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError();
                    }

                    @Override
                    public void onNext(List<ReportInfo> reportInfos) {
                        if (reportInfos!=null){
                            for (int i=0;i<reportInfos.size();i++){
                                // Each row is compared with the fcreateTime of the last heading,
                                // so only date changes get headings: times A, A, B mark rows 0 and
                                // 2.
                                if (!reportInfos.get(i).fcreateTime.equals(time)){
                                    time=reportInfos.get(i).fcreateTime;
                                    reportInfos.get(i).isShowTime=true;
                                }
                            }
                            if (page == 1) {
                                tvEmpty.setVisibility(View.INVISIBLE);
                                adapter.resetData(reportInfos);
                                refresh_layout.finishRefresh();
                            } else {
                                adapter.addData(reportInfos);
                                // A page shorter than pageSiz, such as 4 of 10, finishes load-more
                                // with no-more-data set, so further loads stop until a refresh.
                                if (reportInfos.size()<pageSiz)refresh_layout.finishLoadMore(10,true,true);
                                else refresh_layout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    //获取我的日报
    public void getMyReports() {
        // Fetches the current page of the user's own reports with the shared filters; time carries
        // over between calls to continue the date grouping.
        APIClient.getInstance().getApiService()
                .getMySelfEsComDaily(page,pageSiz,ftype,fdate,quickDate)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<ReportInfo>>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<ReportInfo>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        showError();
                    }

                    @Override
                    public void onNext(List<ReportInfo> reportInfos) {
                        if (reportInfos!=null){
                            for (int i=0;i<reportInfos.size();i++){
                                if (!reportInfos.get(i).fcreateTime.equals(time)){
                                    time=reportInfos.get(i).fcreateTime;
                                    reportInfos.get(i).isShowTime=true;
                                }
                            }
                            if (page == 1) {
                                tvEmpty.setVisibility(View.INVISIBLE);
                                adapter.resetData(reportInfos);
                                refresh_layout.finishRefresh();
                            } else {
                                adapter.addData(reportInfos);
                                if (reportInfos.size()<pageSiz)refresh_layout.finishLoadMore(10,true,true);
                                else refresh_layout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    private void showError(){
        // Takes back the load-more increment so the next attempt asks for the same page again;
        // page 1 stays at 1.
        if (page>1) page--;
        // Returns early if the views are already unbound, after page has been adjusted.
        if(refresh_layout==null) return;
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // If rows are already shown, the empty view stays hidden; if there are none, it becomes a
        // retry prompt.
        if (adapter.mDatas.size()!=0) {
            tvEmpty.setVisibility(View.INVISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("点击重试");
        }
    }
    public void refreshUI(){
        // autoRefresh leads to onRefresh, which also clears time and calls the request chosen by
        // from; call this after changing the filter fields.
        page=1;refresh_layout.autoRefresh();
    }
}
