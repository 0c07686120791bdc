/*
 * Binds the views of OrderScreenActivity's layout to its fields through ButterKnife, and clears
 * them again. bind looks up each id in source with findRequiredView, so a layout lacking any of
 * these ids fails at bind time with the quoted field name in the message. castView then casts the
 * view to the type of the field it is stored in. unbind sets the same thirteen fields to null, so
 * the activity holds no views afterwards. No click listeners are set here; OrderScreenActivity
 * wires its own in initListener.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderScreenActivity$$ViewBinder<T extends OrderScreenActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused: each lookup result is used by the cast on the next line
    // before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    // castView takes its target type from the field, here TextView, so a view of another class
    // under this id fails with a cast error naming the field.
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // orderTheme, both time fields and both choice fields are cast to EditText to match their
    // declarations in the activity; changing a field's type needs a compatible view in the layout.
    view = finder.findRequiredView(source, R.id.order_theme, "field 'orderTheme'");
    target.orderTheme = finder.castView(view, R.id.order_theme, "field 'orderTheme'");
    view = finder.findRequiredView(source, R.id.et_client_name, "field 'etClientName'");
    target.etClientName = finder.castView(view, R.id.et_client_name, "field 'etClientName'");
    view = finder.findRequiredView(source, R.id.order_time_start, "field 'orderTimeStart'");
    target.orderTimeStart = finder.castView(view, R.id.order_time_start, "field 'orderTimeStart'");
    view = finder.findRequiredView(source, R.id.order_time_end, "field 'orderTimeEnd'");
    target.orderTimeEnd = finder.castView(view, R.id.order_time_end, "field 'orderTimeEnd'");
    view = finder.findRequiredView(source, R.id.order_detailsPayment, "field 'orderDetailsPayment'");
    target.orderDetailsPayment = finder.castView(view, R.id.order_detailsPayment, "field 'orderDetailsPayment'");
    view = finder.findRequiredView(source, R.id.order_orderType, "field 'orderOrderType'");
    target.orderOrderType = finder.castView(view, R.id.order_orderType, "field 'orderOrderType'");
    view = finder.findRequiredView(source, R.id.btn_reset, "field 'btnReset'");
    target.btnReset = finder.castView(view, R.id.btn_reset, "field 'btnReset'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
  }

  @Override
  public void unbind(T target) {
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.orderTheme = null;
    target.etClientName = null;
    target.orderTimeStart = null;
    target.orderTimeEnd = null;
    target.orderDetailsPayment = null;
    target.orderOrderType = null;
    target.btnReset = null;
    target.btnCommit = null;
  }
}
