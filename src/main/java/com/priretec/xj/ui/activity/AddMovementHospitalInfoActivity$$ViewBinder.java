/*
 * Binds eight views of the contact-list layout to fields of AddMovementHospitalInfoActivity and
 * clears them again. bind looks up each id in the source through the ButterKnife finder, which
 * fails with the quoted field name when the view is missing, then casts it to the type of the
 * field it is stored in. unbind sets the same fields back to null.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.priretec.xj.R;

public class AddMovementHospitalInfoActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.AddMovementHospitalInfoActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup, so each pair of lines must stay in
        // order: find, then cast and store.
        View view;
        // Every view here is required, so a layout without any of these ids fails at bind time,
        // not later when the field is used.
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
        view = finder.findRequiredView(source, R.id.customerName, "field 'customerName'");
        target.customerName = finder.castView(view, R.id.customerName, "field 'customerName'");
        view = finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tvToolRight1'");
        target.tvToolRight1 = finder.castView(view, R.id.tv_tool_right1, "field 'tvToolRight1'");
    }

    /**
     * Each field assigned in bind is cleared here, so the activity stops holding its views after
     * unbinding. A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.toolbar = null;
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.ivToolMore = null;
        target.refreshLayout = null;
        target.address_list = null;
        target.customerName = null;
        target.tvToolRight1 = null;
    }
}
