/*
 * Binds the statistics screen's web view, title text and toolbar from the layout into its fields,
 * and sends clicks on the choose button to onViewClicked through a debouncing listener. bind must
 * run before the activity touches those fields. unbind clears the three fields again but leaves
 * the click listener on the button.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class TongJiActivity$$ViewBinder<T extends TongJiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout that lacks one of these ids fails during bind instead
    // of leaving the field null.
    target.webview = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.web_view, "field 'webview'"),
        R.id.web_view, "field 'webview'");
    target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title,
        "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar, "field 'toolbar'");
    ((View) finder.findRequiredView(source, R.id.btn_chooce, "method 'onViewClicked'"))
        .setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(View view) {
            target.onViewClicked(view);
          }
        });
  }

  @Override public void unbind(T target) {
    target.webview = null;
    target.tvToolTitle = null;
    target.toolbar = null;
  }
}
