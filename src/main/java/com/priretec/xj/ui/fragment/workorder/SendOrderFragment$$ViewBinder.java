/*
 * Binds the views of a SendOrderFragment to its fields. bind looks up each required view by
 * resource id in the given source and casts it into the matching field. unbind sets the same five
 * fields back to null, so the fragment no longer holds its views. bind must run before any of
 * these fields is read.
 */
package com.priretec.xj.ui.fragment.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class SendOrderFragment$$ViewBinder<T extends SendOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is not found,
    // so the layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.rv_work_order, "field 'rvWorkOrder'");
    target.rvWorkOrder = finder.castView(view, R.id.rv_work_order, "field 'rvWorkOrder'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'");
    target.ll_empty = finder.castView(view, R.id.ll_empty, "field 'll_empty'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
  }

  @Override
  public void unbind(T target) {
    target.srl = null;
    target.rvWorkOrder = null;
    target.tvEmpty = null;
    target.ll_empty = null;
    target.iv_empty = null;
  }
}
