/*
 * Binds PhotoOrderViewActivity's toolbar views, the picture pager and the save-confirmation text
 * through ButterKnife, and nulls them again in unbind. Each lookup fails with the quoted name if
 * the id is missing or the view has the wrong type. Only the more icon gets a click handler, which
 * is routed to the activity's onViewClicked.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;
import com.priretec.xj.view.PicViewPager;

public class PhotoOrderViewActivity$$ViewBinder<T extends PhotoOrderViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore' and method 'onViewClicked'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    // DebouncingOnClickListener ignores repeat taps that arrive before its re-enable runs on the
    // main thread, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.vp_pic, "field 'vpPic'");
    target.vpPic = finder.castView(view, R.id.vp_pic, "field 'vpPic'");
    view = finder.findRequiredView(source, R.id.tv_show_save_success, "field 'tvShowSaveSuccess'");
    target.tvShowSaveSuccess = finder.castView(view, R.id.tv_show_save_success, "field 'tvShowSaveSuccess'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same six fields that bind assigns.
    target.tvToolTitle = null;
    target.ivToolMore = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.vpPic = null;
    target.tvShowSaveSuccess = null;
  }
}
