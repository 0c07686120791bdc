/*
 * Looks up the five views a RepairOrderFragment needs by resource ID, assigns each to the
 * fragment's field of the same name, and sets all five back to null on unbind.
 */
package com.priretec.xj.ui.fragment.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class RepairOrderFragment$$ViewBinder<T extends RepairOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the ID is missing from the inflated layout, and castView
    // converts each found view to its field's type.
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
    // After this the fields are null, so fragment code that runs later, like showError and
    // showEmpty with srl, has to check for null before use.
    target.srl = null;
    target.rvWorkOrder = null;
    target.tvEmpty = null;
    target.ll_empty = null;
    target.iv_empty = null;
  }
}
