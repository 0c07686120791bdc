/*
 * Binds the views of a MyQRcodeActivity layout to its fields and routes two button clicks to the
 * activity. bind looks up each required view by id and casts it to the field's type. For save_qr
 * and tv_share it also installs a debouncing listener that forwards the click to onViewClicked,
 * which tells the two apart by view id. unbind clears all nine fields but leaves the listeners on
 * the views.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class MyQRcodeActivity$$ViewBinder<T extends MyQRcodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvToolTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolRight = finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
    target.head_img = finder.castView((View) finder.findRequiredView(source, R.id.head_img, "field 'head_img'"), R.id.head_img, "field 'head_img'");
    target.userName = finder.castView((View) finder.findRequiredView(source, R.id.userName, "field 'userName'"), R.id.userName, "field 'userName'");
    target.yq_code = finder.castView((View) finder.findRequiredView(source, R.id.yq_code, "field 'yq_code'"), R.id.yq_code, "field 'yq_code'");
    // One local holds each clickable view because it is needed both for the field and for
    // attaching the listener.
    View view;
    view = finder.findRequiredView(source, R.id.save_qr, "field 'save_qr' and method 'onViewClicked'");
    target.save_qr = finder.castView(view, R.id.save_qr, "field 'save_qr'");
    // DebouncingOnClickListener ignores further clicks until it resets, so quick repeated taps
    // reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // target is final so this anonymous listener can capture it.
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onViewClicked'");
    target.tv_share = finder.castView(view, R.id.tv_share, "field 'tv_share'");
    // Same routing as save_qr; onViewClicked decides by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.qrcode_img = finder.castView((View) finder.findRequiredView(source, R.id.qrcode_img, "field 'qrcode_img'"), R.id.qrcode_img, "field 'qrcode_img'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners stay on the views and still refer to
    // target.
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.head_img = null;
    target.userName = null;
    target.yq_code = null;
    target.save_qr = null;
    target.tv_share = null;
    target.qrcode_img = null;
  }
}
