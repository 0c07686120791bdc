/*
 * Fills and clears ChooseCustomerAdapter.ViewHolder's name field. bind looks up the required view
 * with id tv_customer_name and casts it into tvCustomerName, and unbind sets the field back to
 * null.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ChooseCustomerAdapter$ViewHolder$$ViewBinder<T extends ChooseCustomerAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
    target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
  }

  @Override public void unbind(T target) {
    target.tvCustomerName = null;
  }
}
