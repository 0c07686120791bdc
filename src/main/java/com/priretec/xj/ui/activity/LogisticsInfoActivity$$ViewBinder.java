/*
 * Binds twelve views of LogisticsInfoActivity by resource id and clears them on unbind. Activity
 * fields not listed here, such as tvAlert and btnAction, stay null after binding; the activity
 * assigns those two itself from a list header view.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class LogisticsInfoActivity$$ViewBinder<T extends LogisticsInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * If any of the twelve ids is missing from the inflated layout, or is present with a different
   * view type, findRequiredView or castView throws and names the field from the quoted text. That
   * includes ll_equipment_info and rl_equipment_info, which the activity sets visible only when
   * the order has details.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rvOrderCenter = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'"), R.id.rv_order_center, "field 'rvOrderCenter'");
    // srl is the SmartRefreshLayout that drives loading. showEmpty and showError test it for null,
    // which is the state that unbind below leaves it in.
    target.srl = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl, "field 'srl'"), R.id.srl, "field 'srl'");
    target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    target.etSearchContent = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'"), R.id.etSearchContent, "field 'etSearchContent'");
    target.tvToolRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'"), R.id.tv_tool_right, "field 'tvToolRight'");
    target.ivToolMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'"), R.id.iv_tool_more, "field 'ivToolMore'");
    target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.getEquipmentInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.get_equipment_info, "field 'getEquipmentInfo'"), R.id.get_equipment_info, "field 'getEquipmentInfo'");
    target.rvEquipmentList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_equipment_list, "field 'rvEquipmentList'"), R.id.rv_equipment_list, "field 'rvEquipmentList'");
    target.llEquipmentInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_equipment_info, "field 'llEquipmentInfo'"), R.id.ll_equipment_info, "field 'llEquipmentInfo'");
    target.rlEquipmentInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_equipment_info, "field 'rlEquipmentInfo'"), R.id.rl_equipment_info, "field 'rlEquipmentInfo'");
    target.tvLogisticsNumber = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'"), R.id.tv_logistics_number, "field 'tvLogisticsNumber'");
  }

  /**
   * Nulls each bound field, so any callback that arrives later sees null views; srl is the one the
   * activity checks before using it.
   */
  @Override
  public void unbind(T target) {
    target.rvOrderCenter = null;
    target.srl = null;
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.getEquipmentInfo = null;
    target.rvEquipmentList = null;
    target.llEquipmentInfo = null;
    target.rlEquipmentInfo = null;
    target.tvLogisticsNumber = null;
  }
}
