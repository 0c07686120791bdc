/*
 * Wires the product-list fragment's view fields: bind looks up each of five views by resource ID
 * in the given source and casts it into the matching field of the target, and unbind clears those
 * same fields so the target no longer refers to the views.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class FragmentProductList$$ViewBinder<T extends FragmentProductList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these IDs makes binding fail instead
    // of leaving the field null; the quoted string names the field in that failure message.
    view = (View) finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = (EditText) finder.castView(view, R.id.search, "field 'search'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = (View) finder.findRequiredView(source, R.id.trade_list, "field 'trade_list'");
    target.trade_list = (ListView) finder.castView(view, R.id.trade_list, "field 'trade_list'");
    view = (View) finder.findRequiredView(source, R.id.product_list, "field 'product_list'");
    target.product_list = (ListView) finder.castView(view, R.id.product_list, "field 'product_list'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (ImageView) finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    target.search = null;
    target.refresh_layout = null;
    target.trade_list = null;
    target.product_list = null;
    target.toolbar = null;
  }
}
