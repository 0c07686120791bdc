/*
 * Looks up the four required views by resource id, casts them to two text views, a RecyclerView
 * and an ImageView, and assigns them to the fragment's fields. unbind nulls every field, so no
 * references to the detached view tree remain.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderDetailTakeDeliveryOfGoodsFragment$$ViewBinder<T extends OrderDetailTakeDeliveryOfGoodsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.approvalProcessInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.approval_process_info, "field 'approvalProcessInfo'"), R.id.approval_process_info, "field 'approvalProcessInfo'");
    target.orderApprovalProcess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_approval_process, "field 'orderApprovalProcess'"), R.id.order_approval_process, "field 'orderApprovalProcess'");
    target.rlvOrderLogistics = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlv_order_logistics, "field 'rlvOrderLogistics'"), R.id.rlv_order_logistics, "field 'rlvOrderLogistics'");
    // Bound as an ImageView; the fragment loads a single picture into it and uses it as a click
    // target, not as a list.
    target.rvEquipmentList = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.rv_equipment_list, "field 'rvEquipmentList'"), R.id.rv_equipment_list, "field 'rvEquipmentList'");
  }

  /**
   * Runs when the views go away; after this point the fragment must not touch any of the four
   * fields.
   */
  @Override public void unbind(T target) {
    target.approvalProcessInfo = null;
    target.orderApprovalProcess = null;
    target.rlvOrderLogistics = null;
    target.rvEquipmentList = null;
  }
}
