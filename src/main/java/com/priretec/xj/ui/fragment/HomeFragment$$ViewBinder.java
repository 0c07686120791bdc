/*
 * Connects HomeFragment's view fields to the views in its inflated layout and routes clicks back
 * to it. bind looks up each id in source through the finder, casts the view to the field's type
 * and stores it on the target. The sign-in, back-to-location and call buttons also get a listener
 * that forwards to the fragment's single onViewClicked, which tells them apart by id. unbind
 * clears every field that bind set.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.priretec.xj.R;

public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup, so each listener is attached to the view that was just
    // stored in the matching field.
    View view;
    view = finder.findRequiredView(source, R.id.tv_location_desc, "field 'tvLocationDesc'");
    target.tvLocationDesc = finder.castView(view, R.id.tv_location_desc, "field 'tvLocationDesc'");
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    // The description names both the field and the click method because this one view serves both,
    // and it describes what needed the view if the lookup fails.
    view = finder.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn' and method 'onViewClicked'");
    target.ivSignIn = finder.castView(view, R.id.iv_sign_in, "field 'ivSignIn'");
    // ButterKnife's DebouncingOnClickListener drops a click that follows another too closely,
    // before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_location, "field 'ivBackLocation' and method 'onViewClicked'");
    target.ivBackLocation = finder.castView(view, R.id.iv_back_location, "field 'ivBackLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onViewClicked'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'");
    target.bottom_ll = finder.castView(view, R.id.bottom_ll, "field 'bottom_ll'");
  }

  /**
   * Nulls the same fields bind assigned, so the fragment stops referencing its views once they are
   * released.
   */
  @Override
  public void unbind(T target) {
    target.tvLocationDesc = null;
    target.tvDistance = null;
    target.tvDetail = null;
    target.ivSignIn = null;
    target.ivBackLocation = null;
    target.bmapView = null;
    target.callPhone = null;
    target.bottom_ll = null;
  }
}
