/*
 * Connects eight views of MyMovementFragment to its fields: the two month paging buttons, the
 * month title, the calendar, the day list, tvAddMovement, the llMovmentList row and the back
 * image. bind looks up each view by id in the inflated layout and casts it to the field's type,
 * and unbind sets every field back to null.
 */
package com.priretec.xj.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.necer.calendar.MonthCalendar;
import com.priretec.xj.R;

public class MyMovementFragment$$ViewBinder<T extends MyMovementFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the layout, and each cast throws if the view
    // has another class; the quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.time_minus, "field 'timeMinus'");
    target.timeMinus = (LinearLayout) finder.castView(view, R.id.time_minus, "field 'timeMinus'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.time_add, "field 'timeAdd'");
    target.timeAdd = (LinearLayout) finder.castView(view, R.id.time_add, "field 'timeAdd'");
    view = finder.findRequiredView(source, R.id.monthCalendar, "field 'monthCalendar'");
    target.monthCalendar = (MonthCalendar) finder.castView(view, R.id.monthCalendar, "field 'monthCalendar'");
    view = finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
    target.rvOrderCenter = (RecyclerView) finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
    view = finder.findRequiredView(source, R.id.tv_add_movement, "field 'tvAddMovement'");
    target.tvAddMovement = (ImageView) finder.castView(view, R.id.tv_add_movement, "field 'tvAddMovement'");
    view = finder.findRequiredView(source, R.id.ll_movment_list, "field 'llMovmentList'");
    target.llMovmentList = (LinearLayout) finder.castView(view, R.id.ll_movment_list, "field 'llMovmentList'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = (ImageView) finder.castView(view, R.id.img_back, "field 'imgBack'");
  }

  @Override
  public void unbind(T target) {
    target.timeMinus = null;
    target.tvTime = null;
    target.timeAdd = null;
    target.monthCalendar = null;
    target.rvOrderCenter = null;
    target.tvAddMovement = null;
    target.llMovmentList = null;
    target.imgBack = null;
  }
}
