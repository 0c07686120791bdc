/*
 * Connects the activity's layout to its fields and sends taps on its views to one shared handler.
 * bind looks up each view by resource id, casts it into the matching field of the activity, and
 * gives eight of the views a DebouncingOnClickListener that calls target.onViewClicked; that
 * method then branches on the view id. unbind clears the nine view fields that bind set.
 */
package com.priretec.xj.ui.activity.workorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class AddMountOrderActivity2$$ViewBinder<T extends AddMountOrderActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its own
    // findRequiredView and before the next lookup replaces the variable.
    View view;
    // findRequiredView fails with the given description if the id is absent from the layout, so
    // every id here has to exist in the inflated layout. The description names the field and any
    // bound method.
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // The debouncing listener drops a tap that arrives while another tap is still being handled.
    // This keeps a quick double tap on submit from posting the order twice.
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
    view = finder.findRequiredView(source, R.id.et_mount_person, "field 'etMountPerson' and method 'onViewClicked'");
    target.etMountPerson = finder.castView(view, R.id.et_mount_person, "field 'etMountPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mount_tel, "field 'etMountTel' and method 'onViewClicked'");
    target.etMountTel = finder.castView(view, R.id.et_mount_tel, "field 'etMountTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    // addPro, lianxiren and historyData are only wired for clicks and get no field. The activity
    // only ever sees them through the view passed to onViewClicked.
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
    view = finder.findRequiredView(source, R.id.historyData, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled. Listeners stay attached to their views, which go away together
    // with the activity.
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
