/*
 * Wires the views of a MyMovementListActivity layout into the activity's fields and clears them
 * again. bind looks up each required view by id in the source through the Finder and casts it to
 * the field's type. unbind sets the same seven fields to null, so the fields hold views only
 * between the two calls.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class MyMovementListActivity$$ViewBinder<T extends MyMovementListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // listed here must exist in the inflated layout.
    target.tvToolTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.etSearchContent = finder.castView((View) finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'"), R.id.etSearchContent, "field 'etSearchContent'");
    target.tvToolRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
    target.ivToolMore = finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rvOrderCenter = finder.castView((View) finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'"), R.id.rv_order_center, "field 'rvOrderCenter'");
    // srl gets the refresh layout whose listener the activity attaches in initListener.
    target.srl = finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments, any use of the view fields would throw a NullPointerException.
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.rvOrderCenter = null;
    target.srl = null;
  }
}
