/*
 * Looks up each required view in the activity's layout by resource id and casts it into the
 * matching field of the target activity. It then attaches debounced click listeners that all call
 * the target's single onViewClicked handler, which dispatches by view id. bind must run after the
 * layout is inflated, because findRequiredView fails when an id is missing. unbind clears the same
 * fields, so the activity no longer holds the views.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class AddKeHuGuanXiActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.AddKeHuGuanXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap on
    // the confirm button does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
    target.tvChooseCustomer = finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Tapping either contact field makes the same onViewClicked call as the customer row, which
    // opens the customer picker; their text is set from the picker result.
    view = finder.findRequiredView(source, R.id.et_mount_person, "field 'etMountPerson' and method 'onViewClicked'");
    target.etMountPerson = finder.castView(view, R.id.et_mount_person, "field 'etMountPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mount_tel, "field 'etMountTel' and method 'onViewClicked'");
    target.etMountTel = finder.castView(view, R.id.et_mount_tel, "field 'etMountTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zhiWuTv, "field 'zhiWuTv'");
    target.zhiWuTv = finder.castView(view, R.id.zhiWuTv, "field 'zhiWuTv'");
    view = finder.findRequiredView(source, R.id.chengJiaoLiangEt, "field 'chengJiaoLiangEt'");
    target.chengJiaoLiangEt = finder.castView(view, R.id.chengJiaoLiangEt, "field 'chengJiaoLiangEt'");
    view = finder.findRequiredView(source, R.id.jinEEt, "field 'jinEEt'");
    target.jinEEt = finder.castView(view, R.id.jinEEt, "field 'jinEEt'");
    // Only a click listener is attached for this id, and no field receives the view.
    view = finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.tvChooseCustomer = null;
    target.etMountPerson = null;
    target.etMountTel = null;
    target.zhiWuTv = null;
    target.chengJiaoLiangEt = null;
    target.jinEEt = null;
  }
}
