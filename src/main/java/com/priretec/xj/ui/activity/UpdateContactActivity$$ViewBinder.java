/*
 * Connects UpdateContactActivity's view fields to the views in the bound hierarchy through
 * ButterKnife. bind looks up each id in source, casts the view to the field's type and assigns it.
 * Three of those views, doctorLevel_ll, doctorOffice_ll and headImg, also get a click listener
 * that forwards to target.onViewClicked, which then tells them apart by view id. unbind sets every
 * field that bind filled back to null.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * T is bounded by UpdateContactActivity so bind can assign its package-visible fields directly,
 * with no reflection.
 */
public class UpdateContactActivity$$ViewBinder<T extends UpdateContactActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for an id missing from source; it fails and quotes the
    // description string. So every id listed here must exist in the hierarchy being bound.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.contactName, "field 'contactName'");
    target.contactName = finder.castView(view, R.id.contactName, "field 'contactName'");
    view = finder.findRequiredView(source, R.id.doctorLevel, "field 'doctorLevel'");
    target.doctorLevel = finder.castView(view, R.id.doctorLevel, "field 'doctorLevel'");
    view = finder.findRequiredView(source, R.id.doctorOffice, "field 'doctorOffice'");
    target.doctorOffice = finder.castView(view, R.id.doctorOffice, "field 'doctorOffice'");
    view = finder.findRequiredView(source, R.id.contactWay, "field 'contactWay'");
    target.contactWay = finder.castView(view, R.id.contactWay, "field 'contactWay'");
    // The description names both the field and the click method, so a missing id reports both
    // uses.
    view = finder.findRequiredView(source, R.id.doctorLevel_ll, "field 'doctorLevel_ll' and method 'onViewClicked'");
    target.doctorLevel_ll = finder.castView(view, R.id.doctorLevel_ll, "field 'doctorLevel_ll'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on a later
    // main-thread pass. A fast double tap therefore reaches onViewClicked once, and one picker
    // opens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.doctorOffice_ll, "field 'doctorOffice_ll' and method 'onViewClicked'");
    target.doctorOffice_ll = finder.castView(view, R.id.doctorOffice_ll, "field 'doctorOffice_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.isPublicUse, "field 'isPublicUse'");
    target.isPublicUse = finder.castView(view, R.id.isPublicUse, "field 'isPublicUse'");
    view = finder.findRequiredView(source, R.id.headImg, "field 'headImg' and method 'onViewClicked'");
    target.headImg = finder.castView(view, R.id.headImg, "field 'headImg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ksLl, "field 'ksLl'");
    target.ksLl = finder.castView(view, R.id.ksLl, "field 'ksLl'");
    // ksLine is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.ksLine, "field 'ksLine'");
    target.ksLine = view;
    view = finder.findRequiredView(source, R.id.ageEt, "field 'ageEt'");
    target.ageEt = finder.castView(view, R.id.ageEt, "field 'ageEt'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.sheHuiGuanXiEt, "field 'sheHuiGuanXiEt'");
    target.sheHuiGuanXiEt = finder.castView(view, R.id.sheHuiGuanXiEt, "field 'sheHuiGuanXiEt'");
    view = finder.findRequiredView(source, R.id.xiQuAiHaoEt, "field 'xiQuAiHaoEt'");
    target.xiQuAiHaoEt = finder.castView(view, R.id.xiQuAiHaoEt, "field 'xiQuAiHaoEt'");
    view = finder.findRequiredView(source, R.id.biHuiEt, "field 'biHuiEt'");
    target.biHuiEt = finder.castView(view, R.id.biHuiEt, "field 'biHuiEt'");
  }

  @Override
  public void unbind(T target) {
    // This clears exactly the set of fields filled in bind, so a field added to bind needs a
    // matching null here.
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.contactName = null;
    target.doctorLevel = null;
    target.doctorOffice = null;
    target.contactWay = null;
    target.doctorLevel_ll = null;
    target.doctorOffice_ll = null;
    target.isPublicUse = null;
    target.headImg = null;
    target.ksLl = null;
    target.ksLine = null;
    target.ageEt = null;
    target.radioGroup = null;
    target.sheHuiGuanXiEt = null;
    target.xiQuAiHaoEt = null;
    target.biHuiEt = null;
  }
}
