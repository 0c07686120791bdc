/*
 * Copies the seven views ButterKnife finds by resource id into the matching fields of a
 * LogisticsChooseActivity, and clears them again. bind must run before any code reads those
 * fields, and unbind sets every one of them back to null.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class LogisticsChooseActivity$$ViewBinder<T extends LogisticsChooseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which throws when the layout lacks that id, and
   * then castView, which throws when the view has another type. The quoted field name goes into
   * that error message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvTacitlyApproveLogisticsList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_tacitly_approve_logistics_list, "field 'rvTacitlyApproveLogisticsList'"), R.id.rv_tacitly_approve_logistics_list, "field 'rvTacitlyApproveLogisticsList'");
    target.rvAllLogisticsList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_all_logistics_list, "field 'rvAllLogisticsList'"), R.id.rv_all_logistics_list, "field 'rvAllLogisticsList'");
    target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.etSearchContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'"), R.id.etSearchContent, "field 'etSearchContent'");
    target.tvToolRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
    target.ivToolMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  /**
   * Drops the view references, so the activity no longer holds them after unbinding and later
   * reads of these fields get null.
   */
  @Override
  public void unbind(T target) {
    target.rvTacitlyApproveLogisticsList = null;
    target.rvAllLogisticsList = null;
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
  }
}
