/*
 * Binds the map screen's view fields to the views in its layout through ButterKnife's Finder, and
 * releases them again. bind looks up each view by resource id with findRequiredView, then casts it
 * to the field's declared type with castView. The quoted field names are only labels for error
 * messages. unbind sets to null every field that bind assigned, so the activity stops holding its
 * views.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class AddMovementMapTActivity$$ViewBinder<T extends AddMovementMapTActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: find the required view by id in source, then cast it, so a layout
   * that lacks one of these ids or holds a view of a different type fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast target is the field's declared type, so R.id.bmapView must be a Baidu MapView in
    // the layout.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tvToolRight1'");
    target.tvToolRight1 = finder.castView(view, R.id.tv_tool_right1, "field 'tvToolRight1'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_back_location, "field 'ivBackLocation'");
    target.ivBackLocation = finder.castView(view, R.id.iv_back_location, "field 'ivBackLocation'");
    view = finder.findRequiredView(source, R.id.rv_address, "field 'rvAddress'");
    target.rvAddress = finder.castView(view, R.id.rv_address, "field 'rvAddress'");
    view = finder.findRequiredView(source, R.id.slideLayout, "field 'slideLayout'");
    // slideLayout is the last of ten lookups; unbind below clears the same ten fields.
    target.slideLayout = finder.castView(view, R.id.slideLayout, "field 'slideLayout'");
  }

  /**
   * Clears exactly the fields set in bind, so the same target can be bound again later.
   */
  @Override public void unbind(T target) {
    target.bmapView = null;
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.tvToolRight1 = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.ivBackLocation = null;
    target.rvAddress = null;
    target.slideLayout = null;
  }
}
