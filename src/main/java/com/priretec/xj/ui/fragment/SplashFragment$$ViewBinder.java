/*
 * Binds the required skip-ads text view of the splash screen into its fragment field and clears it
 * again on unbind.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class SplashFragment$$ViewBinder<T extends SplashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_skip_ads, "field 'tv_skip_ads'");
    target.tv_skip_ads = finder.castView(view, R.id.tv_skip_ads, "field 'tv_skip_ads'");
  }

  @Override
  public void unbind(T target) {
    target.tv_skip_ads = null;
  }
}
