/*
 * Attaches HospitalInfoActivity's views to its fields and click handlers through ButterKnife. bind
 * looks up each view by id in source, casts it and stores it on the target, then routes clicks on
 * two more views to the target's onViewClicked; unbind clears the same eight fields. Every lookup
 * is required, so a layout missing any of these ids fails the bind instead of leaving a null
 * field.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class HospitalInfoActivity$$ViewBinder<T extends HospitalInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
    target.tv_tool_right1 = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tv_tool_right1'"), R.id.tv_tool_right1, "field 'tv_tool_right1'");
    target.ivToolMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.address_list = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.address_list, "field 'address_list'"), R.id.address_list, "field 'address_list'");
    target.customerName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customerName, "field 'customerName'"), R.id.customerName, "field 'customerName'");
    ((View) finder.findRequiredView(source, R.id.keHuGuanXi, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    ((View) finder.findRequiredView(source, R.id.qiTaGongSiShebei, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.tv_tool_right1 = null;
    target.ivToolMore = null;
    target.refreshLayout = null;
    target.address_list = null;
    target.customerName = null;
  }
}
