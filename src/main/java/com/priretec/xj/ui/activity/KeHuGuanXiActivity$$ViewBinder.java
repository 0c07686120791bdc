/*
 * Connects the customer-relation screen's eight view fields to the views with matching resource
 * ids, and clears them again. For each field, bind looks up the id in the source through the
 * finder and casts the view to the field's type. The quoted text names the field in the error
 * ButterKnife raises when a required view is missing. unbind nulls the same eight fields.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class KeHuGuanXiActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.KeHuGuanXiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fields are assigned in this fixed order, and every lookup is required, so a layout without
    // any of these ids stops binding at that id.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tv_tool_right1'");
    target.tv_tool_right1 = finder.castView(view, R.id.tv_tool_right1, "field 'tv_tool_right1'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.address_list, "field 'address_list'");
    target.address_list = finder.castView(view, R.id.address_list, "field 'address_list'");
    view = finder.findRequiredView(source, R.id.totalDanShu, "field 'totalDanShu'");
    target.totalDanShu = finder.castView(view, R.id.totalDanShu, "field 'totalDanShu'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvToolTitle = null;
    target.ivToolMore = null;
    target.tvToolRight = null;
    target.tv_tool_right1 = null;
    target.refreshLayout = null;
    target.address_list = null;
    target.totalDanShu = null;
  }
}
