/*
 * Fills and clears the seven view fields of OverhaulOrderAdapter.ViewHolder. bind finds each view
 * by id in the row, requires it to exist, and casts it to the field type. unbind sets all seven
 * fields to null so the holder drops its references to the row's views.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OverhaulOrderAdapter$ViewHolder$$ViewBinder<T extends OverhaulOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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
    // The view with id equipmentName goes into equipmentNameTv; the description string uses the
    // field name.
    view = finder.findRequiredView(source, R.id.equipmentName, "field 'equipmentNameTv'");
    target.equipmentNameTv = finder.castView(view, R.id.equipmentName, "field 'equipmentNameTv'");
  }

  /**
   * Nulls the fields bind set; the holder has to be bound again before any of them is read.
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
