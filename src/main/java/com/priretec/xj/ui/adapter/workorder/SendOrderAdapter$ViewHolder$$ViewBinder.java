/*
 * Fills the seven view fields of a SendOrderAdapter.ViewHolder from the row view, and clears them
 * again on unbind. For each field, bind looks up the required view by id in the source, then casts
 * it to the field's type. The holder's fields are only usable after bind has run, and they are
 * null again after unbind.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class SendOrderAdapter$ViewHolder$$ViewBinder<T extends SendOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a quoted field description, so a missing id or a wrong view type can be
   * reported by field name. The lookups run in field order, so the first missing view stops the
   * bind.
   */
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
    // The id equipmentName fills the field equipmentNameTv, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.equipmentName, "field 'equipmentNameTv'");
    target.equipmentNameTv = finder.castView(view, R.id.equipmentName, "field 'equipmentNameTv'");
  }

  /**
   * Nulling every field drops the holder's references to the row's views.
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
