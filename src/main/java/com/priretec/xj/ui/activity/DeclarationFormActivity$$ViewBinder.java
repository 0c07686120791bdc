/*
 * Binds the back image, the add image, the tab layout and the pager of DeclarationFormActivity by
 * id; each one is required, so a missing id fails at bind time. unbind nulls the same four fields.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class DeclarationFormActivity$$ViewBinder<T extends DeclarationFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Leaves the click listeners set in initListener on the views; only the field references are
   * cleared.
   */
  @Override
  public void unbind(T target) {
    target.ivToolMore = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
