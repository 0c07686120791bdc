/*
 * Binds the ten views of the accrued-payroll list screen into an AccruedPayrollListActivity and
 * nulls them in unbind. No listeners are set here; the activity attaches its own to the toolbar,
 * the two year-step rows and the list adapter.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class AccruedPayrollListActivity$$ViewBinder<T extends AccruedPayrollListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // The list's RecyclerView has the id rv_order_center; the activity fills it with one row per
    // month.
    view = finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
    target.rvOrderCenter = finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    // time_minus and time_add are LinearLayouts, not buttons; the activity makes them step the
    // year down and up.
    view = finder.findRequiredView(source, R.id.time_minus, "field 'timeMinus'");
    target.timeMinus = finder.castView(view, R.id.time_minus, "field 'timeMinus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.time_add, "field 'timeAdd'");
    target.timeAdd = finder.castView(view, R.id.time_add, "field 'timeAdd'");
  }

  /**
   * Clears all ten fields; listeners the activity set on those views stay attached.
   */
  @Override public void unbind(T target) {
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.rvOrderCenter = null;
    target.srl = null;
    target.timeMinus = null;
    target.tvTime = null;
    target.timeAdd = null;
  }
}
