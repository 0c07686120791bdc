/*
 * Shows a paged list of declaration forms from the API, with pull-to-refresh and load-more,
 * filtered by state, date and, when a userCode argument is given, by that user. pageIndex,
 * pageSize and the three filter strings feed every list request. Refresh, the empty-view tap,
 * filter events, deletes and order conversions all reset pageIndex to 1 and call getData, while
 * load-more increments it. Loaded rows are kept in data, which click handlers index by adapter
 * position, so data must stay in step with the adapter's rows.
 */
package com.priretec.xj.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.DeclarationFormBean;
import com.priretec.xj.bean.DeclarationFormList;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.CommonEvent;
import com.priretec.xj.ui.activity.DeclarationFormEditActivity;
import com.priretec.xj.ui.adapter.DeclarationFormAdapter;
import com.priretec.xj.view.dialog.DialogDeclarationFormFliter;

import butterknife.OnClick;
import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class DeclarationFormFragment extends BaseFragment {

    private DeclarationFormAdapter adapter;
    /**
     * Package-private so the generated view binder can assign it.
     */
    RecyclerView recyclerView;
    SmartRefreshLayout refreshLayout;
    /**
     * One-based page number sent with each list request.
     */
    private int pageIndex;
    private int pageSize;
    /**
     * Stays null until the first page-1 response carrying a non-null list; later pages are
     * appended to it.
     */
    private List<DeclarationFormBean> data;
    /**
     * Both filters start empty and are passed unchanged to the list request until a filter event
     * replaces them.
     */
    private String searchDate = "";
    private String searchState = "";
    private String userCode = "";
    private View emptyView;

    /**
     * The userCode travels in the arguments Bundle; a null or empty value makes the list cover all
     * users.
     */
    public static DeclarationFormFragment getInstance(String userCode){
        DeclarationFormFragment fragment = new DeclarationFormFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userCode",userCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // A fragment created without arguments falls back to an empty userCode, meaning no user
        // restriction.
        userCode = getArguments()!=null?getArguments().getString("userCode"):"";
        boolean viewAll = StringUtils.isEmpty(userCode);
        // viewAll is true only when no user is given; the adapter receives this flag.
        adapter = new DeclarationFormAdapter(viewAll);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Inflated without a parent because the adapter attaches it as its empty view.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.view_list_empty,null);
        emptyView.findViewById(R.id.tv_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or retry message reloads from page 1.
                initData();
            }
        });
        adapter.setEmptyView(emptyView);
        // Kept hidden until a page-1 load fails or returns no rows.
        emptyView.setVisibility(View.GONE);
        // Load-more stays off until a response returns a full page.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves to the next page; if that request fails, onError steps pageIndex back.
                pageIndex++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getData();
            }
        });
        // pageSize must be set before getData runs, because it is sent as the page size and
        // compared against response sizes.
        pageSize = 20;
    }

    @Override
    protected void initListener() {
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId() == R.id.fl_edit){//删除按钮
                    // The position indexes data directly, relying on data mirroring the adapter's
                    // rows.
                    DeclarationFormBean bean = data.get(position);
                    if(bean != null ){
                        showConfirmDialog(position);
                    }
                }
                else if(view.getId() == R.id.tv_order){//转为订单
                    toOrder(position);
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeclarationFormBean bean = data.get(position);
                if(bean != null){
                    DeclarationFormEditActivity.launchActivity(getActivity(),bean.getFid()+"",true);
                }
            }
        });
        // For a specific user this listener replaces the one above, so rows open the edit screen
        // with false instead of true; in the all-users view they open with true.
        if(!StringUtils.isEmpty(userCode)){
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DeclarationFormBean bean = data.get(position);
                    if(bean != null){
                        DeclarationFormEditActivity.launchActivity(getActivity(),bean.getFid()+"",false);
                    }
                }
            });
        }
    }

    @Override
    protected void initData() {
        // Every full reload starts from page 1 so the response replaces the list rather than
        // appending.
        pageIndex = 1;
        getData();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_declaration_form;
    }

    public void getData(){
        // Sends an empty first argument, then the state and date filters, the page position and
        // the userCode.
        APIClient.getInstance().getApiService().getDeclarationFormList("",searchState,searchDate,pageIndex,pageSize,userCode)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<DeclarationFormList>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<DeclarationFormList>(getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // Both finish calls run because the failing request may have come from
                        // either a refresh or a load-more.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A failed first page shows the retry message; a failed later page rolls
                        // pageIndex back, for example from 3 to 2, so the next load-more asks for
                        // page 3 again.
                        if(pageIndex == 1){
                            emptyView.setVisibility(View.VISIBLE);
                            ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("刷新重试~");
                        }else{
                            pageIndex--;
                        }
                    }

                    @Override
                    public void onNext(DeclarationFormList declarationFormList) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A null list only stops the indicators and leaves data, the adapter and
                        // load-more unchanged.
                        if(declarationFormList.getList() != null){
                            if(pageIndex == 1){
                                // Page 1 replaces both data and the adapter contents, dropping
                                // rows from earlier pages.
                                data = declarationFormList.getList();
                                adapter.replaceData(data);
                                if(data.size() == 0){
                                    emptyView.setVisibility(View.VISIBLE);
                                    ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("还没有数据~");
                                }
                            }else{
                                // Both are appended so adapter positions keep matching indexes
                                // into data.
                                data.addAll(declarationFormList.getList());
                                adapter.addData(declarationFormList.getList());
                            }
                            // A short page means no more rows: with pageSize 20, 13 rows turn
                            // load-more off, while exactly 20 keep it on.
                            if(declarationFormList.getList().size() < pageSize){
                                refreshLayout.setEnableLoadMore(false);
                            }else{
                                refreshLayout.setEnableLoadMore(true);
                            }
                        }
                    }
                });
    }

    @Override
    @Subscribe
    public void onBusEvent(BusEvent busEvent) {
        if(busEvent instanceof CommonEvent){
            CommonEvent event = (CommonEvent)busEvent;
            // The filters are updated only when the event's state or date differs from the current
            // values; the list reloads from page 1 in every case, even when the event has no data.
            if(event.getEventCode() == CommonEvent.EVENT_CODE_REFRESH_FORM_LIST){
                if(event.getData()!= null){
                    // The event's data is cast to String as the new state, and its message
                    // supplies the date.
                    String state = (String)event.getData();
                    String date = busEvent.getMessage();
                    if(!state.equals(searchState) || !date .equals(searchDate)){
                        Log.e("报单筛选列表", "onBusEvent: 状态" +state + "  日期 " + date );
                        searchDate = date;
                        searchState = state;
                    }
                }
                pageIndex = 1;
                getData();
            }
        }
    }

    @OnClick(R.id.fl_filter)
    public void onViewClicked(View view) {
        // The dialog is handed the current filters so it opens with them preselected.
        if(view.getId() == R.id.fl_filter){//筛选按钮
            DialogDeclarationFormFliter.getInstance(searchState,searchDate).show(getChildFragmentManager(),"filter");
        }
    }

    /**
     * 删除dialog
     */
    private void showConfirmDialog(final int position){
        // Passing null for the cancel button lets it simply dismiss the dialog.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity()).setTitle("删除").setMessage("确定要删除本报单信息？")
                .setNegativeButton("取消",null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The position captured when the row was tapped is used here, after the
                        // user confirms.
                        deleteForm(position);
                    }
                });
        dialog.create().show();
    }

    /**
     * 删除报单(状态变为3)
     * @param position
     */
    private void deleteForm(final int position){
        UIHelper.showLoading(getActivity());
        // The form's fid is sent as a string together with the state "3" and the form's
        // getFreserv5 value.
        APIClient.getInstance().getApiService().updateDeclarationFormState(""+data.get(position).getFid(),"3",data.get(position).getFreserv5())
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.hideLoading();
                        UIHelper.toastMessage(DeclarationFormFragment.this.getContext(),throwable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        UIHelper.hideLoading();
                        UIHelper.toastMessage(DeclarationFormFragment.this.getContext(),"删除成功");
                        // On success the list reloads from page 1 so it shows the server's current
                        // rows.
                        pageIndex = 1;
                        getData();
                    }
                });
    }

    /**
     * 转为订单
     * @param position
     */
    private void toOrder(final int position){
        UIHelper.showLoading(getActivity());
        // Only the form's fid, as a string, is needed to convert it.
        APIClient.getInstance().getApiService().declarationToOrder(""+data.get(position).getFid())
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(getContext()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.hideLoading();
                        UIHelper.toastMessage(DeclarationFormFragment.this.getContext(),throwable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        UIHelper.hideLoading();
                        UIHelper.toastMessage(DeclarationFormFragment.this.getContext(),"转单成功");
                        // After conversion the list is reloaded from page 1 so it matches the
                        // server.
                        pageIndex = 1;
                        getData();
                    }
                });
    }
}
