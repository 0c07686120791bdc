/*
 * Connects the views of the inflated add-mount-order screen to fields of the target activity and
 * sends their clicks to its onViewClicked. bind looks up each id in source through the finder,
 * casts the view to the field's type and stores it. Eight of the views get a debounced click
 * listener that passes the clicked view on, so onViewClicked must tell them apart by id. unbind
 * clears the same twelve fields so the target stops holding the views.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * The type bound lets the binder fill the activity or a subclass of it; the bound fields must not
 * be private, because they are assigned directly.
 */
public class AddMountOrderActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.workorder.AddMountOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener captures target rather than view, so
    // reusing the local does not affect the listeners already attached.
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted text names the
    // field in that error, so bind fails at once instead of leaving a null field to fail later.
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been reset, so a quick double tap on the submit view reaches onViewClicked once.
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
    view = finder.findRequiredView(source, R.id.et_equipment_code, "field 'etEquipmentCode'");
    target.etEquipmentCode = finder.castView(view, R.id.et_equipment_code, "field 'etEquipmentCode'");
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
    view = finder.findRequiredView(source, R.id.text_name, "field 'text_name' and method 'onViewClicked'");
    target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_name_img, "field 'text_name_img' and method 'onViewClicked'");
    target.text_name_img = finder.castView(view, R.id.text_name_img, "field 'text_name_img'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.model_name, "field 'model_name' and method 'onViewClicked'");
    target.model_name = finder.castView(view, R.id.model_name, "field 'model_name'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scan icon and the contact view are looked up only so a listener can be attached; no
    // field stores them, so unbind has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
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

  @Override
  public void unbind(T target) {
    // Only the fields are nulled and the listeners stay on the views, so code that runs after
    // unbind must not read any of these twelve fields.
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.tvChooseCustomer = null;
    target.etEquipmentCode = null;
    target.etMountPerson = null;
    target.etMountTel = null;
    target.tvChooseDate = null;
    target.etTips = null;
    target.text_name = null;
    target.text_name_img = null;
    target.model_name = null;
  }
}
