/*
 * Fills the SaoCodeActivity fields from its layout with ButterKnife and routes clicks on the
 * submit text and on the scan view to onViewClicked, which tells them apart by id. The scan view
 * has a listener but no field, so unbind clears only the five bound fields.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class SaoCodeActivity$$ViewBinder<T extends SaoCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    // tv_tool_right is both stored in a field and made clickable; one shared onViewClicked handles
    // it and the scan view.
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'");
    target.rvCustomer = finder.castView(view, R.id.rv_customer, "field 'rvCustomer'");
    view = finder.findRequiredView(source, R.id.descTv, "field 'descTv'");
    target.descTv = finder.castView(view, R.id.descTv, "field 'descTv'");
    // The lookup is still required, so bind fails if saoysao is missing from the layout, even
    // though no field keeps it.
    view = finder.findRequiredView(source, R.id.saoysao, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.rvCustomer = null;
    target.descTv = null;
  }
}
