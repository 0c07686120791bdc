/*
 * Connects MsgInfoActivity's seven view fields to views found by resource id in the source: the
 * web view, toolbar, toolbar title, type icon, and the title, sender and time labels. Each view is
 * cast through the ButterKnife Finder to its field's type. bind stops with an error naming the
 * field if any id is missing from the layout. unbind clears all seven fields to null so the
 * activity releases its views.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class MsgInfoActivity$$ViewBinder<T extends MsgInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webview'");
    target.webview = finder.castView(view, R.id.web_view, "field 'webview'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // Each description string names its target field, so a lookup or cast failure points at the
    // exact field whose view was missing or of the wrong type.
    view = finder.findRequiredView(source, R.id.iv_order_type, "field 'iv_order_type'");
    target.iv_order_type = finder.castView(view, R.id.iv_order_type, "field 'iv_order_type'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
  }

  @Override
  public void unbind(T target) {
    target.webview = null;
    target.tvToolTitle = null;
    target.toolbar = null;
    target.iv_order_type = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_time = null;
  }
}
