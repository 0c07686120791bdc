/*
 * Shows the contact persons of one hospital and hands the chosen contact back to the activity that
 * started this one for a result. The hospital name arrives as the "fname" extra. A pull-to-refresh
 * or a retry tap sends it to getCustomers, which stores the response in orderHospitalInfoBean and
 * fills the adapter with its contact list. Tapping a row returns that contact with the stored
 * address parts through setResult and closes the screen.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderHospitalInfoBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

public class OrderHospitalInfoActivity extends BaseActivity {
    TextView tvToolTitle;
    Toolbar toolbar;
    SmartRefreshLayout srl;
    RecyclerView rvCustomer;
    TextView tvEmpty;
    LinearLayout llSearch;
    ZZ_RecycleAdapter<OrderHospitalInfoBean.CustomerPerson> adapter;

    private Context mContext = this;

    @Override
    protected int inflateView() {
        return R.layout.activity_choose_customer;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvToolTitle.setText("联系人");
        // getStringExtra gives null when the extra is absent, which replaces the field's empty
        // default; that value is then sent as the hospital and echoed back in the result.
        fname=getIntent().getStringExtra("fname");
        // The search bar of the shared layout is hidden because the list is requested only by
        // hospital name.
        llSearch.setVisibility(View.GONE);
        rvCustomer.setLayoutManager(new LinearLayoutManager(mContext));
        (adapter = new ZZ_RecycleAdapter<OrderHospitalInfoBean.CustomerPerson>(this, R.layout.item_customer) {
            @Override
            public void convert(ZZ_RecycleAdapter.ViewHolder holder, OrderHospitalInfoBean.CustomerPerson mt) {
                holder.setText(R.id.hospital_name, mt.getCustomerPersonName());
                holder.setText(R.id.hospital_discrible, "手机号：" + mt.getCustomerPersonPhone());
                // Each row's listener captures that row's mt, so it returns its own contact; the
                // address parts come from the single stored response and are the same for every
                // row.
                holder.getView(R.id.item).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("on", "on");
                        Intent data = new Intent();
                        data.putExtra("fname",fname);
                        data.putExtra("customerPersonName", mt.getCustomerPersonName());
                        data.putExtra("customerPersonPhone", mt.getCustomerPersonPhone());
                        // Each missing address part is sent as an empty string, so the caller gets
                        // a string for every key.
                        data.putExtra("address", orderHospitalInfoBean.getAddress()==null?"":orderHospitalInfoBean.getAddress());
                        data.putExtra("province",orderHospitalInfoBean.getProvince()==null?"":orderHospitalInfoBean.getProvince());
                        data.putExtra("city",orderHospitalInfoBean.getCity()==null?"":orderHospitalInfoBean.getCity());
                        data.putExtra("district",orderHospitalInfoBean.getDistrict()==null?"":orderHospitalInfoBean.getDistrict());
                        data.putExtra("town",orderHospitalInfoBean.getTown()==null?"":orderHospitalInfoBean.getTown());
                        data.putExtra("village",orderHospitalInfoBean.getVillage()==null?"":orderHospitalInfoBean.getVillage());
                        setResult(RESULT_OK, data);
                        finish();

                    }
                });
            }
        }).getAction("点击重试").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        adapter.setEmptyAlert("暂无搜索数据");
        rvCustomer.setAdapter(adapter);
        srl.autoRefresh();

    }

    private String fname="";
    private int customerType;

    @Override
    protected void initListener() {
        // Every refresh, whether started by a pull, by autoRefresh or by a retry tap, reloads the
        // full list for the same fname.
        srl.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getCustomers(fname);
            }
        });
        // Load-more is turned off because one request returns the whole contact list.
        srl.setEnableLoadMore(false);
        // The empty-state text also works as a retry button.
        tvEmpty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                srl.autoRefresh();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * Only onNext sets this field, and the row clicks read their address fields from it; rows
     * appear only after onNext has filled the adapter.
     */
    private OrderHospitalInfoBean orderHospitalInfoBean;

    /**
     * 获取联系人信息
     */
    public void getCustomers(String hospital) {
        // The request passes through the scheduler and error transformers and is bound to the
        // activity lifecycle. Both callbacks end the refresh, so the spinner stops on success and
        // on failure.
        APIClient.getInstance().getApiService()
                .getOrderHospitalInfo(hospital)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<OrderHospitalInfoBean>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responeThrowable) {
                        // A failure resets the adapter and ends the refresh; it leaves any
                        // previously stored response in place.
                        adapter.reset();
                        srl.finishRefresh();
                    }

                    @Override
                    public void onNext(OrderHospitalInfoBean orderHospitalInfoBean) {
                        Log.e("ho",orderHospitalInfoBean.toString());
                        // The response is stored before the list is shown, so any row clicked
                        // afterwards finds the address data.
                        OrderHospitalInfoActivity.this.orderHospitalInfoBean=orderHospitalInfoBean;
                        srl.finishRefresh();
                        adapter.resetData(orderHospitalInfoBean.getCustomerPerson());
                    }
                });
    }
}
