/*
 * Lists the devices of one shipping order, one OrderDetails per row. The picture comes from
 * equipment_url through GlideUtil, which crops it to the centre and shows the default image while
 * loading or on failure. The device name and device number are shown as text.
 */
package com.priretec.xj.ui.adapter;

import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderLogisticsInfoBean;
import com.priretec.xj.utils.GlideUtil;

import java.util.List;

/**
 * 发货单里的设备：图片、名称和设备编号
 */
public class LogisticsInfoListAdapter extends BaseRecyclerQuickAdapter<OrderLogisticsInfoBean.OrderDetails> {

    public LogisticsInfoListAdapter(int layoutResId, List<OrderLogisticsInfoBean.OrderDetails> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, OrderLogisticsInfoBean.OrderDetails item) {
        GlideUtil.loadUrlImage(mContext, item.getEquipment_url(), (ImageView) helper.getView(R.id.iv_equipment_picture));
        helper.setText(R.id.tv_equipment_name, item.getFequipmentName());
        helper.setText(R.id.tv_equipment_number, item.getFequipmentNo());
    }
}
