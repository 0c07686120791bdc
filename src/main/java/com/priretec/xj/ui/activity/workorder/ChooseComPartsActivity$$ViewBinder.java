/*
 * Binds the views of the parts-choosing screen to the activity's fields, wires two click handlers,
 * and clears those fields again on unbind. bind looks up each view by resource id through the
 * finder, which raises an error if the view is absent, casts it to the field's type and stores it
 * on the target; unbind sets the same nine fields back to null.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class ChooseComPartsActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.workorder.ChooseComPartsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The description string passed with each lookup only labels the field (and method) in the error
   * raised when an id is missing or a cast fails; view is reused as a scratch variable for every
   * lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // Both clickable views, the right toolbar text and versionTv, route to the single
    // onViewClicked, which tells them apart by view id; the debouncing listener drops a click that
    // follows too closely on an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
    target.srl = finder.castView(view, R.id.srl, "field 'srl'");
    view = finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'");
    target.rvCustomer = finder.castView(view, R.id.rv_customer, "field 'rvCustomer'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    view = finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.et_search_content, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view = finder.findRequiredView(source, R.id.versionTv, "field 'versionTv' and method 'onViewClicked'");
    target.versionTv = finder.castView(view, R.id.versionTv, "field 'versionTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.tvToolTitle = null;
    target.toolbar = null;
    target.tvToolRight = null;
    target.srl = null;
    target.rvCustomer = null;
    target.tvEmpty = null;
    target.etSearchContent = null;
    target.tvSearch = null;
    target.versionTv = null;
  }
}
