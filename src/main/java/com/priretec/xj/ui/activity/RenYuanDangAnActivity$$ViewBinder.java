/*
 * Generated binder that looks up RenYuanDangAnActivity's toolbar, pager, add icon and tab strip by
 * id, casts each one to its field type in bind, and sets all four fields back to null in unbind.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class RenYuanDangAnActivity$$ViewBinder<T extends RenYuanDangAnActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    // The view with id tablayout is stored in the field mainTab; findRequiredView fails if any of
    // these ids is missing from the layout.
    view = finder.findRequiredView(source, R.id.tablayout, "field 'mainTab'");
    target.mainTab = finder.castView(view, R.id.tablayout, "field 'mainTab'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.viewpager = null;
    target.ivToolMore = null;
    target.mainTab = null;
  }
}
