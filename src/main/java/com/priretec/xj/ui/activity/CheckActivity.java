/*
 * Shows the attendance record list in pages of pageSize rows. initData resets to page 1 and calls
 * getData, which fetches the current pageIndex. The first page replaces both the adapter's rows
 * and data, and later pages are appended to both. Load-more starts disabled and is switched on
 * only when the first page comes back full; each load-more bumps pageIndex, and a failed one rolls
 * it back. The empty view doubles as a retry button: it is hidden while page 1 loads and shown
 * again afterwards.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.CheckInfo;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.adapter.CheckRecordAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class CheckActivity extends BaseActivity {
TextView tvToolTitle;
Toolbar toolbar;
    RecyclerView recyclerView;
    private View emptyView;
    SmartRefreshLayout refreshLayout;
    private CheckRecordAdapter adapter;
    private List<CheckInfo> data;
    /**
     * Page sent to the server, counted from 1; showDialog, hideDialog and onError branch on
     * whether it is 1.
     */
    private int pageIndex;
    private int pageSize =10;


    /**
     * Starts this screen from any Context; initView reads no extras.
     */
    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, CheckActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_messages;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("考勤记录");

        adapter = new CheckRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Inflated with no parent and handed to the adapter; tapping its text reruns initData, so
        // a retry always restarts at page 1.
        emptyView = LayoutInflater.from(this).inflate(R.layout.view_list_empty, null);
        emptyView.findViewById(R.id.tv_empty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initData();
            }
        });
        adapter.setEmptyView(emptyView);
        emptyView.setVisibility(View.GONE);
        // Both gestures start off: pull-to-refresh stays disabled, and load-more is enabled only
        // after a full first page, so the empty onRefresh body has no effect.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
            }
        });
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        data = new ArrayList<>();
        getData();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void trackingScreen() {

    }

    private void getData() {
        APIClient.getInstance().getApiService().getCheckList(pageIndex,pageSize).compose(new SchedulersTransformer())
                .compose(this.<List<CheckInfo>>bindToLifecycle())
                .compose(new ErrorTransformer<List<CheckInfo>>())
                .subscribe(new BaseObserver<List<CheckInfo>>(this) {
                    @Override
                    protected void hideDialog() {
                        // For page 1 only, this hides the loading view and makes the empty view
                        // visible half a second later; load-more pages leave both alone.
                        if (pageIndex==1) {
                            hideLoadingView();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    emptyView.setVisibility(View.VISIBLE);
                                }
                            },500);
                        }
                    }

                    @Override
                    protected void showDialog() {//开始获取数据
                        if (pageIndex == 1) {
                            showLoadingView();
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable e) {
                        UIHelper.toastMessage(getBaseContext(), e.message);
                        // The retry text shows only when nothing has loaded yet. With rows already
                        // on screen, an error leaves them, toasts and closes the load-more footer.
                        if (data == null || data.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            emptyView.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                            TextView tvEmpty=(TextView) emptyView.findViewById(R.id.tv_empty);
                            tvEmpty.setText("点击重试");
                        }
                        // A failed later page is undone so the next load-more asks for it again;
                        // for example, a failing page 3 sets pageIndex back to 2.
                        if (pageIndex > 1) {
                            pageIndex--;
                            refreshLayout.finishLoadMore(false);
                        }
                    }

                    @Override
                    public void onNext(final  List<CheckInfo> checkInfoList) {
                        // A null list is ignored entirely, so neither the refresh nor the
                        // load-more footer is finished for it.
                        if (null!=checkInfoList) {
                            if (pageIndex == 1) {
                                data = checkInfoList;
                                adapter.replaceData(checkInfoList);
                                // An empty first page switches the text to the no-records message;
                                // a first page of at least 10 rows turns load-more on, and one
                                // with 1 to 9 rows leaves it off.
                                if(data.size()==0) {
                                    emptyView.findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                                    TextView tvEmpty=(TextView) emptyView.findViewById(R.id.tv_empty);
                                    tvEmpty.setText("暂时还没有考勤哦~");
                                }else if(data.size()>=pageSize){
                                    refreshLayout.setEnableLoadMore(true);
                                }
                                refreshLayout.finishRefresh();
                            } else {
                                // Later pages append to both data and the adapter; fewer than
                                // pageSize rows, say 7, marks no more data, while a full 10 keeps
                                // load-more available.
                                data.addAll(checkInfoList);
                                adapter.addData(checkInfoList);
                                if (checkInfoList.size() < pageSize) {
                                    refreshLayout.finishLoadMore(10, true, true);
                                } else {
                                    refreshLayout.finishLoadMore();
                                }
                            }
                        }
                    }
                });
    }
}
