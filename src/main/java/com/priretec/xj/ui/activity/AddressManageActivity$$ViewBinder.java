/*
 * Connects the six view fields of AddressManageActivity to the views with matching ids in its
 * layout, and unbind sets the same six back to null. Each lookup is required, so a layout missing
 * one of these ids stops binding with an error that quotes the field name, and castView checks
 * each view against its field's type. No click handlers are attached here; the activity sets its
 * own listeners in initView and initListener.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class AddressManageActivity$$ViewBinder<T extends AddressManageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
        target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.address_list, "field 'address_list'");
        target.address_list = finder.castView(view, R.id.address_list, "field 'address_list'");
    }

    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.ivToolMore = null;
        target.refreshLayout = null;
        target.address_list = null;
    }
}
