/*
 * Connects the customer-search screen's fields to its layout views. bind looks up each required
 * view by resource id in source and casts it into the matching field of target. unbind clears the
 * same fields so the screen stops holding its views. bind has to run before ChCustomerActivity
 * touches any of these fields, because its setup code dereferences them directly.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ChCustomerActivity$$ViewBinder<T extends ChCustomerActivity> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
		target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
		view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
		target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
		view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
		target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.et_search_content, "field 'etSearchContent'");
		target.etSearchContent = finder.castView(view, R.id.et_search_content, "field 'etSearchContent'");
		view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch'");
		target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
		view = finder.findRequiredView(source, R.id.ll_search, "field 'llSearch'");
		target.llSearch = finder.castView(view, R.id.ll_search, "field 'llSearch'");
		view = finder.findRequiredView(source, R.id.rv_customer, "field 'rvCustomer'");
		target.rvCustomer = finder.castView(view, R.id.rv_customer, "field 'rvCustomer'");
		view = finder.findRequiredView(source, R.id.srl, "field 'srl'");
		target.srl = finder.castView(view, R.id.srl, "field 'srl'");
		view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
		target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
	}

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
