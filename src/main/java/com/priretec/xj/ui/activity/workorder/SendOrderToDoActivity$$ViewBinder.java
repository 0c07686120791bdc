/*
 * Connects the views of the work-order screen to the fields of SendOrderToDoActivity and routes
 * their clicks to its onViewClicked method, in the ButterKnife binder pattern. bind looks up each
 * view id in the given source, casts it into the target's field, and attaches a debouncing
 * listener to each clickable id. unbind clears the same fields afterwards. bind must run before
 * the activity touches any of these fields, because they start out null.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * The generic bound lets this binder serve SendOrderToDoActivity or a subclass; it assigns the
 * fields directly, so they cannot be private in the target.
 */
public class SendOrderToDoActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.workorder.SendOrderToDoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a quick
    // double tap on a toolbar action does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tvToolRight1' and method 'onViewClicked'");
    target.tvToolRight1 = finder.castView(view, R.id.tv_tool_right1, "field 'tvToolRight1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
    target.tvChooseCustomer = finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mount_person, "field 'etMountPerson' and method 'onViewClicked'");
    target.etMountPerson = finder.castView(view, R.id.et_mount_person, "field 'etMountPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_mount_tel, "field 'etMountTel' and method 'onViewClicked'");
    target.etMountTel = finder.castView(view, R.id.et_mount_tel, "field 'etMountTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.doneName, "field 'doneName'");
    target.doneName = finder.castView(view, R.id.doneName, "field 'doneName'");
    view = finder.findRequiredView(source, R.id.wpName, "field 'wpName'");
    target.wpName = finder.castView(view, R.id.wpName, "field 'wpName'");
    view = finder.findRequiredView(source, R.id.wpTime, "field 'wpTime'");
    target.wpTime = finder.castView(view, R.id.wpTime, "field 'wpTime'");
    view = finder.findRequiredView(source, R.id.tv_task_level, "field 'tv_task_level'");
    target.tv_task_level = finder.castView(view, R.id.tv_task_level, "field 'tv_task_level'");
    view = finder.findRequiredView(source, R.id.et_tips, "field 'etTips'");
    target.etTips = finder.castView(view, R.id.et_tips, "field 'etTips'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'");
    target.rvAddPic = finder.castView(view, R.id.rv_add_pic, "field 'rvAddPic'");
    // These two ids only route clicks and get no field, which is why they do not appear in unbind.
    view = finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.addPro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.tvToolRight1 = null;
    target.toolbar = null;
    target.tvChooseCustomer = null;
    target.etMountPerson = null;
    target.etMountTel = null;
    target.doneName = null;
    target.wpName = null;
    target.wpTime = null;
    target.tv_task_level = null;
    target.etTips = null;
    target.recyclerView = null;
    target.rvAddPic = null;
  }
}
