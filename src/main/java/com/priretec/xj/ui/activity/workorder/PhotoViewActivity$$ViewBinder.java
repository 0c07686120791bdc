/*
 * Fills the PhotoViewActivity fields from its layout with ButterKnife and sends clicks on the
 * download icon to the activity's onViewClicked. bind must run before the activity touches these
 * fields, because initView and setPicTitle use them directly, and unbind clears the same six
 * fields.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;
import com.priretec.xj.view.PicViewPager;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    // Only this view gets a click listener. ButterKnife's debouncing listener drops a click that
    // comes in quick succession after another, so a fast double tap does not start two saves.
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore' and method 'onViewClicked'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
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
    // After unbind the activity must not reach these fields again, since each one is now null.
    target.tvToolTitle = null;
    target.ivToolMore = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.vpPic = null;
    target.tvShowSaveSuccess = null;
  }
}
