/*
 * Binds eleven view fields of OrderDetailShipmentsFragment to views found by id in its inflated
 * layout, and clears them again. Unlike the first-trial binder, it also binds btnNoPass and
 * btnShipments from the fragment's own layout, so these fields belong to this fragment rather than
 * its activity. bind uses findRequiredView, which throws when an id is missing, and castView to
 * match each field's type. unbind nulls the same eleven fields. BaseFragment is expected to drive
 * these calls, but this fragment shows no bind call of its own.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderDetailShipmentsFragment$$ViewBinder<T extends OrderDetailShipmentsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each find-then-cast pair is independent of the others. The quoted description only appears in
   * the exception if the view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_approval_process, "field 'orderApprovalProcess'");
    target.orderApprovalProcess = finder.castView(view, R.id.order_approval_process, "field 'orderApprovalProcess'");
    view = finder.findRequiredView(source, R.id.order_process, "field 'orderProcess'");
    target.orderProcess = finder.castView(view, R.id.order_process, "field 'orderProcess'");
    view = finder.findRequiredView(source, R.id.order_submit_one, "field 'orderSubmitOne'");
    target.orderSubmitOne = finder.castView(view, R.id.order_submit_one, "field 'orderSubmitOne'");
    view = finder.findRequiredView(source, R.id.order_submit_time, "field 'orderSubmitTime'");
    target.orderSubmitTime = finder.castView(view, R.id.order_submit_time, "field 'orderSubmitTime'");
    view = finder.findRequiredView(source, R.id.order_logistics_company, "field 'orderLogisticsCompany'");
    target.orderLogisticsCompany = finder.castView(view, R.id.order_logistics_company, "field 'orderLogisticsCompany'");
    view = finder.findRequiredView(source, R.id.chose_logistics_company, "field 'choseLogisticsCompany'");
    target.choseLogisticsCompany = finder.castView(view, R.id.chose_logistics_company, "field 'choseLogisticsCompany'");
    view = finder.findRequiredView(source, R.id.order_logistics_number, "field 'orderLogisticsNumber'");
    target.orderLogisticsNumber = finder.castView(view, R.id.order_logistics_number, "field 'orderLogisticsNumber'");
    view = finder.findRequiredView(source, R.id.richscan_logistics_number, "field 'richscanLogisticsNumber'");
    target.richscanLogisticsNumber = finder.castView(view, R.id.richscan_logistics_number, "field 'richscanLogisticsNumber'");
    view = finder.findRequiredView(source, R.id.rv_equipment_list, "field 'rvEquipmentList'");
    target.rvEquipmentList = finder.castView(view, R.id.rv_equipment_list, "field 'rvEquipmentList'");
    // These two button fields get click listeners in the fragment's initListener, so the ids must
    // exist in the layout.
    view = finder.findRequiredView(source, R.id.btn_no_pass, "field 'btnNoPass'");
    target.btnNoPass = finder.castView(view, R.id.btn_no_pass, "field 'btnNoPass'");
    view = finder.findRequiredView(source, R.id.btn_shipments, "field 'btnShipments'");
    target.btnShipments = finder.castView(view, R.id.btn_shipments, "field 'btnShipments'");
  }

  /**
   * Mirrors bind field for field. A field added to bind without a matching null here would keep
   * the old view alive.
   */
  @Override public void unbind(T target) {
    target.orderApprovalProcess = null;
    target.orderProcess = null;
    target.orderSubmitOne = null;
    target.orderSubmitTime = null;
    target.orderLogisticsCompany = null;
    target.choseLogisticsCompany = null;
    target.orderLogisticsNumber = null;
    target.richscanLogisticsNumber = null;
    target.rvEquipmentList = null;
    target.btnNoPass = null;
    target.btnShipments = null;
  }
}
