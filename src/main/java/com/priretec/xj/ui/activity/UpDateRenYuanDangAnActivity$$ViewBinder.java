/*
 * Binds the thirteen view fields of the archive edit screen and routes clicks on the post text,
 * the area text and the area image to onViewClicked through debouncing listeners. Views that are
 * both a field and a click target are looked up once and reused for both. unbind nulls all
 * thirteen fields but does not remove the click listeners; areaImg has no field at all.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class UpDateRenYuanDangAnActivity$$ViewBinder<T extends UpDateRenYuanDangAnActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Holds the looked-up view when the same view is stored in a field and also gets a click
    // listener.
    View view;
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'");
    target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title,
        "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right,
        "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
    target.nameEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.nameEt, "field 'nameEt'"),
        R.id.nameEt, "field 'nameEt'");
    // departEt is cast to TextView, so the layout view under this id only needs to be a TextView
    // or one of its subclasses.
    target.departEt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.departEt,
        "field 'departEt'"), R.id.departEt, "field 'departEt'");
    // The description names both the field and the method, so a failed lookup reports both uses.
    view = (View) finder.findRequiredView(source, R.id.zhiwuEt, "field 'zhiwuEt' and method 'onViewClicked'");
    target.zhiwuEt = (TextView) finder.castView(view, R.id.zhiwuEt, "field 'zhiwuEt'");
    // The debouncing listener drops rapid repeat clicks, so one tap opens the post picker only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Each required lookup fails during bind if the layout lacks the id.
    target.ageEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.ageEt, "field 'ageEt'"),
        R.id.ageEt, "field 'ageEt'");
    target.radioGroup = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup,
        "field 'radioGroup'"), R.id.radioGroup, "field 'radioGroup'");
    target.contactWay = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.contactWay,
        "field 'contactWay'"), R.id.contactWay, "field 'contactWay'");
    target.xiQuAiHaoEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.xiQuAiHaoEt,
        "field 'xiQuAiHaoEt'"), R.id.xiQuAiHaoEt, "field 'xiQuAiHaoEt'");
    target.biHuiEt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.biHuiEt, "field 'biHuiEt'"),
        R.id.biHuiEt, "field 'biHuiEt'");
    target.et_tips = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_tips, "field 'et_tips'"),
        R.id.et_tips, "field 'et_tips'");
    // The area text and the area image below share the same handler, so either one opens the
    // address dialog.
    view = (View) finder.findRequiredView(source, R.id.areaTv, "field 'areaTv' and method 'onViewClicked'");
    target.areaTv = (TextView) finder.castView(view, R.id.areaTv, "field 'areaTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    ((View) finder.findRequiredView(source, R.id.areaImg, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View clicked) {
            target.onViewClicked(clicked);
          }
        });
  }

  /**
   * Only fields are cleared here; the listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.nameEt = null;
    target.departEt = null;
    target.zhiwuEt = null;
    target.ageEt = null;
    target.radioGroup = null;
    target.contactWay = null;
    target.xiQuAiHaoEt = null;
    target.biHuiEt = null;
    target.et_tips = null;
    target.areaTv = null;
  }
}
