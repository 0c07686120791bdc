/*
 * Connects the customer list fragment's view fields to its inflated layout. bind looks up each
 * view by id in the source and stores it on the target, cast to the field's type. unbind clears
 * the same seven fields. The quoted field names are only descriptions that the finder uses in its
 * error messages.
 */
package com.priretec.xj.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;
import com.priretec.xj.view.SideBar;

public class FragmentCustomerList$$ViewBinder<T extends FragmentCustomerList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local holds each found view before it is cast. Every lookup is a required one, so
    // a layout that lacks any of these ids fails binding rather than leaving a field null.
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = finder.findRequiredView(source, R.id.customer_list, "field 'customer_list'");
    target.customer_list = finder.castView(view, R.id.customer_list, "field 'customer_list'");
    view = finder.findRequiredView(source, R.id.dis_sidrbar, "field 'mSidBar'");
    target.mSidBar = finder.castView(view, R.id.dis_sidrbar, "field 'mSidBar'");
    view = finder.findRequiredView(source, R.id.dis_dialog, "field 'dialog'");
    target.dialog = finder.castView(view, R.id.dis_dialog, "field 'dialog'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.addCustomer, "field 'addCustomer'");
    target.addCustomer = finder.castView(view, R.id.addCustomer, "field 'addCustomer'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every reference stops the fragment from holding its old views after the view
    // hierarchy is gone; the fields stay null until the next bind.
    target.search = null;
    target.refresh_layout = null;
    target.customer_list = null;
    target.mSidBar = null;
    target.dialog = null;
    target.tvEmpty = null;
    target.addCustomer = null;
  }
}
