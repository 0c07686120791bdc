/*
 * Generated ButterKnife binder that copies three views from the inflated search layout into
 * HotAndHisSearchFragment's package-private fields on bind and clears them on unbind. The fragment
 * drives it through ButterKnife.bind and ButterKnife.unbind.
 */
package com.priretec.xj.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class HotAndHisSearchFragment$$ViewBinder<T extends com.priretec.xj.ui.fragment.HotAndHisSearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and castView fails when the view does not
    // match the field type (tvDelHisSearch is an ImageView). The quoted string only labels the
    // field in that error.
    view = finder.findRequiredView(source, R.id.rv_hot_search_list, "field 'rvHotSearchList'");
    target.rvHotSearchList = finder.castView(view, R.id.rv_hot_search_list, "field 'rvHotSearchList'");
    view = finder.findRequiredView(source, R.id.tv_del_his_search, "field 'tvDelHisSearch'");
    target.tvDelHisSearch = finder.castView(view, R.id.tv_del_his_search, "field 'tvDelHisSearch'");
    view = finder.findRequiredView(source, R.id.rv_his_search_list, "field 'rvHisSearchList'");
    target.rvHisSearchList = finder.castView(view, R.id.rv_his_search_list, "field 'rvHisSearchList'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references releases the destroyed view tree.
    target.rvHotSearchList = null;
    target.tvDelHisSearch = null;
    target.rvHisSearchList = null;
  }
}
