/*
 * Binds the eight views of OrderInstallmentInfoListActivity's layout into the activity's
 * package-private fields and releases them again. bind finds each required view by id and casts it
 * to the field's declared type, so a missing id or a mismatched view type fails when binding
 * rather than at first use. unbind nulls the same eight fields, so both methods must list the same
 * fields.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderInstallmentInfoListActivity$$ViewBinder<T extends OrderInstallmentInfoListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
    target.rvOrderCenter = finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
    view = finder.findRequiredView(source, R.id.btn_add_order_installment, "field 'btnAddOrderInstallment'");
    target.btnAddOrderInstallment = finder.castView(view, R.id.btn_add_order_installment, "field 'btnAddOrderInstallment'");
    // tvTolMoney receives the total-amount text that the activity formats from its "tolMoney"
    // extra.
    view = finder.findRequiredView(source, R.id.tv_tol_money, "field 'tvTolMoney'");
    target.tvTolMoney = finder.castView(view, R.id.tv_tol_money, "field 'tvTolMoney'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to the views once they are unbound.
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.rvOrderCenter = null;
    target.btnAddOrderInstallment = null;
    target.tvTolMoney = null;
  }
}
