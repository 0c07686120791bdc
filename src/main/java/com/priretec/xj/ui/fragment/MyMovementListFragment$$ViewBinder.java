/*
 * Binds the list and refresh views of MyMovementListFragment to its fields by id, and fails with
 * the quoted field name if a view is absent or has another class; unbind sets both fields back to
 * null.
 */
package com.priretec.xj.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class MyMovementListFragment$$ViewBinder<T extends MyMovementListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
    target.rvOrderCenter = (RecyclerView) finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = (SmartRefreshLayout) finder.castView(view, R.id.srl, "field 'srl'");
  }

  @Override
  public void unbind(T target) {
    target.rvOrderCenter = null;
    target.srl = null;
  }
}
