/*
 * Binds the views of ChooseCustomerActivity's layout to its package-visible fields and releases
 * them again. bind looks up each view by resource id and casts it to the field's type. unbind
 * nulls the same nine fields so the activity no longer holds references to its views.
 */
package com.priretec.xj.ui.activity.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ChooseCustomerActivity$$ViewBinder<T extends ChooseCustomerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView throws when the id is missing from the inflated layout, and the quoted
        // field description goes into the error, so every id here must exist in
        // activity_choose_customer.
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        // castView converts the found view to the declared type of the target field, so a field
        // whose type doesn't match the layout's widget fails here rather than later.
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
        target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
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
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    }

    @Override
    public void unbind(T target) {
        // Nulls exactly the fields assigned in bind, so a field added to bind needs a matching
        // line here.
        target.tvToolTitle = null;
        target.toolbar = null;
        target.ivToolMore = null;
        target.srl = null;
        target.rvCustomer = null;
        target.tvEmpty = null;
        target.etSearchContent = null;
        target.tvSearch = null;
        target.tvToolRight = null;
    }
}
