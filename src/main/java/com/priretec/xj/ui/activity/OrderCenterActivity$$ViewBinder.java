/*
 * Assigns the five views of an OrderCenterActivity layout to its fields and clears them again.
 * bind finds each required view by id and casts it to the field's declared type, so the view under
 * each id must fit that type. unbind nulls the same five fields.
 */
package com.priretec.xj.ui.activity;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderCenterActivity$$ViewBinder<T extends OrderCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tlOrderCenter = finder.castView((View) finder.findRequiredView(source, R.id.tl_order_center, "field 'tlOrderCenter'"), R.id.tl_order_center, "field 'tlOrderCenter'");
    target.ivToolMore = finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
    target.vpOrderCenter = finder.castView((View) finder.findRequiredView(source, R.id.vp_order_center, "field 'vpOrderCenter'"), R.id.vp_order_center, "field 'vpOrderCenter'");
    target.llScreen = finder.castView((View) finder.findRequiredView(source, R.id.ll_screen, "field 'llScreen'"), R.id.ll_screen, "field 'llScreen'");
    // toolbar is cast to the activity's field type, which is an ImageView rather than a Toolbar.
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.tlOrderCenter = null;
    target.ivToolMore = null;
    target.vpOrderCenter = null;
    target.llScreen = null;
    target.toolbar = null;
  }
}
