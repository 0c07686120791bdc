/*
 * Assigns the report-list fragment's three view fields: bind finds each view by resource ID in the
 * source and casts it into the target's field, and it fails if a required ID is missing. unbind
 * sets the same three fields back to null.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class FragmentReportList$$ViewBinder<T extends FragmentReportList> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refresh_layout'");
    target.refresh_layout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refresh_layout'");
    view = (View) finder.findRequiredView(source, R.id.customer_list, "field 'customer_list'");
    target.customer_list = (ListView) finder.castView(view, R.id.customer_list, "field 'customer_list'");
    // The field tvEmpty takes the view with ID tv_empty; the quoted name in the failure message
    // follows the field, not the ID.
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.refresh_layout = null;
    target.customer_list = null;
    target.tvEmpty = null;
  }
}
