/*
 * Binds YinshiActivity's title TextView and toolbar by id through ButterKnife, failing if either
 * id is missing from source, and unbind sets both fields back to null.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class YinshiActivity$$ViewBinder<T extends YinshiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.tvToolTitle = null;
    target.toolbar = null;
  }
}
