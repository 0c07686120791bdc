/*
 * Looks up each view the marketing plan detail screen uses in the inflated layout, by resource id,
 * and stores it in the matching package-visible field of the activity; unbind later sets those
 * same fields to null. bind has to finish before the activity reads any of the fields, because its
 * setup code uses them directly. Each lookup goes through findRequiredView, so a layout that lacks
 * one of the ids fails binding instead of leaving a null field. castView checks the view against
 * the declared widget type, and the description string names the field in the failure message.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class MarketingPlanDetileActivity$$ViewBinder<T extends MarketingPlanDetileActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
		target.etSearchContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'"), R.id.etSearchContent, "field 'etSearchContent'");
		target.tvToolRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
		target.ivToolMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
		target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
		target.tvBasePay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_base_pay, "field 'tvBasePay'"), R.id.tv_base_pay, "field 'tvBasePay'");
		target.rvOrderCenter = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'"), R.id.rv_order_center, "field 'rvOrderCenter'");
		target.srl = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'");
	}

	/**
	 * Drops every reference set in bind so the views can be released; the activity must not read
	 * these fields after this runs.
	 */
	@Override
	public void unbind(T target) {
		target.tvToolTitle = null;
		target.etSearchContent = null;
		target.tvToolRight = null;
		target.ivToolMore = null;
		target.toolbar = null;
		target.tvBasePay = null;
		target.rvOrderCenter = null;
		target.srl = null;
	}
}
