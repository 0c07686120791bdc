/*
 * Connects MovementListMapActivity's four view fields to views found by resource id in the source,
 * casting each through the ButterKnife Finder: the toolbar image, tab strip, more-button and
 * non-swipeable pager. findRequiredView fails with a message naming the field when an id is
 * missing, so the layout must hold all four. unbind nulls the same four fields so the activity
 * stops holding its views.
 */
package com.priretec.xj.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.view.NoScrollViewPager;

public class MovementListMapActivity$$ViewBinder<T extends MovementListMapActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tl_order_center, "field 'tlOrderCenter'");
    target.tlOrderCenter = finder.castView(view, R.id.tl_order_center, "field 'tlOrderCenter'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.vp_order_center, "field 'vpOrderCenter'");
    target.vpOrderCenter = finder.castView(view, R.id.vp_order_center, "field 'vpOrderCenter'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tlOrderCenter = null;
    target.ivToolMore = null;
    target.vpOrderCenter = null;
  }
}
