/*
 * Generated ButterKnife binder that fills InformationSharingListFragment's list view and refresh
 * layout from the inflated layout, and clears both on unbind.
 */
package com.priretec.xj.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class InformationSharingListFragment$$ViewBinder<T extends com.priretec.xj.ui.fragment.InformationSharingListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
    target.rvOrderCenter = finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
    // Both views are required: a missing id or a view of the wrong type makes binding throw, with
    // the quoted field name in the message.
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
  }

  @Override
  public void unbind(T target) {
    target.rvOrderCenter = null;
    target.srl = null;
  }
}
