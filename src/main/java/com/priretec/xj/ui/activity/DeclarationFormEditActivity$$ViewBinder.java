/*
 * Copies each view the activity needs from the inflated layout into the activity's package-visible
 * fields, looking each one up by resource id. It also attaches click handling to nine views so
 * that every click lands in the activity's single onViewClicked(View) method. bind must run before
 * the activity touches any of these fields, and unbind later clears the same fields. Views that
 * are looked up only for clicks (the dealer row, the customer row and the scan icon) get a
 * listener but no field.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * The type parameter lets this binder fill any subclass of DeclarationFormEditActivity, because it
 * only touches fields and the one method declared on that class.
 */
public class DeclarationFormEditActivity$$ViewBinder<T extends DeclarationFormEditActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One scratch variable serves every lookup; each result is used by the cast or the
		// listener before the next lookup overwrites it.
		View view;
		// findRequiredView fails with an error instead of returning null when the id is missing
		// from the layout, and the quoted text names the field in that error. Renaming a field
		// means updating this text and the matching null assignment in unbind.
		view = (View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
		// castView converts the found view to the field's declared type, so a layout view of a
		// different class fails here rather than at first use.
		target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
		view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
		target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
		view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
		target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
		view = (View) finder.findRequiredView(source, R.id.tv_no_id, "field 'tvNoId'");
		target.tvNoId = finder.castView(view, R.id.tv_no_id, "field 'tvNoId'");
		view = (View) finder.findRequiredView(source, R.id.tv_dealer, "field 'tvDealer'");
		target.tvDealer = finder.castView(view, R.id.tv_dealer, "field 'tvDealer'");
		view = (View) finder.findRequiredView(source, R.id.tv_end_customer, "field 'tvEndCustomer'");
		target.tvEndCustomer = finder.castView(view, R.id.tv_end_customer, "field 'tvEndCustomer'");
		view = (View) finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
		target.tvTotalCount = finder.castView(view, R.id.tv_total_count, "field 'tvTotalCount'");
		// The description names both the field and the click method because this one view serves
		// both, and a missing view would break both.
		view = (View) finder.findRequiredView(source, R.id.ll_like_type_list, "field 'llLikeTypeList' and method 'onViewClicked'");
		target.llLikeTypeList = finder.castView(view, R.id.ll_like_type_list, "field 'llLikeTypeList'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				// DebouncingOnClickListener calls doClick in place of onClick and drops a click
				// that follows another too quickly, so a double tap does not open two dialogs or
				// screens.
				@Override
				public void doClick(View p0) {
					// The clicked view is passed through unchanged so onViewClicked can switch on
					// its id; all nine listeners share that one entry point.
					target.onViewClicked(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.ll_order_list, "field 'llOrderList'");
		target.llOrderList = finder.castView(view, R.id.ll_order_list, "field 'llOrderList'");
		view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
		target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
		view = (View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
		target.tvMobile = finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
		view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
		target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
		view = (View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'");
		target.tvState = finder.castView(view, R.id.tv_state, "field 'tvState'");
		view = (View) finder.findRequiredView(source, R.id.iv_arrow_more, "field 'ivArrowMore'");
		target.ivArrowMore = finder.castView(view, R.id.iv_arrow_more, "field 'ivArrowMore'");
		// ll_state both fills a field and forwards clicks. The field is what lets the activity
		// disable the row when the form is read-only.
		view = (View) finder.findRequiredView(source, R.id.ll_state, "field 'llState' and method 'onViewClicked'");
		target.llState = finder.castView(view, R.id.ll_state, "field 'llState'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.iv_note, "field 'ivNote'");
		target.ivNote = finder.castView(view, R.id.iv_note, "field 'ivNote'");
		view = (View) finder.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onViewClicked'");
		target.llNote = finder.castView(view, R.id.ll_note, "field 'llNote'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.et_note, "field 'etNote'");
		target.etNote = finder.castView(view, R.id.et_note, "field 'etNote'");
		view = (View) finder.findRequiredView(source, R.id.iv_state_history, "field 'ivStateHistory'");
		target.ivStateHistory = finder.castView(view, R.id.iv_state_history, "field 'ivStateHistory'");
		view = (View) finder.findRequiredView(source, R.id.ll_state_history, "field 'llStateHistory' and method 'onViewClicked'");
		target.llStateHistory = finder.castView(view, R.id.ll_state_history, "field 'llStateHistory'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.ll_state_update_history, "field 'llStateUpdateHistory'");
		target.llStateUpdateHistory = finder.castView(view, R.id.ll_state_update_history, "field 'llStateUpdateHistory'");
		view = (View) finder.findRequiredView(source, R.id.iv_order_fold, "field 'ivOrderFold'");
		target.ivOrderFold = finder.castView(view, R.id.iv_order_fold, "field 'ivOrderFold'");
		view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
		target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		// llDate is bound for both uses too; the activity disables it in read-only mode.
		view = (View) finder.findRequiredView(source, R.id.ll_date, "field 'llDate' and method 'onViewClicked'");
		target.llDate = finder.castView(view, R.id.ll_date, "field 'llDate'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.ry_add_pic, "field 'ryAddPic'");
		target.ryAddPic = finder.castView(view, R.id.ry_add_pic, "field 'ryAddPic'");
		view = (View) finder.findRequiredView(source, R.id.iv_finish_time, "field 'ivFinishTime'");
		target.ivFinishTime = finder.castView(view, R.id.iv_finish_time, "field 'ivFinishTime'");
		// From here on, views are looked up only to attach a listener, so no field is assigned and
		// unbind has nothing to clear for them.
		view = (View) finder.findRequiredView(source, R.id.ll_dealer, "method 'onViewClicked'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.ll_custom, "method 'onViewClicked'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
		view = (View) finder.findRequiredView(source, R.id.iv_scan_pic, "method 'onViewClicked'");
		((View) view).setOnClickListener(
			new DebouncingOnClickListener() {
				@Override
				public void doClick(View p0) {
					target.onViewClicked(p0);
				}
			});
	}

	@Override
	public void unbind(T target) {
		target.tvToolTitle = null;
		target.tvToolRight = null;
		target.toolbar = null;
		target.tvNoId = null;
		target.tvDealer = null;
		target.tvEndCustomer = null;
		target.tvTotalCount = null;
		target.llLikeTypeList = null;
		target.llOrderList = null;
		target.tvDate = null;
		target.tvMobile = null;
		target.tvName = null;
		target.tvState = null;
		target.ivArrowMore = null;
		target.llState = null;
		target.ivNote = null;
		target.llNote = null;
		target.etNote = null;
		target.ivStateHistory = null;
		target.llStateHistory = null;
		target.llStateUpdateHistory = null;
		target.ivOrderFold = null;
		target.ivAdd = null;
		target.llDate = null;
		target.ryAddPic = null;
		target.ivFinishTime = null;
	}
}
