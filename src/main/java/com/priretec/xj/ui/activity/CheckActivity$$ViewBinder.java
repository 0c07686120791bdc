/*
 * Fills CheckActivity's title, toolbar, list and refresh-layout fields from the layout by resource
 * id, and unbind clears those four fields again. These fields must be bound before initView uses
 * them.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class CheckActivity$$ViewBinder<T extends CheckActivity> implements butterknife.ButterKnife.ViewBinder<T> {

	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
		target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
		view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
		target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
		view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
		target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
	}

	@Override
	public void unbind(T target) {
		target.tvToolTitle = null;
		target.toolbar = null;
		target.recyclerView = null;
		target.refreshLayout = null;
	}
}
