/*
 * Binds the sign-in screen's layout views into a SignActivity's fields and sends taps on the
 * back-to-location button and the three sign buttons to the activity's single onClick method. bind
 * looks up each view by resource id, and ButterKnife throws with the quoted description if one is
 * missing. It then casts the view to the field's type and, for the four clickable views, attaches
 * a debouncing listener. unbind clears the same ten fields. bind must run after the layout is set
 * and before the activity reads any of these fields.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baidu.mapapi.map.MapView;
import com.priretec.xj.R;
import com.priretec.xj.view.SignInView;

public class SignActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.SignActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn'");
    target.ivSignIn = finder.castView(view, R.id.iv_sign_in, "field 'ivSignIn'");
    // The one lookup result is both stored in the field and given the listener, so the click
    // handler sits on exactly the bound view.
    view = finder.findRequiredView(source, R.id.iv_back_location, "field 'ivBackLocation' and method 'onClick'");
    target.ivBackLocation = finder.castView(view, R.id.iv_back_location, "field 'ivBackLocation'");
    // DebouncingOnClickListener drops a repeat tap that arrives before the first tap's handling
    // has passed; the 5-second guard in SignActivity.onClick is a separate, longer block.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.bmapView, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.sign0, "field 'sign0' and method 'onClick'");
    target.sign0 = finder.castView(view, R.id.sign0, "field 'sign0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sign1, "field 'sign1' and method 'onClick'");
    target.sign1 = finder.castView(view, R.id.sign1, "field 'sign1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // sign_layout gets no click listener here; the activity attaches its own in initListener.
    view = finder.findRequiredView(source, R.id.sign_layout, "field 'sign_layout'");
    target.sign_layout = finder.castView(view, R.id.sign_layout, "field 'sign_layout'");
    view = finder.findRequiredView(source, R.id.sign2, "field 'sign2' and method 'onClick'");
    target.sign2 = finder.castView(view, R.id.sign2, "field 'sign2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.ivSignIn = null;
    target.ivBackLocation = null;
    target.mapView = null;
    target.sign0 = null;
    target.sign1 = null;
    target.sign_layout = null;
    target.sign2 = null;
  }
}
