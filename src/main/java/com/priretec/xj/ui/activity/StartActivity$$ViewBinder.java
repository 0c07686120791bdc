/*
 * Binds StartActivity's skip view into tv_skip_ads by resource id, throwing if the layout lacks
 * it, and nulls the field on unbind; the activity attaches its own click listener.
 */
package com.priretec.xj.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class StartActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.StartActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_skip_ads, "field 'tv_skip_ads'");
    target.tv_skip_ads = finder.castView(view, R.id.tv_skip_ads, "field 'tv_skip_ads'");
  }

  @Override public void unbind(T target) {
    target.tv_skip_ads = null;
  }
}
