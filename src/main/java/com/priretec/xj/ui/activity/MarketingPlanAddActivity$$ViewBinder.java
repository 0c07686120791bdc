/*
 * Looks up nine views of the marketing plan page by resource id through the given finder, casts
 * each to its field's type and stores it on the MarketingPlanAddActivity target. unbind sets every
 * one of them back to null. Each lookup is required, so a layout that lacks any of these ids fails
 * the bind, and the quoted field name in the error shows which one. The field set includes a
 * search box, a pay label, a list, a refresh layout and a submit button besides the toolbar views.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class MarketingPlanAddActivity$$ViewBinder<T extends MarketingPlanAddActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair of lines finds the view and then casts it to the declared type. A view of the
        // wrong class fails the cast step, and the description string names the field.
        view = (View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = (View) finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
        target.etSearchContent = (EditText) finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = (TextView) finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
        target.ivToolMore = (ImageView) finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_base_pay, "field 'tvBasePay'");
        target.tvBasePay = (TextView) finder.castView(view, R.id.tv_base_pay, "field 'tvBasePay'");
        view = (View) finder.findRequiredView(source, R.id.rv_order_center, "field 'rvOrderCenter'");
        target.rvOrderCenter = (RecyclerView) finder.castView(view, R.id.rv_order_center, "field 'rvOrderCenter'");
        // The srl field is typed as SmartRefreshLayout, so the view under this id must be that
        // class or a subclass of it.
        view = (View) finder.findRequiredView(source, R.id.srl, "field 'srl'");
        target.srl = (SmartRefreshLayout) finder.castView(view, R.id.srl, "field 'srl'");
        view = (View) finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder'");
        target.btnSubmitOrder = (Button) finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");

    }

    @Override
    public void unbind(T target) {
        // Sets all nine fields to null. Code that reads these views after unbind gets null until
        // bind runs again.
        target.tvToolTitle = null;
        target.etSearchContent = null;
        target.tvToolRight = null;
        target.ivToolMore = null;
        target.toolbar = null;
        target.tvBasePay = null;
        target.rvOrderCenter = null;
        target.srl = null;
        target.btnSubmitOrder = null;
    }
}
