/*
 * Finds the sign-in screen's views in the source by id with ButterKnife and stores each in the
 * matching field of the fragment. The two image buttons and three sign views are also wired to the
 * fragment's single onViewClicked handler, which tells them apart by id. The map view and the sign
 * layout are bound as fields only, with no click handler here. unbind clears the same seven
 * fields, so the fragment holds no view references after unbinding.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class SignInFragment$$ViewBinder<T extends SignInFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each cast must follow its own find before the next
    // find replaces it.
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted text names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_sign_in, "field 'ivSignIn' and method 'onViewClicked'");
    target.ivSignIn = finder.castView(view, R.id.iv_sign_in, "field 'ivSignIn'");
    // Taps go through ButterKnife's debouncing listener before reaching the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back_location, "field 'ivBackLocation' and method 'onViewClicked'");
    target.ivBackLocation = finder.castView(view, R.id.iv_back_location, "field 'ivBackLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound only as a field; the fragment drives the map itself.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
    target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
    view = finder.findRequiredView(source, R.id.sign0, "field 'sign0' and method 'onViewClicked'");
    target.sign0 = finder.castView(view, R.id.sign0, "field 'sign0'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.sign1, "field 'sign1' and method 'onViewClicked'");
    target.sign1 = finder.castView(view, R.id.sign1, "field 'sign1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // No click handler is attached here; the fragment gives this layout its own listener in
    // initListener.
    view = finder.findRequiredView(source, R.id.sign_layout, "field 'sign_layout'");
    target.sign_layout = finder.castView(view, R.id.sign_layout, "field 'sign_layout'");
    view = finder.findRequiredView(source, R.id.sign2, "field 'sign2' and method 'onViewClicked'");
    target.sign2 = finder.castView(view, R.id.sign2, "field 'sign2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.ivSignIn = null;
    target.ivBackLocation = null;
    target.bmapView = null;
    target.sign0 = null;
    target.sign1 = null;
    target.sign_layout = null;
    target.sign2 = null;
  }
}
