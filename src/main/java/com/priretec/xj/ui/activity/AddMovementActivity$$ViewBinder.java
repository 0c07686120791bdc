/*
 * Connects the movement activity's view fields to the views of its inflated layout and releases
 * them again. bind looks up each view by resource id in the source through the ButterKnife finder
 * and stores it, cast to the field's type, in the target. unbind sets each of those same fields
 * back to null. The target's fields must be reachable from this package, and bind has to run
 * before any activity code reads them, since they are null until then.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

/**
 * Implements ButterKnife's ViewBinder for the activity type or any subclass of it. It keeps no
 * state of its own, and every call works only on the target passed in.
 */
public class AddMovementActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.AddMovementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each pair of lines first finds the view by id in
    // the source and then casts it to the declared type of the target field.
    View view;
    // findRequiredView fails when the id has no view in the source, and the quoted field
    // description is what appears in that failure. A layout missing any of these twenty ids stops
    // binding at that id.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_back_location, "field 'ivBackLocation'");
    target.ivBackLocation = finder.castView(view, R.id.iv_back_location, "field 'ivBackLocation'");
    view = finder.findRequiredView(source, R.id.tv_location_desc, "field 'tvLocationDesc'");
    target.tvLocationDesc = finder.castView(view, R.id.tv_location_desc, "field 'tvLocationDesc'");
    view = finder.findRequiredView(source, R.id.tv_movement_time, "field 'tvMovementTime'");
    target.tvMovementTime = finder.castView(view, R.id.tv_movement_time, "field 'tvMovementTime'");
    view = finder.findRequiredView(source, R.id.ll_movement_time, "field 'llMovementTime'");
    target.llMovementTime = finder.castView(view, R.id.ll_movement_time, "field 'llMovementTime'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    // castView takes its result type from the field being assigned, here ImageView. The view
    // behind tv_distance must therefore be an ImageView, or the cast fails with the same
    // description.
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.ll_show_view, "field 'llShowView'");
    target.llShowView = finder.castView(view, R.id.ll_show_view, "field 'llShowView'");
    view = finder.findRequiredView(source, R.id.tv_movement_name, "field 'tvMovementName'");
    target.tvMovementName = finder.castView(view, R.id.tv_movement_name, "field 'tvMovementName'");
    view = finder.findRequiredView(source, R.id.ll_movement_name, "field 'llMovementName'");
    target.llMovementName = finder.castView(view, R.id.ll_movement_name, "field 'llMovementName'");
    view = finder.findRequiredView(source, R.id.et_movment_action, "field 'etMovmentAction'");
    target.etMovmentAction = finder.castView(view, R.id.et_movment_action, "field 'etMovmentAction'");
    view = finder.findRequiredView(source, R.id.slideLayout, "field 'slideLayout'");
    target.slideLayout = finder.castView(view, R.id.slideLayout, "field 'slideLayout'");
    view = finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tvToolRight1'");
    target.tvToolRight1 = finder.castView(view, R.id.tv_tool_right1, "field 'tvToolRight1'");
    view = finder.findRequiredView(source, R.id.tv_linkman_name, "field 'tvLinkmanName'");
    target.tvLinkmanName = finder.castView(view, R.id.tv_linkman_name, "field 'tvLinkmanName'");
    view = finder.findRequiredView(source, R.id.ll_linkman_name, "field 'llLinkmanName'");
    target.llLinkmanName = finder.castView(view, R.id.ll_linkman_name, "field 'llLinkmanName'");
    view = finder.findRequiredView(source, R.id.rl_linkman, "field 'rlLinkman'");
    target.rlLinkman = finder.castView(view, R.id.rl_linkman, "field 'rlLinkman'");
  }

  /**
   * Clears the same twenty fields that bind set, so the activity stops holding its views. After
   * this, any use of those fields in the target sees null.
   */
  @Override
  public void unbind(T target) {
    target.bmapView = null;
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.ivBackLocation = null;
    target.tvLocationDesc = null;
    target.tvMovementTime = null;
    target.llMovementTime = null;
    target.tvDistance = null;
    target.llShowView = null;
    target.tvMovementName = null;
    target.llMovementName = null;
    target.etMovmentAction = null;
    target.slideLayout = null;
    target.tvToolRight1 = null;
    target.tvLinkmanName = null;
    target.llLinkmanName = null;
    target.rlLinkman = null;
  }
}
