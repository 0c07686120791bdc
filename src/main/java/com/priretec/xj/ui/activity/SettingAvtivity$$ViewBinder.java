/*
 * Connects SettingAvtivity's view fields and click handling to its inflated layout. bind looks up
 * each id under source through the Finder, then casts and assigns four fields. It puts debouncing
 * click listeners on six views, and every listener forwards to target.onViewClicked, which tells
 * the views apart by id. unbind clears only the four fields and leaves the listeners attached to
 * their views.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class SettingAvtivity$$ViewBinder<T extends SettingAvtivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for each lookup. The description string names the field or
   * method that ButterKnife reports when a required id is missing from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // The version view is both stored as a field and given a click listener, so its description
    // names both bindings.
    view = finder.findRequiredView(source, R.id.version, "field 'version' and method 'onViewClicked'");
    target.version = finder.castView(view, R.id.version, "field 'version'");
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The reset-password row gets a click listener only; no field keeps it.
    view = finder.findRequiredView(source, R.id.ll_reset_pwd, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_address_manage, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.about_us, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.service_xy, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the four stored fields are nulled. The click listeners still hold target until the views
   * themselves are released.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.version = null;
  }
}
