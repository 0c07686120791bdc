/*
 * Connects ShowFragmentActivity's six view fields to its inflated layout by id, casting each found
 * view to its field's type. No click listeners are set here; the activity attaches its own
 * listener to the right-hand toolbar text in initListener. unbind nulls the same six fields that
 * bind assigns.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ShowFragmentActivity$$ViewBinder<T extends ShowFragmentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup requires its view to exist under source. The description string names the field
   * that ButterKnife reports when an id is missing.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // fv_fragment_show is the container where the activity adds its single fragment.
    view = finder.findRequiredView(source, R.id.fv_fragment_show, "field 'fvFragmentShow'");
    target.fvFragmentShow = finder.castView(view, R.id.fv_fragment_show, "field 'fvFragmentShow'");
  }

  /**
   * The nulled fields match the six assigned in bind, one for one.
   */
  @Override public void unbind(T target) {
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.fvFragmentShow = null;
  }
}
