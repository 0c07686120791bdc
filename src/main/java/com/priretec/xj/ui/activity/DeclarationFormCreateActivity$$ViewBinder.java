/*
 * Binds the declaration form activity's views by layout id and routes its clickable controls to
 * one click handler. bind looks up ten views and stores each in a field of the activity. It then
 * attaches a debouncing click listener to six more ids, and every listener calls
 * target.onViewClicked. unbind clears those ten fields. Field assignment and click wiring both
 * happen in the single bind call.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * The type bound T lets the same binder serve the activity and any subclass of it.
 */
public class DeclarationFormCreateActivity$$ViewBinder<T extends DeclarationFormCreateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error if the id is absent from the inflated layout, and the
    // quoted text names the field in that error. castView then casts the found view to the field's
    // declared type.
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_dealer, "field 'tvDealer'");
    target.tvDealer = finder.castView(view, R.id.tv_dealer, "field 'tvDealer'");
    view = finder.findRequiredView(source, R.id.ll_goods_list, "field 'llGoodsList'");
    target.llGoodsList = finder.castView(view, R.id.ll_goods_list, "field 'llGoodsList'");
    view = finder.findRequiredView(source, R.id.tv_done_date, "field 'tvDoneDate'");
    target.tvDoneDate = finder.castView(view, R.id.tv_done_date, "field 'tvDoneDate'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.tv_customer, "field 'tvCustomer'");
    target.tvCustomer = finder.castView(view, R.id.tv_customer, "field 'tvCustomer'");
    // The layout id et_note fills the field etRemark, so the id and the field name differ here. A
    // rename on either side must keep this pair in step.
    view = finder.findRequiredView(source, R.id.et_note, "field 'etRemark'");
    target.etRemark = finder.castView(view, R.id.et_note, "field 'etRemark'");
    view = finder.findRequiredView(source, R.id.ry_add_pic, "field 'ryAddPic'");
    target.ryAddPic = finder.castView(view, R.id.ry_add_pic, "field 'ryAddPic'");
    // Click-only views are looked up but not kept in fields. onViewClicked tells the six ids apart
    // by view id.
    view = finder.findRequiredView(source, R.id.ll_choose_dealer, "method 'onViewClicked'");
    // The debouncing listener collapses rapid repeated taps, so one tap on submit does not start
    // two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_date, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_custom, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_scan_pic, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the view fields are cleared. The click listeners set in bind are not removed here.
    target.tvToolTitle = null;
    target.toolbar = null;
    target.tvDealer = null;
    target.llGoodsList = null;
    target.tvDoneDate = null;
    target.tvName = null;
    target.tvMobile = null;
    target.tvCustomer = null;
    target.etRemark = null;
    target.ryAddPic = null;
  }
}
