/*
 * Connects the refresh layout, list and empty-text views of a FragmentDangAnOffice to its fields
 * by resource id, and sets them to null again on unbind.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class FragmentDangAnOffice$$ViewBinder<T extends com.priretec.xj.ui.fragment.FragmentDangAnOffice> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null if an id is missing, so the fragment can
    // use all three fields after bind.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.customer_list, "field 'customer_list'");
    target.customer_list = finder.castView(view, R.id.customer_list, "field 'customer_list'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, FragmentDangAnOffice's showError returns without touching the views.
    target.refresh_layout = null;
    target.customer_list = null;
    target.tvEmpty = null;
  }
}
