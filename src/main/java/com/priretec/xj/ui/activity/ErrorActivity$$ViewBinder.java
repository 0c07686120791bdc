/*
 * Binds ErrorActivity's toolbar and title text view by id, throwing at bind time if either is
 * missing from the layout; unbind clears both fields.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ErrorActivity$$ViewBinder<T extends ErrorActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView casts to the field's declared type, so the layout's toolbar has to be a support
    // Toolbar.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tv_tool_title'");
    target.tv_tool_title = finder.castView(view, R.id.tv_tool_title, "field 'tv_tool_title'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tv_tool_title = null;
  }
}
