/*
 * Wires the installment list screen's eight view fields to their layout views by id, and clears
 * them again. bind finds each required view in the source through the Finder, casts it to the
 * field's type and assigns it on the target. unbind sets the same fields back to null, so the
 * fields hold views only between the two calls.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class OrderInstallmentListActivity$$ViewBinder<T extends OrderInstallmentListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes the field description so that a missing id or a view of the wrong type
   * fails with an error naming that field, rather than leaving a null for the activity to trip
   * over later.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    target.tvToolTitle = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.etSearchContent = finder.castView(finder.<View>findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'"), R.id.etSearchContent, "field 'etSearchContent'");
    target.tvToolRight = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
    target.ivToolMore = finder.castView(finder.<View>findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
    target.toolbar = finder.castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.rvOrderCenter = finder.castView(finder.<View>findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'"), R.id.rv_order_center, "field 'rvOrderCenter'");
    target.btnAddOrderInstallment = finder.castView(finder.<View>findRequiredView(source, R.id.btn_add_order_installment, "field 'btnAddOrderInstallment'"), R.id.btn_add_order_installment, "field 'btnAddOrderInstallment'");
    target.tvTolMoney = finder.castView(finder.<View>findRequiredView(source, R.id.tv_tol_money, "field 'tvTolMoney'"), R.id.tv_tol_money, "field 'tvTolMoney'");
  }

  /**
   * Clears exactly the fields set in bind, one for one, so a field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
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
