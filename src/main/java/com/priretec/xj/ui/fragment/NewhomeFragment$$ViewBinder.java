/*
 * Binds the home fragment's banner and grid fields to their layout views by id, and unbind sets
 * both back to null. Each lookup is required, so a layout missing either id fails when bind runs.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class NewhomeFragment$$ViewBinder<T extends com.priretec.xj.ui.fragment.NewhomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.rv_home_list, "field 'rvHomeList'");
    target.rvHomeList = finder.castView(view, R.id.rv_home_list, "field 'rvHomeList'");
  }

  @Override
  public void unbind(T target) {
    target.homeBanner = null;
    target.rvHomeList = null;
  }
}
