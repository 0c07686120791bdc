/*
 * Looks up the two required text views by resource id in the given source, casts each to TextView
 * and stores it in the fragment's package-visible fields. unbind nulls both fields, so the
 * fragment holds no view references afterwards.
 */
package com.priretec.xj.ui.fragment.ordercenter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderDetailStartFragment$$ViewBinder<T extends OrderDetailStartFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.orderApprovalProcess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_approval_process, "field 'orderApprovalProcess'"), R.id.order_approval_process, "field 'orderApprovalProcess'");
    target.orderProcess = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.order_process, "field 'orderProcess'"), R.id.order_process, "field 'orderProcess'");
  }

  @Override public void unbind(T target) {
    target.orderApprovalProcess = null;
    target.orderProcess = null;
  }
}
