/*
 * Binds ChooseTongJiActivity's views by id through ButterKnife. bind looks up each required view
 * in source, stores the text and layout views in the activity's fields, and wraps every clickable
 * view in a DebouncingOnClickListener that forwards to the single onViewClicked, which tells the
 * views apart by id. unbind clears only the stored fields, so it belongs after bind, and the view
 * fields are null once it has run.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class ChooseTongJiActivity$$ViewBinder<T extends ChooseTongJiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the inflated layout, so every id used here
    // must exist there; the string only names the binding in that error message.
    view = finder.findRequiredView(source, R.id.search_ll, "field 'search_ll'");
    target.search_ll = finder.castView(view, R.id.search_ll, "field 'search_ll'");
    // startTimeTv is both stored and clickable; the debouncing listener ignores clicks that follow
    // too closely on an earlier one, so a quick double tap opens one picker.
    view = finder.findRequiredView(source, R.id.startTimeTv, "field 'startTimeTv' and method 'onViewClicked'");
    target.startTimeTv = finder.castView(view, R.id.startTimeTv, "field 'startTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the clicked view itself, which is how onViewClicked can switch on
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endTimeTv, "field 'endTimeTv' and method 'onViewClicked'");
    target.endTimeTv = finder.castView(view, R.id.endTimeTv, "field 'endTimeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.provinceTv, "field 'provinceTv' and method 'onViewClicked'");
    target.provinceTv = finder.castView(view, R.id.provinceTv, "field 'provinceTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hangYeTv, "field 'hangYeTv' and method 'onViewClicked'");
    target.hangYeTv = finder.castView(view, R.id.hangYeTv, "field 'hangYeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.keShiTv, "field 'keShiTv' and method 'onViewClicked'");
    target.keShiTv = finder.castView(view, R.id.keShiTv, "field 'keShiTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    // The reset, confirm, clickLl and close views get listeners but no field, so unbind has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.reSet, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sure, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clickLl, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.closeView, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same seven fields bind set; the listeners already attached to the views are not
   * removed here.
   */
  @Override
  public void unbind(T target) {
    target.search_ll = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.provinceTv = null;
    target.hangYeTv = null;
    target.keShiTv = null;
    target.search_et = null;
  }
}
