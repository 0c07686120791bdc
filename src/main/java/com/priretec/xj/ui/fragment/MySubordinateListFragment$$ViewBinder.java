/*
 * Binds the subordinate-list fragment's five view fields to their layout views by id, then clears
 * them again. bind fills each field from the inflated view, and unbind sets the same fields to
 * null, so the fragment holds no views after its view is gone.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class MySubordinateListFragment$$ViewBinder<T extends com.priretec.xj.ui.fragment.MySubordinateListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
    target.rvOrderCenter = finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.et_search_content, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
  }

  /**
   * Setting srl to null here is what the fragment's showEmpty and showError check for, so a
   * response that arrives after the view is destroyed stops early.
   */
  @Override
  public void unbind(T target) {
    target.rvOrderCenter = null;
    target.srl = null;
    target.etSearchContent = null;
    target.tvSearch = null;
    target.llSearch = null;
  }
}
