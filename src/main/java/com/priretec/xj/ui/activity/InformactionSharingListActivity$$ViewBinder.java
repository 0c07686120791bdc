/*
 * Attaches InformactionSharingListActivity's views to its fields through ButterKnife: bind finds
 * each required id in source, casts it to the field's type and stores it, and unbind sets the same
 * four fields back to null. A missing id fails the bind. The field named toolbar is cast to
 * ImageView, matching its declaration in the activity.
 */
package com.priretec.xj.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class InformactionSharingListActivity$$ViewBinder<T extends InformactionSharingListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.toolbar = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tlOrderCenter = (TabLayout) finder.castView((View) finder.findRequiredView(source, R.id.tl_order_center, "field 'tlOrderCenter'"), R.id.tl_order_center, "field 'tlOrderCenter'");
    target.vpOrderCenter = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.vp_order_center, "field 'vpOrderCenter'"), R.id.vp_order_center, "field 'vpOrderCenter'");
    target.ivToolMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.tlOrderCenter = null;
    target.vpOrderCenter = null;
    target.ivToolMore = null;
  }
}
