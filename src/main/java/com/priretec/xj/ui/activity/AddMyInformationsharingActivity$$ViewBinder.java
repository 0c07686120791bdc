/*
 * Connects an AddMyInformationsharingActivity to its layout. bind finds each required view in
 * source by id, casts it to the field's type and assigns it. The right toolbar text and the
 * customer row get click listeners that forward to the target's onViewClicked. unbind nulls the
 * same seven fields, so the activity keeps no view references afterwards.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class AddMyInformationsharingActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.AddMyInformationsharingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // If source lacks this id, findRequiredView throws with the quoted field description, so the
    // layout must contain every view bound here.
    target.tvToolTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    View view;
    // The single lookup feeds both the field and the listener; view is then reused for the
    // customer row below.
    view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // Repeat clicks arriving before the main thread has handled the current one are dropped by
    // DebouncingOnClickListener, so fast double taps on submit send one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvChooseCustomer = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer'"), R.id.tv_choose_customer, "field 'tvChooseCustomer'");
    view = (View) finder.findRequiredView(source, R.id.ll_choose_customer, "field 'llChooseCustomer' and method 'onViewClicked'");
    target.llChooseCustomer = finder.castView(view, R.id.ll_choose_customer, "field 'llChooseCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etMountPerson = finder.castView((View) finder.findRequiredView(source, R.id.et_mount_person, "field 'etMountPerson'"), R.id.et_mount_person, "field 'etMountPerson'");
    target.etMountTel = finder.castView((View) finder.findRequiredView(source, R.id.et_mount_tel, "field 'etMountTel'"), R.id.et_mount_tel, "field 'etMountTel'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null the activity must not reach its views; any later access would fail.
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.tvChooseCustomer = null;
    target.llChooseCustomer = null;
    target.etMountPerson = null;
    target.etMountTel = null;
  }
}
