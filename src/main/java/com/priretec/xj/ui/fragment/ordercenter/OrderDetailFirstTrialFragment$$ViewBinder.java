/*
 * Binds nine view fields of OrderDetailFirstTrialFragment to views found by id in the inflated
 * layout, and clears them again. bind finds each id with findRequiredView, which throws when the
 * id is absent, then castView converts the view to the field's declared type. unbind sets the same
 * nine fields to null. The fragment calls bind from onCreateView and unbind from onDestroyView, so
 * the fields are only usable between those two calls.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderDetailFirstTrialFragment$$ViewBinder<T extends OrderDetailFirstTrialFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: find the view by id in source, then cast it into the target field.
   * The quoted text names the field in the error thrown if the lookup or cast fails. The call
   * order does not matter, because each field is set on its own.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tit_order_approval_process, "field 'titOrderApprovalProcess'");
    target.titOrderApprovalProcess = finder.castView(view, R.id.tit_order_approval_process, "field 'titOrderApprovalProcess'");
    view = finder.findRequiredView(source, R.id.order_approval_process, "field 'orderApprovalProcess'");
    target.orderApprovalProcess = finder.castView(view, R.id.order_approval_process, "field 'orderApprovalProcess'");
    view = finder.findRequiredView(source, R.id.order_process, "field 'orderProcess'");
    target.orderProcess = finder.castView(view, R.id.order_process, "field 'orderProcess'");
    view = finder.findRequiredView(source, R.id.ll_order_process, "field 'llOrderProcess'");
    target.llOrderProcess = finder.castView(view, R.id.ll_order_process, "field 'llOrderProcess'");
    view = finder.findRequiredView(source, R.id.order_submit_one, "field 'orderSubmitOne'");
    target.orderSubmitOne = finder.castView(view, R.id.order_submit_one, "field 'orderSubmitOne'");
    view = finder.findRequiredView(source, R.id.order_submit_time, "field 'orderSubmitTime'");
    target.orderSubmitTime = finder.castView(view, R.id.order_submit_time, "field 'orderSubmitTime'");
    view = finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
    target.rvOrderCenter = finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
    view = finder.findRequiredView(source, R.id.ll_order_message, "field 'llOrderMessage'");
    target.llOrderMessage = finder.castView(view, R.id.ll_order_message, "field 'llOrderMessage'");
    view = finder.findRequiredView(source, R.id.tv_order_process, "field 'tvOrderProcess'");
    target.tvOrderProcess = finder.castView(view, R.id.tv_order_process, "field 'tvOrderProcess'");
  }

  /**
   * Clears exactly the fields that bind set, so the fragment no longer holds views from a
   * destroyed hierarchy. Any field later added to bind needs a matching null here.
   */
  @Override public void unbind(T target) {
    target.titOrderApprovalProcess = null;
    target.orderApprovalProcess = null;
    target.orderProcess = null;
    target.llOrderProcess = null;
    target.orderSubmitOne = null;
    target.orderSubmitTime = null;
    target.rvOrderCenter = null;
    target.llOrderMessage = null;
    target.tvOrderProcess = null;
  }
}
