/*
 * Connects ReportFragment's annotated fields to views in its inflated layout. bind finds each
 * required id in source, casts it to the field's type and assigns it. It also attaches a click
 * forwarder to the date text. unbind clears the same nine fields so the fragment no longer holds
 * the views. bind must run after the layout exists and before initView reads any field.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class ReportFragment$$ViewBinder<T extends ReportFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted description goes into that
    // error. The single lookup serves both the tvDate field and its click binding.
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'tvDate'");
    // The debouncing listener collapses rapid repeat taps into one, so a burst of taps opens a
    // single date picker through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDate = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_date, "field 'llDate'"), R.id.ll_date, "field 'llDate'");
    target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.llTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'");
    target.tvReporter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_reporter, "field 'tvReporter'"), R.id.tv_reporter, "field 'tvReporter'");
    target.etContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'"), R.id.et_content, "field 'etContent'");
    target.scrollView = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'scrollView'"), R.id.scroll, "field 'scrollView'");
    target.tvContentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content_count, "field 'tvContentCount'"), R.id.tv_content_count, "field 'tvContentCount'");
    target.radioGroup_type = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.radioGroup_type, "field 'radioGroup_type'"), R.id.radioGroup_type, "field 'radioGroup_type'");
  }

  /**
   * Clears exactly the fields set in bind, so any field added there must also be nulled here.
   */
  @Override public void unbind(T target) {
    target.tvDate = null;
    target.llDate = null;
    target.tvTime = null;
    target.llTime = null;
    target.tvReporter = null;
    target.etContent = null;
    target.scrollView = null;
    target.tvContentCount = null;
    target.radioGroup_type = null;
  }
}
