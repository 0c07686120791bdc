/*
 * Looks up the seven views of an item_list_work_order row and stores them in
 * RepairOrderAdapter.ViewHolder, then clears all seven on unbind. Each lookup is required, so
 * every id must exist in the row layout, or bind throws with the quoted field name in its message.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class RepairOrderAdapter$ViewHolder$$ViewBinder<T extends RepairOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_order_type, "field 'ivOrderType'");
        target.ivOrderType = finder.castView(view, R.id.iv_order_type, "field 'ivOrderType'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
        target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
        view = finder.findRequiredView(source, R.id.item_layout, "field 'item_layout'");
        target.item_layout = finder.castView(view, R.id.item_layout, "field 'item_layout'");
        view = finder.findRequiredView(source, R.id.orderState, "field 'orderState'");
        target.orderState = finder.castView(view, R.id.orderState, "field 'orderState'");
        // The view id equipmentName feeds the field equipmentNameTv, so the id and the field are
        // named differently. Renaming either one means updating this lookup.
        view = finder.findRequiredView(source, R.id.equipmentName, "field 'equipmentNameTv'");
        target.equipmentNameTv = finder.castView(view, R.id.equipmentName, "field 'equipmentNameTv'");
    }

    /**
     * Must clear exactly the fields bind sets, so adding a view means touching both methods.
     */
    @Override public void unbind(T target) {
        target.ivOrderType = null;
        target.tvAddress = null;
        target.tvName = null;
        target.tvDate = null;
        target.item_layout = null;
        target.orderState = null;
        target.equipmentNameTv = null;
    }
}
