/*
 * Shows a paged list of customer relations for the fcode and ftype passed in the intent, along
 * with a total completed-order count, and opens an add screen from the toolbar icon. initView sets
 * up the toolbar, the row adapter and the refresh listener, then starts an automatic refresh. A
 * refresh resets pageNum to 1 and a load-more increments it; both then call
 * getCustomerRelationListForApp, which requests that page and hands the result to the adapter. A
 * "keHuGuanXiRefresh" bus message triggers another refresh. The activity registers on the bus in
 * initView and unregisters in onDestroy.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.KeHuGuanXiBean;
import com.priretec.xj.bean.KeHuInfo;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import org.greenrobot.eventbus.Subscribe;

public class KeHuGuanXiActivity extends BaseActivity {
    Toolbar toolbar;
    TextView tvToolTitle;
    ImageView ivToolMore;
    TextView tvToolRight;
    TextView tv_tool_right1;
    SmartRefreshLayout refreshLayout;
    RecyclerView address_list;
    TextView totalDanShu;
    ZZ_RecycleAdapter<KeHuInfo> adapter;
    private String fcode, ftype;
    /**
     * pageNum is shared state: the refresh listener sets it before each request, and the response
     * handler reads it to decide which indicator to stop. pageSize 10 is sent with every request.
     */
    public int pageNum = 1, pageSize = 10;
    @Override
    protected int inflateView() {
        return R.layout.activity_kehuguanxi;
    }

    @Override
    protected void initView() {
        BusProvider.getInstance().register(this);
        // fcode and ftype are read once here and passed unchanged to both the list request and the
        // add screen.
        fcode = getIntent().getStringExtra("fcode");
        ftype = getIntent().getStringExtra("ftype");
        setSupportActionBar(toolbar);
        tvToolTitle.setText("客户关系");
        totalDanShu.setText("总成单量：");
        tvToolRight.setVisibility(View.GONE);
        tv_tool_right1.setVisibility(View.GONE);
        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.add_normal);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        address_list.setLayoutManager(linearLayoutManager);
        // Each row shows the name, the total prefixed with "x", the contact, totalAmount, the
        // phone and the position. The row's click listener has an empty body.
        adapter = new ZZ_RecycleAdapter<KeHuInfo>(this, R.layout.item_kehuguanxi) {
            @Override
            public void convert(ViewHolder holder, final KeHuInfo data) {
                holder.setText(R.id.nameTv, data.customerName);
                holder.setText(R.id.jiaoYiLiang, "x" + data.total);
                holder.setText(R.id.hospitolTv, "联系人：" + data.contacts);
                holder.setText(R.id.phoneTv, data.totalAmount);
                holder.setText(R.id.contactWay, "联系电话：" + data.contactWay);
                holder.setText(R.id.zhiWuTv, "职务：" + data.positions);
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
            }

        };
        // The adapter's "点击重试" action starts a refresh, so a retry reloads from page 1.
        adapter.getAction("点击重试")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        refreshLayout.autoRefresh();
                    }
                });
        adapter.setEmptyAlert("暂无客户关系");
        address_list.setAdapter(adapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is advanced before the request, so the call asks for the next
                // page.
                pageNum++;
                getCustomerRelationListForApp();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNum = 1;
                getCustomerRelationListForApp();
            }
        });
        // autoRefresh triggers onRefresh, which loads page 1. Load-more is disabled right after,
        // so pulling up does not reach onLoadMore while it stays off.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected void initListener() {
        ivToolMore.setOnClickListener(new View.OnClickListener() {
                                          @Override
                                          public void onClick(View view) {

                                              // The add screen receives the same fcode and ftype
                                              // that this list was loaded with.
                                              Intent intent = new Intent(KeHuGuanXiActivity.this, AddKeHuGuanXiActivity.class);
                                              intent.putExtra("fcode", fcode);
                                              intent.putExtra("ftype", ftype);
                                              startActivity(intent);

                                          }

                                      }
        );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * 获取客户关系列表
     */
    public void getCustomerRelationListForApp() {

        // The request is moved onto the schedulers' threads, passed through the error transformer,
        // and tied to the activity lifecycle by bindToLifecycle before subscribing.
        APIClient.getInstance().getApiService().getCustomerRelationListForApp(fcode, ftype, pageNum, pageSize)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<KeHuGuanXiBean>())
                .compose(this.<KeHuGuanXiBean>bindToLifecycle())
                .subscribe(new BaseObserver<KeHuGuanXiBean>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        // On error, the message is shown as a toast, the refresh indicator is
                        // stopped if the layout still exists, and the adapter is reset.
                        UIHelper.toastMessage(KeHuGuanXiActivity.this, throwable.message);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        adapter.reset();
                    }

                    @Override
                    public void onNext(KeHuGuanXiBean data) {
                        // Page 1 ends the refresh animation. Later pages end load-more instead:
                        // with fewer than 10 items, for example 7, finishLoadMore(10, true, true)
                        // finishes after a 10 ms delay, marks success and flags that no more data
                        // remains. A full page of 10 uses the plain finishLoadMore.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            if (data.list.size() < 10) {
                                refreshLayout.finishLoadMore(10, true, true);
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        if (data == null)
                            return;
                        // With completeCount 12, for example, the label reads "总成单量：12单".
                        totalDanShu.setText("总成单量：" + data.completeCount + "单");

                        // Whatever the page number, the adapter is handed this response's list
                        // through resetData.
                        adapter.resetData(data.list);
                    }

                });

    }
    @Subscribe
    public void onBusEvent(BusEvent event) {
        // Only the "keHuGuanXiRefresh" message is acted on; every other message matches no case
        // and is ignored.
        switch (event.getMessage()) {
            case "keHuGuanXiRefresh":
                refreshLayout.autoRefresh();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to this activity once it is being
        // destroyed.
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
