/*
 * Binds the to-do fragment's RecyclerView, SmartRefreshLayout and empty-state TextView from its
 * layout, and nulls all three on unbind.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class HaveToDoOrderCenterListFragment$$ViewBinder<T extends HaveToDoOrderCenterListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
        target.rvOrderCenter = (RecyclerView) finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
        view = (View) finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = (SmartRefreshLayout) finder.castView(view, R.id.srl, "field 'srl'");
        view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    @Override
    public void unbind(T target) {
        target.rvOrderCenter = null;
        target.srl = null;
        target.tvEmpty = null;
    }
}
