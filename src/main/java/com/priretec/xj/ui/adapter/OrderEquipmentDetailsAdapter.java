/*
 * Binds the equipment lines of an order: picture, name, model, code and unit price, plus either a
 * quantity or a shipped-of-total label. Two flags set before binding choose the variant: is_goods
 * switches to the shipped label, and is_good enables the expected-logistics note.
 */
package com.priretec.xj.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderEquipmentDetailsBean;

import java.util.List;

public class OrderEquipmentDetailsAdapter extends BaseRecyclerQuickAdapter<OrderEquipmentDetailsBean> {
    private boolean is_goods = false;
    private boolean is_good = false;
    public void setIs_goods(boolean is_goods) {
        this.is_goods = is_goods;
    }
    public void setIs_good(boolean is_good){
        this.is_good = is_good;
    }
    /**
     * One option set reused by every row: center-cropped, with the default image while loading and
     * on error.
     */
    RequestOptions mRequestOptions = RequestOptions.centerCropTransform().error(R.mipmap.img_default).placeholder(R.mipmap.img_default);
    public OrderEquipmentDetailsAdapter(int layoutResId, List<OrderEquipmentDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, OrderEquipmentDetailsBean item) {
        Glide.with(mContext).load(item.getEquipmentUrl()).apply(mRequestOptions).into((ImageView) helper.getView(R.id.iv_equipment_picture));
        helper.setText(R.id.tv_equipment_name,item.getEquipmentName());
        helper.setText(R.id.tv_equipment_type,"型号："+item.getEquipmentModel());
        helper.setText(R.id.tv_equipment_code,"编码："+item.getEquipmentNo());
        // The unit price arrives as a string and is shown with two decimals, so "8" shows as 8.00.
        helper.setText(R.id.tv_equipment_money,"价格：¥"+String.format("%.2f",Float.parseFloat(item.getUnivalent())));
        helper.setVisible(R.id.tv_equipment_number,!is_goods);
        helper.setText(R.id.tv_equipment_number,"×"+item.getAmount());
        helper.setVisible(R.id.iv_equipment_goods,is_goods);
        helper.setText(R.id.iv_equipment_goods,"已发"+item.getShipments()+"/"+item.getAmount()+"件");
        if(is_good){
            // Rows whose org is 正常 hide the note, and any other value shows it filled from
            // freserv2 and freserv3; hiding is explicit because recycled views keep their last
            // visibility.
            if("正常".equals(item.getOrg())){
                helper.setVisible(R.id.logistics_yuji, false);
            }else {
                helper.setVisible(R.id.logistics_yuji, true);
                helper.setText(R.id.logistics_yuji, mContext.getString(R.string.logistics_yuji_no, item.getFreserv2(), item.getFreserv3()));
            }
        }else {
            helper.setVisible(R.id.logistics_yuji, false);
        }
    }
}
