/*
 * Connects ChooceTiaoJianActivity to its layout: bind looks up each view in source by resource id,
 * stores it in the matching activity field, and sends clicks on the two date labels and the reset,
 * confirm and clear controls to the single target.onViewClicked, which tells them apart by view
 * id. unbind nulls the six view fields but leaves the click listeners on the views. The activity's
 * initView and initListener dereference these fields, and they are assigned only here.
 */
package com.priretec.xj.ui.activity.workorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class ChooceTiaoJianActivity$$ViewBinder<T extends ChooceTiaoJianActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a layout change shows up at bind time rather than as a later null field.
    view = finder.findRequiredView(source, R.id.clickLl, "field 'clickLl'");
    target.clickLl = finder.castView(view, R.id.clickLl, "field 'clickLl'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'search_ll'");
    target.search_ll = finder.castView(view, R.id.search_ll, "field 'search_ll'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.startDate, "field 'startDate' and method 'onViewClicked'");
    target.startDate = finder.castView(view, R.id.startDate, "field 'startDate'");
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a quick double tap does not open two date pickers or finish the screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.endDate, "field 'endDate' and method 'onViewClicked'");
    target.endDate = finder.castView(view, R.id.endDate, "field 'endDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    // reSet, sure and clearImg get a click handler but no field, so the activity can reach them
    // only through the View passed to onViewClicked.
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
    view = finder.findRequiredView(source, R.id.clearImg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the fields bind assigned.
   */
  @Override
  public void unbind(T target) {
    target.clickLl = null;
    target.search_ll = null;
    target.search_et = null;
    target.startDate = null;
    target.endDate = null;
    target.radioGroup = null;
  }
}
