/*
 * Connects each view field of AddZFYuanDangAnActivity to its view in the layout, and routes clicks
 * on the post field, the area text and the area image to the activity's onViewClicked. bind looks
 * up every view by id, casts it to the field's type and stores it on the target. unbind clears the
 * same thirteen fields so the views can be released. bind must run after the layout is set on the
 * source, because each lookup is required and a missing id stops binding with an error that names
 * the field.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class AddZFYuanDangAnActivity$$ViewBinder<T extends AddZFYuanDangAnActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent, and castView
        // checks the view against the field's declared type. A layout change that drops or retypes
        // one of these views therefore fails here rather than as a null later.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        view = finder.findRequiredView(source, R.id.nameEt, "field 'nameEt'");
        target.nameEt = finder.castView(view, R.id.nameEt, "field 'nameEt'");
        view = finder.findRequiredView(source, R.id.departEt, "field 'departEt'");
        target.departEt = finder.castView(view, R.id.departEt, "field 'departEt'");
        view = finder.findRequiredView(source, R.id.zhiwuEt, "field 'zhiwuEt' and method 'onViewClicked'");
        target.zhiwuEt = finder.castView(view, R.id.zhiwuEt, "field 'zhiwuEt'");
        // The listener must be set before the next lookup reuses the local view variable.
        // DebouncingOnClickListener drops repeat taps that arrive before the first one is handled.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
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
        view = finder.findRequiredView(source, R.id.areaTv, "field 'areaTv' and method 'onViewClicked'");
        target.areaTv = finder.castView(view, R.id.areaTv, "field 'areaTv'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
        // The area image has no field; it is looked up only to attach the same click handler, so
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.areaImg, "method 'onViewClicked'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View view) {
                        target.onViewClicked(view);
                    }
                });
    }

    @Override
    public void unbind(T target) {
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
