/*
 * Fills a ReportInfoActivity's view fields from its report detail layout. bind looks up each
 * required view by layout id in the given source, casts it to the field's declared type and
 * assigns it. unbind sets the same eight fields back to null. bind has to run before the activity
 * reads any of these fields.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ReportInfoActivity$$ViewBinder<T extends ReportInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup, and castView turns each one into the type of the field it
    // is assigned to.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.tvDate, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tvDate, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvReporter, "field 'tvReporter'");
    target.tvReporter = finder.castView(view, R.id.tvReporter, "field 'tvReporter'");
    // The activity declares tvContent as an EditText, so the view at this id has to be editable
    // for the cast to succeed.
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields bind set, so the activity holds no views after unbinding and later
    // callbacks find them null.
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvReporter = null;
    target.tvContent = null;
    target.recyclerView = null;
  }
}
