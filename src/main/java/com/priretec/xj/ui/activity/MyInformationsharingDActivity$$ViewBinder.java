/*
 * Looks up each view id in the given source, casts the view into the matching field of the target
 * activity, and routes clicks from several views to one shared handler. bind must run before the
 * activity touches any of these fields, and unbind later clears the same nine fields. Five views
 * (the right toolbar text, the customer chooser, the date chooser, addPro and lianxiren) forward
 * clicks to onViewClicked, which tells them apart by view id.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class MyInformationsharingDActivity$$ViewBinder<T extends MyInformationsharingDActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed to each findRequiredView names the field or method that needs
   * the view, so a missing id fails with a message pointing at it. The single local view is reused
   * for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a double tap cannot submit the order or open a picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
    target.tvChooseCustomer = finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mount_person, "field 'etMountPerson'");
    target.etMountPerson = finder.castView(view, R.id.et_mount_person, "field 'etMountPerson'");
    view = finder.findRequiredView(source, R.id.et_mount_tel, "field 'etMountTel'");
    target.etMountTel = finder.castView(view, R.id.et_mount_tel, "field 'etMountTel'");
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = finder.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_tips, "field 'etTips'");
    target.etTips = finder.castView(view, R.id.et_tips, "field 'etTips'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    // addPro and lianxiren get only a click listener and no field, so the activity holds no
    // reference to them.
    view = finder.findRequiredView(source, R.id.addPro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the nine fields are nulled here. The click listeners set in bind are not removed from
   * their views.
   */
  @Override public void unbind(T target) {
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.tvChooseCustomer = null;
    target.etMountPerson = null;
    target.etMountTel = null;
    target.tvChooseDate = null;
    target.etTips = null;
    target.recyclerView = null;
  }
}
