/*
 * Looks up each of the seven views the fragment needs in the given source by resource id, casts it
 * to the type of the matching field, and stores it on the target. unbind clears the same seven
 * fields to null.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderDetailAchieveFragment$$ViewBinder<T extends OrderDetailAchieveFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local is reused for every lookup, and each find is followed at once by the cast that
    // stores it.
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted field text is
    // the description used in that failure message.
    view = finder.findRequiredView(source, R.id.order_approval_process, "field 'orderApprovalProcess'");
    target.orderApprovalProcess = finder.castView(view, R.id.order_approval_process, "field 'orderApprovalProcess'");
    view = finder.findRequiredView(source, R.id.rlv_order_logistics, "field 'rlvOrderLogistics'");
    target.rlvOrderLogistics = finder.castView(view, R.id.rlv_order_logistics, "field 'rlvOrderLogistics'");
    view = finder.findRequiredView(source, R.id.rv_equipment_list, "field 'rvEquipmentList'");
    target.rvEquipmentList = finder.castView(view, R.id.rv_equipment_list, "field 'rvEquipmentList'");
    view = finder.findRequiredView(source, R.id.approval_process_info, "field 'approvalProcessInfo'");
    target.approvalProcessInfo = finder.castView(view, R.id.approval_process_info, "field 'approvalProcessInfo'");
    view = finder.findRequiredView(source, R.id.rv_equipment_time, "field 'rvEquipmentTime'");
    target.rvEquipmentTime = finder.castView(view, R.id.rv_equipment_time, "field 'rvEquipmentTime'");
    view = finder.findRequiredView(source, R.id.ll_equipment_time, "field 'llEquipmentTime'");
    target.llEquipmentTime = finder.castView(view, R.id.ll_equipment_time, "field 'llEquipmentTime'");
    view = finder.findRequiredView(source, R.id.ll_huizhi, "field 'llHuizhi'");
    target.llHuizhi = finder.castView(view, R.id.ll_huizhi, "field 'llHuizhi'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields releases the views after the fragment's view is gone. The fragment must
    // not touch these fields again until bind runs.
    target.orderApprovalProcess = null;
    target.rlvOrderLogistics = null;
    target.rvEquipmentList = null;
    target.approvalProcessInfo = null;
    target.rvEquipmentTime = null;
    target.llEquipmentTime = null;
    target.llHuizhi = null;
  }
}
