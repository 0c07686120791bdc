/*
 * Renders each device inside an order row with its picture, name and count. The picture is loaded
 * from its URL through GlideUtil, so the default image shows while it loads or if the load fails.
 */
package com.priretec.xj.ui.adapter;

import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderCenderListBean;
import com.priretec.xj.utils.GlideUtil;

import java.util.List;

/**
 * 订单列表行里横排的设备：图片、名称和数量
 */
public class ImgListAdapter extends BaseRecyclerQuickAdapter<OrderCenderListBean.OrderUrlBean> {

    public ImgListAdapter(int layoutResId, List<OrderCenderListBean.OrderUrlBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, OrderCenderListBean.OrderUrlBean item) {
        GlideUtil.loadUrlImage(mContext, item.getEqurl(), (ImageView) helper.getView(R.id.iv_equipment_picture));
        helper.setText(R.id.tv_equipment_name, item.getEqname());
        helper.setText(R.id.tv_equipment_number, item.getEqnum());
    }
}
