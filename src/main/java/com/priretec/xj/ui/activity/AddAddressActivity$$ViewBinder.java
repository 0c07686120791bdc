/*
 * Binds the five views the add-address screen uses by finding each id in the inflated layout and
 * casting it to the field's declared type, then clears the same fields on unbind. The lookups are
 * all required, so a layout missing any of these ids fails during binding, not later when the
 * activity uses the field.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws if the id is absent, and the quoted field name is put in that error
    // so the failing binding can be identified.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = (TextView) finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.choose_customer, "field 'choose_customer'");
    target.choose_customer = (ImageView) finder.castView(view, R.id.choose_customer, "field 'choose_customer'");
    view = finder.findRequiredView(source, R.id.select_address_tv, "field 'select_address_tv'");
    target.select_address_tv = (TextView) finder.castView(view, R.id.select_address_tv, "field 'select_address_tv'");
  }

  @Override
  public void unbind(T target) {
    // Sets each field that bind assigned back to null, so the activity no longer holds references
    // to the views.
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.choose_customer = null;
    target.select_address_tv = null;
  }
}
