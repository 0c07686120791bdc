/*
 * Fills the five WorkerOrderActivity fields (tabs, pager, close icon, add icon and filter button)
 * from its layout with ButterKnife. Every lookup is required, so a layout missing any of these ids
 * fails at bind. No click listeners are set here; the activity attaches its own in initListener,
 * which needs these fields already bound.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class WorkerOrderActivity$$ViewBinder<T extends WorkerOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tl_work_order, "field 'tlWorkOrder'");
    target.tlWorkOrder = finder.castView(view, R.id.tl_work_order, "field 'tlWorkOrder'");
    view = finder.findRequiredView(source, R.id.vp_work_order, "field 'vpWorkOrder'");
    target.vpWorkOrder = finder.castView(view, R.id.vp_work_order, "field 'vpWorkOrder'");
    view = finder.findRequiredView(source, R.id.cancel_img, "field 'cancel_img'");
    target.cancel_img = finder.castView(view, R.id.cancel_img, "field 'cancel_img'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'iv_more'");
    target.iv_more = finder.castView(view, R.id.iv_more, "field 'iv_more'");
    view = finder.findRequiredView(source, R.id.btn_chooce, "field 'btn_chooce'");
    target.btn_chooce = finder.castView(view, R.id.btn_chooce, "field 'btn_chooce'");
  }

  @Override
  public void unbind(T target) {
    target.tlWorkOrder = null;
    target.vpWorkOrder = null;
    target.cancel_img = null;
    target.iv_more = null;
    target.btn_chooce = null;
  }
}
