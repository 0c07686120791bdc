/*
 * Binds the add-delivery-order screen's views into the fields of AddSendOrderActivity and sends
 * clicks on eight of them to its single onViewClicked handler. bind looks up each id in source
 * through the ButterKnife Finder and casts it to the field's declared type. Where a handler is
 * declared, it also attaches a DebouncingOnClickListener to the same view. unbind nulls the nine
 * view fields again. The description strings name the field or method in the error
 * findRequiredView raises when an id is absent from the layout.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class AddSendOrderActivity$$ViewBinder<T extends AddSendOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvToolTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
        // One local is reused for every id that needs both a field and a listener, so a single
        // lookup feeds both the cast and setOnClickListener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
        target.tvToolRight = (TextView) finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        // ButterKnife's debouncing listener drops taps that arrive before the previous click has
        // been handled, so a fast double tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view, and onViewClicked
                // tells the views apart by getId.
                target.onViewClicked(p0);
            }
        });
        target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
        target.tvChooseCustomer = (TextView) finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_mount_person, "field 'etMountPerson' and method 'onViewClicked'");
        target.etMountPerson = (TextView) finder.castView(view, R.id.et_mount_person, "field 'etMountPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_mount_tel, "field 'etMountTel' and method 'onViewClicked'");
        target.etMountTel = (TextView) finder.castView(view, R.id.et_mount_tel, "field 'etMountTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
        target.tvChooseDate = (TextView) finder.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etTips = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.et_tips, "field 'etTips'"), R.id.et_tips, "field 'etTips'");
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // addPro, lianxiren and historyData get a listener but no field, so unbind has nothing to
        // clear for them.
        view = (View) finder.findRequiredView(source, R.id.addPro, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.historyData, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only the fields are nulled; the listeners set in bind stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.toolbar = null;
        target.tvChooseCustomer = null;
        target.etMountPerson = null;
        target.etMountTel = null;
        target.tvChooseDate = null;
        target.etTips = null;
        target.recyclerView = null;
    }
}
