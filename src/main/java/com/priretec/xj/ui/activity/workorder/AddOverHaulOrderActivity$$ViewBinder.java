/*
 * Connects the overhaul-order layout to the fields of AddOverHaulOrderActivity and sends taps on
 * nine views to the activity's single onViewClicked handler, which tells them apart by view id.
 * bind looks up each view in source through the finder, casts it to the field's type and stores
 * it. unbind later nulls the same fields. The activity's initView and initListener read these
 * fields, so bind has to run before them.
 */
package com.priretec.xj.ui.activity.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

/**
 * The type bound T lets the same binder fill in any subclass of the activity, since it only
 * touches fields and the click method.
 */
public class AddOverHaulOrderActivity$$ViewBinder<T extends AddOverHaulOrderActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, quoting the description text, when the id is missing from the
        // layout, and castView throws when the view is not of the field's type. Every id used here
        // must therefore exist in the inflated layout with a matching widget type.
        target.tvToolTitle = finder.castView(finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
        // One local is reused for each view that needs both a field and a click listener, so it
        // holds the found view long enough to attach the listener.
        View view;
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        // The debouncing listener drops a tap that arrives before the previous debounced click has
        // been re-enabled. This way a quick double tap on the submit view does not start two
        // submissions.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        // The customer chooser is reachable from this view and from the lianxiren row further
        // down; both ids fall into the same case in onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
        target.tvChooseCustomer = finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etEquipmentCode = finder.castView(finder.findRequiredView(source, R.id.et_equipment_code, "field 'etEquipmentCode'"), R.id.et_equipment_code, "field 'etEquipmentCode'");
        target.etOverhaulPerson = finder.castView(finder.findRequiredView(source, R.id.et_overhaul_person, "field 'etOverhaulPerson'"), R.id.et_overhaul_person, "field 'etOverhaulPerson'");
        target.etOverhaulTel = finder.castView(finder.findRequiredView(source, R.id.et_overhaul_tel, "field 'etOverhaulTel'"), R.id.et_overhaul_tel, "field 'etOverhaulTel'");
        view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
        target.tvChooseDate = finder.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.etUserAdvice = finder.castView(finder.findRequiredView(source, R.id.et_user_advice, "field 'etUserAdvice'"), R.id.et_user_advice, "field 'etUserAdvice'");
        target.etTips = finder.castView(finder.findRequiredView(source, R.id.et_tips, "field 'etTips'"), R.id.et_tips, "field 'etTips'");
        // spinner_reason only displays the chosen status label; taps that open the status list
        // come from reason_ll, bound below.
        target.spinner_reason = finder.castView(finder.findRequiredView(source, R.id.spinner_reason, "field 'spinner_reason'"), R.id.spinner_reason, "field 'spinner_reason'");
        view = finder.findRequiredView(source, R.id.text_name, "field 'text_name' and method 'onViewClicked'");
        target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The name text, its icon and the model text all lead to the same product search, so any
        // of the three can be tapped.
        view = finder.findRequiredView(source, R.id.text_name_img, "field 'text_name_img' and method 'onViewClicked'");
        target.text_name_img = finder.castView(view, R.id.text_name_img, "field 'text_name_img'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.model_name, "field 'model_name' and method 'onViewClicked'");
        target.model_name = finder.castView(view, R.id.model_name, "field 'model_name'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The field name differs from the layout id add_pic; anyone renaming either must keep this
        // pairing in step.
        target.rvAddPic = finder.castView(finder.findRequiredView(source, R.id.add_pic, "field 'rvAddPic'"), R.id.add_pic, "field 'rvAddPic'");
        // These three views get no field, only a listener, so the activity cannot reach them
        // directly.
        view = finder.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // lianxiren shares the customer-chooser case with tv_choose_customer.
        view = finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.reason_ll, "method 'onViewClicked'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * unbind clears the same fifteen fields that bind set, so the activity no longer holds the
     * views after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.toolbar = null;
        target.tvChooseCustomer = null;
        target.etEquipmentCode = null;
        target.etOverhaulPerson = null;
        target.etOverhaulTel = null;
        target.tvChooseDate = null;
        target.etUserAdvice = null;
        target.etTips = null;
        target.spinner_reason = null;
        target.text_name = null;
        target.text_name_img = null;
        target.model_name = null;
        target.rvAddPic = null;

    }
}
