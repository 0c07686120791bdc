/*
 * Generated binder that fills ReportActivity's toolbar, pager, add icon, tab strip and filter
 * button from their ids, casting each to its field type in bind, and nulls all five fields in
 * unbind.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ReportActivity$$ViewBinder<T extends ReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.tablayout, "field 'mainTab'");
    // The filter button's id btn_chooce must exist in the layout, as every id here must;
    // findRequiredView fails otherwise.
    view = finder.findRequiredView(source, R.id.btn_chooce, "field 'btn_chooce'");
    target.btn_chooce = finder.castView(view, R.id.btn_chooce, "field 'btn_chooce'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.viewpager = null;
    target.ivToolMore = null;
    target.mainTab = null;
    target.btn_chooce = null;
  }
}
