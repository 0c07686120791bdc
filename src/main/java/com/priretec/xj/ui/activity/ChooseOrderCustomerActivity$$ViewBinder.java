/*
 * Wires the layout's views into the activity's fields and clears them again. bind looks each view
 * up by id through the ButterKnife Finder and casts it to the field's type. unbind nulls the same
 * ten fields, so the two methods must stay in step: each field set in bind must also be reset in
 * unbind.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

/**
 * T is bounded to the activity so that this class can write the activity's fields directly; those
 * fields therefore must not be private, and this class must stay in the same package.
 */
public class ChooseOrderCustomerActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.ChooseOrderCustomerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. The quoted text passed with each id only names the
        // field in the error that findRequiredView or castView raises when a view is missing or
        // has the wrong type.
        View view;
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = (TextView) finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
        target.ivToolMore = (ImageView) finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'");
        target.etSearchContent = (EditText) finder.castView(view, R.id.et_search_content, "field 'etSearchContent'");
        view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
        target.tvSearch = (TextView) finder.castView(view, R.id.tv_search, "field 'tvSearch'");
        view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
        target.llSearch = (LinearLayout) finder.castView(view, R.id.ll_search, "field 'llSearch'");
        view = finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'");
        target.rvCustomer = (RecyclerView) finder.castView(view, R.id.rv_customer, "field 'rvCustomer'");
        view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = (SmartRefreshLayout) finder.castView(view, R.id.srl, "field 'srl'");
        view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
        target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
    }

    /**
     * Drops every view reference set in bind, so the activity keeps no views after teardown; a
     * later bind fills the fields again.
     */
    @Override
    public void unbind(T target) {
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.ivToolMore = null;
        target.toolbar = null;
        target.etSearchContent = null;
        target.tvSearch = null;
        target.llSearch = null;
        target.rvCustomer = null;
        target.srl = null;
        target.tvEmpty = null;
    }
}
