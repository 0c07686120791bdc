/*
 * Shows a paged list of other companies' equipment for one customer, whose code and name arrive in
 * the launching Intent. initView builds the row adapter and a pull-to-refresh listener whose
 * refresh and load-more callbacks set pageNum and then call listOtherCompanyEsComEquipmentForApp.
 * That method sends the request, finishes the refresh or load-more state, and puts the result in
 * the adapter. Tapping a row opens AddQiTaSheBeiActivity to edit that item, and the toolbar add
 * icon opens it empty. An event-bus message can also trigger a reload, so the activity registers
 * in initView and unregisters in onDestroy.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.QiTaSheBeiBean;
import com.priretec.xj.bean.QiTaSheBeiListBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.event.BusProvider;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

/**
 * 其他公司设备
 */
public class QiTaSheBeiXiActivity extends BaseActivity {


    Toolbar toolbar;
    TextView tvToolTitle;
    ImageView ivToolMore;
    TextView tvToolRight;
    TextView tv_tool_right1;
    SmartRefreshLayout refreshLayout;
    RecyclerView address_list;

    ZZ_RecycleAdapter<QiTaSheBeiBean> adapter;
    ZZ_RecycleAdapter<String> pAdapter;
    /**
     * Replaced in initView by the "fcode" extra, which is null when the Intent lacks it; the value
     * is sent as a request parameter and passed on to the add/edit screen.
     */
    private  String customerCode="";
    /**
     * Page index sent with each request: onRefresh sets it to 1 and onLoadMore adds 1 before
     * calling the request.
     */
    public int pageNum = 1;
    public int pageSize = 10;
    private String customerName="";

    @Override
    protected int inflateView() {
        return R.layout.activity_qitashebeii;
    }

