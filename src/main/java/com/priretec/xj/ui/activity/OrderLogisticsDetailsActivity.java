/*
 * Shows the devices of an order's shipment as a list built entirely from an OrderLogisticsInfoBean
 * passed in the launching intent. initView reads the bean, sets up an adapter that renders each
 * detail's image, name, stock code and product code, and fills it. initData is left empty, and the
 * toolbar's back button closes the screen.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderLogisticsInfoBean;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsDetailsActivity extends BaseActivity {
    TextView tvToolTitle;
    Toolbar toolbar;
    RecyclerView rvCustomer;
    ZZ_RecycleAdapter<OrderLogisticsInfoBean.OrderDetails> adapter;

    @Override
    protected int inflateView() {
        return R.layout.activity_logistics_ditail;
    }

    @Override
    protected void initView() {
        tvToolTitle.setText("物流详情");
        // The caller must supply this extra, since data is read below without a null check.
        OrderLogisticsInfoBean data=getIntent().getParcelableExtra("OrderLogisticsInfoBean");
        rvCustomer.setLayoutManager(new LinearLayoutManager(this));
        (adapter = new ZZ_RecycleAdapter<OrderLogisticsInfoBean.OrderDetails>(this, R.layout.item_logisticx_details_list_layout) {
            @Override
            public void convert(ViewHolder holder, OrderLogisticsInfoBean.OrderDetails data) {
                GlideUtil.loadUrlImage(OrderLogisticsDetailsActivity.this, data.getEquipment_url(), holder.getImage(R.id.iv_equipment_picture));
                holder.setText(R.id.tv_equipment_name, data.getFequipmentName());
                holder.setText(R.id.tv_equipment_kp, "库存编码：" + data.getFequipmentNo());
                holder.setText(R.id.tv_equipment_cp, "产品编号：" + data.getFequipmentCode());
            }
        }).setEmptyAlert("暂无搜索数据");
        rvCustomer.setAdapter(adapter);
        List<OrderLogisticsInfoBean.OrderDetails> list=new ArrayList<>();
        // A missing detail list is replaced by an empty one, so the adapter is always given a list
        // and can show its empty message.
        if (data.getOrderDetails()!=null){
            adapter.resetData(data.getOrderDetails());
        }else {
            adapter.resetData(list);
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The toolbar's navigation button just closes the screen.
        this.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                OrderLogisticsDetailsActivity.this.finish();
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }
}
