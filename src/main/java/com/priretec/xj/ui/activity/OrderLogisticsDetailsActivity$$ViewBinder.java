/*
 * Binds the logistics detail screen's title, toolbar and list fields to their layout views by id,
 * failing with the field name when a view is missing. unbind nulls the same three fields.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderLogisticsDetailsActivity$$ViewBinder<T extends OrderLogisticsDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvToolTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.toolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rvCustomer = finder.castView(finder.<View>findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'"), R.id.rv_customer, "field 'rvCustomer'");
  }

  /**
   * Keep in step with bind: every field assigned there is cleared here.
   */
  @Override public void unbind(T target) {
    target.tvToolTitle = null;
    target.toolbar = null;
    target.rvCustomer = null;
  }
}
