/*
 * Lists government contact records page by page with pull-to-refresh and load-more, opens a
 * record's edit screen on tap, and deletes records on the server. The layout is shared with
 * FragmentDangAn, and the flow is the same. initView wires the adapter and refresh listener, then
 * starts a refresh. Both listeners call appEsComGovernmentList, which uses the page counter to
 * either replace or append rows. Failures roll the counter back and call showError. A
 * "renYuanRefresh" bus message reloads from the first page.
 */
package com.priretec.xj.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.DangAnBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.ui.activity.UpDateRenYuanDangAnActivity;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.List;

public class FragmentDangAnOffice extends BaseFragment {

    // bound by FragmentDangAnOffice$$ViewBinder
    SmartRefreshLayout refresh_layout;
    RecyclerView customer_list;
    TextView tvEmpty;

    ZZ_RecycleAdapter<DangAnBean> adapter;
    public String fname = "";
    /**
     * One-based page counter: onRefresh sets it to 1 and onLoadMore raises it before each request,
     * and the request reads it.
     */
    public int page = 1;
    /**
     * Requested rows per page; a reply with fewer rows marks the end of the data.
     */
    public int pageSiz = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_dangan;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        //适配adapter
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        customer_list.setLayoutManager(linearLayoutManager);
        (adapter = new ZZ_RecycleAdapter<DangAnBean>(getContext(), R.layout.item_dangan) {
            // Runs for each bound row, so the listeners are set again whenever a row view is
            // reused.
            @Override
            public void convert(ViewHolder holder, DangAnBean mt) {
                holder.setText(R.id.nameTv, mt.personName);
                // Shows companyPost where FragmentDangAn shows hospitalPost. A null field appears
                // as the text "null" through string concatenation.
                holder.setText(R.id.zhiWuTv, "职务: " + (mt.companyPost));
                holder.setText(R.id.ageTv, mt.age + "岁");
                // "1" and "0" set the gender text; any other value clears it.
                switch (mt.sex) {
                    case "1":
                        holder.setText(R.id.genderTv, "男");
                        break;
                    case "0":
                        holder.setText(R.id.genderTv, "女");
                        break;
                    default:
                        holder.setText(R.id.genderTv, "");
                        break;
                }
                // Reuses the hospital text view for the company name, and simpleInfo for taboo.
                holder.setText(R.id.hospitolTv, "单位：" + mt.company);
                holder.setText(R.id.phoneTv, "联系方式：" + mt.phone);
                holder.setText(R.id.simpleInfo, "避讳：" + mt.taboo);
                holder.setText(R.id.aiHaoTv, "兴趣爱好：" + mt.hobby);
                holder.getLine(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getActivity(), UpDateRenYuanDangAnActivity.class);// 启动
                        // Passes position 2 with the record's fid to UpDateRenYuanDangAnActivity.
                        intent.putExtra("position", 2);
                        intent.putExtra("fid", mt.fid);
                        startActivity(intent);
                    }
                });
                //删除
                int position = holder.getPosition();

                holder.getView(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        appDeleteEsComGover(mt.fid, position);
                    }
                });
            }
        }).setEmptyAlert("暂无政府档案信息");
        customer_list.setAdapter(adapter);
        refresh_layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter advances before the request; a failure steps it back.
                page++;
                appEsComGovernmentList();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                appEsComGovernmentList();
            }
        });
        // autoRefresh calls onRefresh, so page 1 is requested as soon as the view is ready.
        refresh_layout.autoRefresh();
    }

    @Override
    protected void initListener() {
        // Tapping the empty or retry text starts a first-page reload.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refresh_layout.autoRefresh();
            }
        });
    }

    /**
     * 政府档案列表
     */
    private void appEsComGovernmentList() {
        // Requests the current page with an empty string and pageSiz. The lifecycle binding drops
        // callbacks after the fragment's lifecycle ends.
        APIClient.getInstance()
                .getApiService()
                .appEsComGovernmentList("", page, pageSiz)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<DangAnBean>>())
                .compose(this.<List<DangAnBean>>bindToLifecycle())
                .subscribe(new BaseObserver<List<DangAnBean>>(getActivity()) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        // Rolls back a failed load-more so the same page is asked for next time;
                        // for example, a failed page 2 resets the counter to 1. Page 1 stays at 1.
                        if (page > 1) {
                            page--;
                        }
                        showError();
                    }

                    @Override
                    public void onNext(List<DangAnBean> response) {
                        // A null reply returns with rows and indicators unchanged.
                        if (response == null) {
                            return;
                        }
                        // On page 1 the rows are replaced and the refresh ends. Other pages are
                        // appended and end load-more.
                        if (page == 1) {
                            tvEmpty.setVisibility(View.INVISIBLE);
                            adapter.resetData(response);
                            refresh_layout.finishRefresh();
                        } else {
                            adapter.addData(response);
                            // For example, 4 rows against pageSiz 10 finish load-more after 10 ms,
                            // marked successful with no more data, which stops further loads. 10
                            // rows keep load-more available.
                            if (response.size() < pageSiz) {
                                refresh_layout.finishLoadMore(10, true, true);
                            } else {
                                refresh_layout.finishLoadMore();
                            }
                        }
                    }
                });
    }

    /**
     * Returns early when the views are already unbound.
     */
    private void showError() {
        if (refresh_layout == null) {
            return;
        }
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
        // Keeps rows already on screen after a failed load; the retry text appears only when the
        // adapter holds no rows.
        if (adapter.mDataList.size() != 0) {
            tvEmpty.setVisibility(View.INVISIBLE);
        } else {
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("点击重试");
        }
    }

    /**
     * 删除
     */
    private void appDeleteEsComGover(String fid, int position) {
        // The loading indicator is hidden in both onNext and onError.
        UIHelper.showLoading(getActivity());
        APIClient
                .getInstance().getApiService()
                .appDeleteEsComGover("2", fid).compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.hideLoading();
                    }

                    @Override
                    public void onNext(String response) {
                        // Drops the row at the stored index without fetching the list again.
                        adapter.deleteItemData(position);
                        UIHelper.hideLoading();
                    }
                });

    }

    @Override
    public void onBusEvent(BusEvent event) {
        super.onBusEvent(event);
        String message = event.getMessage();
        // After the base handler, only "renYuanRefresh" triggers a reload.
        switch (message) {
            case "renYuanRefresh":
                refresh_layout.autoRefresh();
                break;
        }
    }
}
