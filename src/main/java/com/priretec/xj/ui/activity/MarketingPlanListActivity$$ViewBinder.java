/*
 * Fills the marketing plan list screen's widget fields from its inflated layout by resource id and
 * sets them to null on unbind. Besides the toolbar widgets it binds the two year-step buttons, the
 * year label, and the month list with its refresh wrapper, all of which the screen's setup and
 * click handlers read directly. Every lookup is required: if the layout lacks an id, binding fails
 * with a message naming the field instead of leaving it null, and castView rejects a view of
 * another widget type. bind must finish before the activity reads any field.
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

public class MarketingPlanListActivity$$ViewBinder<T extends MarketingPlanListActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
		target.etSearchContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'"), R.id.etSearchContent, "field 'etSearchContent'");
		target.tvToolRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
		target.ivToolMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
		target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.rvOrderCenter = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'"), R.id.rv_order_center, "field 'rvOrderCenter'");
		target.srl = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'");
		// The year-step buttons are bound as LinearLayouts, so any view with these ids must be a
		// LinearLayout or the cast check fails.
		target.timeMinus = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.time_minus, "field 'timeMinus'"), R.id.time_minus, "field 'timeMinus'");
		target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
		target.timeAdd = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.time_add, "field 'timeAdd'"), R.id.time_add, "field 'timeAdd'");
	}

	@Override
	public void unbind(T target) {
		target.tvToolTitle = null;
		target.etSearchContent = null;
		target.tvToolRight = null;
		target.ivToolMore = null;
		target.toolbar = null;
		target.rvOrderCenter = null;
		target.srl = null;
		target.timeMinus = null;
		target.tvTime = null;
		target.timeAdd = null;
	}
}
