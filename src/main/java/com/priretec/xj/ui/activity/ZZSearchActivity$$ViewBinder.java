/*
 * Binds five views from the inflated source to the activity's fields by resource id, casting each
 * to the field's type, and unbind clears the same five fields so the activity stops holding them.
 * The activity uses these fields without null checks, so bind must run before its setup and
 * listeners.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class ZZSearchActivity$$ViewBinder<T extends ZZSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each view is only needed until it is cast and
    // stored.
    View view;
    // The quoted field name is used in the error ButterKnife raises if this required id is not
    // found in the source.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = (EditText) finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = (SmartRefreshLayout) finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.rv_customer, "field 'rv_customer'");
    target.rv_customer = (RecyclerView) finder.castView(view, R.id.rv_customer, "field 'rv_customer'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set.
    target.toolbar = null;
    target.tvToolTitle = null;
    target.search_et = null;
    target.srl = null;
    target.rv_customer = null;
  }
}
