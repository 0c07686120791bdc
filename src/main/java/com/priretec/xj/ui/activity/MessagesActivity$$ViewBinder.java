/*
 * Binds the messages screen's title text, toolbar, list and refresh layout from the inflated
 * layout into the activity's fields by resource id, and clears them again on unbind. Each lookup
 * is required and type-checked, so a missing id or a view of the wrong type stops binding with a
 * message that names the field.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class MessagesActivity$$ViewBinder<T extends MessagesActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
		target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
		target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
	}

	@Override
	public void unbind(T target) {
		target.tvToolTitle = null;
		target.toolbar = null;
		target.recyclerView = null;
		target.refreshLayout = null;
	}
}