    @Override
    protected void initView() {
        // Must run before any event is posted so onBusEvent receives "sheBeiRefresh" messages;
        // paired with unregister in onDestroy.
        BusProvider.getInstance().register(this);
        customerCode=getIntent().getStringExtra("fcode");
        customerName=getIntent().getStringExtra("customerName");
        setSupportActionBar(toolbar);
        tvToolTitle.setText("其他公司设备列表");
        tvToolRight.setVisibility(View.GONE);
        tv_tool_right1.setVisibility(View.GONE);
        ivToolMore.setVisibility(View.VISIBLE);
        ivToolMore.setImageResource(R.mipmap.add_normal);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        address_list.setLayoutManager(manager);

        // Binds one equipment record per row; each text line is prefixed with its label and the
        // amount with "x", e.g. totalAmount 3 shows "x3".
        adapter = new ZZ_RecycleAdapter<QiTaSheBeiBean>(this, R.layout.item_qitashebei) {
            @Override
            public void convert(final ViewHolder holder, final QiTaSheBeiBean bean) {
                holder.setText(R.id.nameTv, bean.equipmentName);
                holder.setText(R.id.jiaoYiLiang, "x"+bean.totalAmount);
                holder.setText(R.id.productModelTv, "设备型号："+bean.equipmentModel);
                holder.setText(R.id.sheBeiChangJia, "设备厂家："+bean.equipmentManufacturer);
                holder.setText(R.id.keShiTv, "科室："+bean.departmentName );
                holder.setText(R.id.ruZhuTime, "入驻日期："+bean.inTheTime);


                // Each row builds its own horizontal photo list and adapter on every bind; the
                // pAdapter field is reassigned each time, so it only refers to the adapter of the
                // most recently bound row.
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.rv_order_img_list);
                LinearLayoutManager manager = new LinearLayoutManager(QiTaSheBeiXiActivity.this);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(manager);
                recyclerView.setHasFixedSize(true);
                pAdapter = new ZZ_RecycleAdapter<String>(QiTaSheBeiXiActivity.this,
                        R.layout.item_img_shebei_list) {
                    @Override
                    public void convert(final ViewHolder holder, final String photo) {
                        ImageView img = holder.getImage(R.id.img);
                        GlideUtil.loadUrlImage(QiTaSheBeiXiActivity.this, photo, img);
                    }
                };
                recyclerView.setAdapter(pAdapter);

                // equipmentPhotoes is a comma-separated URL string: "a.jpg,b.jpg" becomes two
                // thumbnails, each loaded by GlideUtil. When it is empty, the list is made
                // INVISIBLE rather than GONE, so the row keeps its height.
                if (!TextUtils.isEmpty(bean.equipmentPhotoes)) {
                    recyclerView.setVisibility(View.VISIBLE);
                    List<String> images = Arrays.asList(bean.equipmentPhotoes.split(","));
                    pAdapter.resetData(images);
                } else {
                    recyclerView.setVisibility(View.INVISIBLE);
                }

                // The "from" extra of 1 and the bound bean open AddQiTaSheBeiActivity in edit mode
                // for this item; the customer code and name go with them.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(QiTaSheBeiXiActivity.this, AddQiTaSheBeiActivity.class);
                        intent.putExtra("from",1);
                        intent.putExtra("bean",bean);
                        intent.putExtra("customerCode",customerCode);
                        intent.putExtra("customerName", customerName);
                        startActivity(intent);
                    }
                });
            }
        };
        // The adapter's retry action calls autoRefresh, which runs onRefresh and reloads from page
        // 1.
        adapter.getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无其他公司设备");
        address_list.setAdapter(adapter);
        // Both callbacks share one request method, so pageNum must be set before the call: reset
        // to 1 for refresh, incremented for load-more.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                listOtherCompanyEsComEquipmentForApp();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                listOtherCompanyEsComEquipmentForApp();
            }
        });
        // Starts the first load through onRefresh. Load-more is then switched off, so pulls only
        // refresh page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadMore(false);

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {

        // Opens the same add screen as a row tap but without "from" or "bean", so it starts with
        // an empty form.
        ivToolMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(QiTaSheBeiXiActivity.this, AddQiTaSheBeiActivity.class);
                intent.putExtra("customerCode",customerCode);
                intent.putExtra("customerName", customerName);
                startActivity(intent);

            }
        });
    }

    /**
     * 分页获取其他公司设备数据
     */
    public void listOtherCompanyEsComEquipmentForApp(){
        // The request chain applies the scheduler and error transformers and is bound to the
        // activity's lifecycle via bindToLifecycle; results come back to the BaseObserver
        // callbacks below.
        APIClient.getInstance().getApiService().listOtherCompanyEsComEquipmentForApp(pageNum,pageSize,customerName,customerCode).compose(new SchedulersTransformer()).compose(new
                ErrorTransformer<>()).compose(bindToLifecycle()).
                subscribe(new BaseObserver<QiTaSheBeiListBean>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // On failure the message is toasted, the refresh spinner is stopped if the
                        // view is still bound, and the adapter is reset.
                        UIHelper.toastMessage(QiTaSheBeiXiActivity.this, responseThrowable.message);
                        if (refreshLayout != null) {
                            refreshLayout.finishRefresh();
                        }
                        adapter.reset();
                    }
                    @Override
                    public void onNext(QiTaSheBeiListBean resultBean) {
                        // Page 1 ends the refresh state. Later pages end load-more, and a short
                        // page flags no more data: for example, 7 items (fewer than 10) calls
                        // finishLoadMore with a 10 ms delay, success and noMoreData set to true.
                        if (pageNum == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            if (resultBean.equipmentList.size() < 10) {
                                refreshLayout.finishLoadMore(10, true, true);
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        if (resultBean == null) return;
                        // Replaces the adapter contents with the list from this response.
                        adapter.resetData(resultBean.equipmentList);
                    }

                });
    }

    /**
     * A BusEvent whose message is "sheBeiRefresh" reloads the list through autoRefresh, which
     * resets pageNum to 1. Any other message is ignored.
     */
    @Subscribe
    public void onBusEvent(BusEvent event) {
        String tag= event.getMessage();
        switch (tag){
            case "sheBeiRefresh":
                refreshLayout.autoRefresh();
                break;
        }

    }


    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }
}
