/*
 * Connects the activity's view fields and its click handler to the views found in source,
 * following the ButterKnife ViewBinder contract. bind looks up each view by resource id through
 * findRequiredView, where the quoted text names the field or method that needs the view. It casts
 * each found view into the matching field, and on five of the views it also installs a debouncing
 * click listener that forwards to onViewClicked. unbind later nulls the thirteen view fields so
 * the target no longer holds them.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

/**
 * T is the activity or a subclass of it, so each castView result can be assigned straight into the
 * activity's package-visible fields.
 */
public class UpDateZjDangAnActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.UpDateZjDangAnActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures the final target, not view,
        // so reassigning view afterwards does not change which handler a tap reaches.
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        view = finder.findRequiredView(source, R.id.nameEt, "field 'nameEt'");
        target.nameEt = finder.castView(view, R.id.nameEt, "field 'nameEt'");
        // departEt is both stored in a field and given a click listener, so the description names
        // both uses.
        view = finder.findRequiredView(source, R.id.departEt, "field 'departEt' and method 'onViewClicked'");
        target.departEt = finder.castView(view, R.id.departEt, "field 'departEt'");
        // doClick passes the tapped view through, so the single onViewClicked method can tell the
        // views apart by id. The debouncing base class damps rapid repeated taps.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.zhiwuEt, "field 'zhiwuEt' and method 'onViewClicked'");
        target.zhiwuEt = finder.castView(view, R.id.zhiwuEt, "field 'zhiwuEt'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ageEt, "field 'ageEt'");
        target.ageEt = finder.castView(view, R.id.ageEt, "field 'ageEt'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
        view = finder.findRequiredView(source, R.id.contactWay, "field 'contactWay'");
        target.contactWay = finder.castView(view, R.id.contactWay, "field 'contactWay'");
        view = finder.findRequiredView(source, R.id.xiQuAiHaoEt, "field 'xiQuAiHaoEt'");
        target.xiQuAiHaoEt = finder.castView(view, R.id.xiQuAiHaoEt, "field 'xiQuAiHaoEt'");
        view = finder.findRequiredView(source, R.id.biHuiEt, "field 'biHuiEt'");
        target.biHuiEt = finder.castView(view, R.id.biHuiEt, "field 'biHuiEt'");
        view = finder.findRequiredView(source, R.id.et_tips, "field 'et_tips'");
        target.et_tips = finder.castView(view, R.id.et_tips, "field 'et_tips'");
        // areaTv, like departEt and zhiwuEt, is both a field and a click source that routes to the
        // same handler.
        view = finder.findRequiredView(source, R.id.areaTv, "field 'areaTv' and method 'onViewClicked'");
        target.areaTv = finder.castView(view, R.id.areaTv, "field 'areaTv'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        // areaImg and lianxiren are looked up only to attach the click handler. They get no field,
        // so unbind has nothing of theirs to clear.
        view = finder.findRequiredView(source, R.id.areaImg, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared here; the listeners set in bind stay attached to the views.
        target.toolbar = null;
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.nameEt = null;
        target.departEt = null;
        target.zhiwuEt = null;
        target.ageEt = null;
        target.radioGroup = null;
        target.contactWay = null;
        target.xiQuAiHaoEt = null;
        target.biHuiEt = null;
        target.et_tips = null;
        target.areaTv = null;
    }
}
