/*
 * Generated ButterKnife binder that binds MovementMapFragment's required map view from its layout
 * and clears the field on unbind; a missing id or a wrong view type makes binding throw.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.priretec.xj.R;

public class MovementMapFragment$$ViewBinder<T extends com.priretec.xj.ui.fragment.MovementMapFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
  }

  @Override
  public void unbind(T target) {
    target.bmapView = null;
  }
}
