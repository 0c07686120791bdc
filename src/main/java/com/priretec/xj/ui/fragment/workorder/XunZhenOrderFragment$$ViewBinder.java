/*
 * Connects the fragment's view fields to the inflated layout for ButterKnife and releases them
 * again. bind looks up each required id in the source view, casts it to the field's type and
 * stores it on the target. unbind sets the same five fields back to null, so fragment code must
 * not touch them after unbinding.
 */
package com.priretec.xj.ui.fragment.workorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class XunZhenOrderFragment$$ViewBinder<T extends XunZhenOrderFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with the quoted field description when the id is absent, so the
        // layout must contain every one of these ids.
        target.srl = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'");
        target.rvWorkOrder = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_work_order, "field 'rvWorkOrder'"), R.id.rv_work_order, "field 'rvWorkOrder'");
        target.tvEmpty = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'"), R.id.tv_empty, "field 'tvEmpty'");
        target.ll_empty = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_empty, "field 'll_empty'"), R.id.ll_empty, "field 'll_empty'");
        target.iv_empty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'"), R.id.iv_empty, "field 'iv_empty'");
    }

    @Override
    public void unbind(T target) {
        target.srl = null;
        target.rvWorkOrder = null;
        target.tvEmpty = null;
        target.ll_empty = null;
        target.iv_empty = null;
    }
}
