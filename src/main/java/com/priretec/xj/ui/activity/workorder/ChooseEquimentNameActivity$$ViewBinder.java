/*
 * Binds the seven views that ChooseEquimentNameActivity uses from its layout to its
 * package-visible fields, and unbind nulls the same seven. bind looks up each view by resource id
 * and casts it to the field's type.
 */
package com.priretec.xj.ui.activity.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ChooseEquimentNameActivity$$ViewBinder<T extends ChooseEquimentNameActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when an id is missing from the layout, and the quoted field
        // description goes into the error, so each of these ids must be present in the shared
        // layout.
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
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
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields set in bind, so the two lists must be kept in step.
        target.tvToolTitle = null;
        target.toolbar = null;
        target.srl = null;
        target.rvCustomer = null;
        target.tvEmpty = null;
        target.etSearchContent = null;
        target.tvSearch = null;
    }
}
