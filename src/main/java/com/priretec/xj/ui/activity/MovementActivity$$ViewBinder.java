/*
 * Connects MovementActivity's three view fields to views in the given source. bind looks up each
 * field's view by resource id through the ButterKnife Finder and casts it to the field's type, and
 * unbind sets the fields back to null. findRequiredView fails with a message naming the field when
 * an id is absent, so the layout must contain all three ids.
 */
package com.priretec.xj.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class MovementActivity$$ViewBinder<T extends MovementActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tl_order_center, "field 'tlOrderCenter'");
    target.tlOrderCenter = finder.castView(view, R.id.tl_order_center, "field 'tlOrderCenter'");
    view = finder.findRequiredView(source, R.id.vp_order_center, "field 'vpOrderCenter'");
    target.vpOrderCenter = finder.castView(view, R.id.vp_order_center, "field 'vpOrderCenter'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to its views once it is unbound.
    target.toolbar = null;
    target.tlOrderCenter = null;
    target.vpOrderCenter = null;
  }
}
