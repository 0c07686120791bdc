/*
 * Binds the repair-order screen's views to AddRepairOrderActivity fields by resource id and routes
 * clicks on many of them to the activity's single onViewClicked(View) dispatcher. bind looks up
 * each required view, casts it to the field's declared type, assigns it, and where a click handler
 * is wanted attaches a debouncing listener to that same view. Two views (the QR-code icon and the
 * contact icon) get only a listener and no field. unbind clears the assigned fields so the
 * activity stops referencing the views; the listeners stay set on the views themselves.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity; it writes the
 * activity's package-visible fields directly, which is why those fields are not private.
 */
public class AddRepairOrderActivity$$ViewBinder<T extends AddRepairOrderActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Steps run top to bottom with one reused local, so each listener is attached to the view
     * found just before it. Fields are assigned as lookups succeed, so onViewClicked can read them
     * once any click arrives.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the inflated layout; the description
        // string names the field or method in that error, so a layout missing any of these ids
        // fails at bind time rather than later with a null field.
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        // The submit text in the toolbar is both a field and a click source; its click reaches
        // onViewClicked, which matches on R.id.tv_tool_right to run validation and upload.
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        // DebouncingOnClickListener drops a click that arrives while an earlier click from any
        // such listener is still being handled, so a fast double tap on submit does not post the
        // order twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
        target.tvChooseCustomer = finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_equipment_code, "field 'etEquipmentCode'");
        target.etEquipmentCode = finder.castView(view, R.id.et_equipment_code, "field 'etEquipmentCode'");
        view = finder.findRequiredView(source, R.id.et_repair_person, "field 'etRepairPerson'");
        target.etRepairPerson = finder.castView(view, R.id.et_repair_person, "field 'etRepairPerson'");
        view = finder.findRequiredView(source, R.id.et_repair_tel, "field 'etRepairTel'");
        target.etRepairTel = finder.castView(view, R.id.et_repair_tel, "field 'etRepairTel'");
        view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
        target.tvChooseDate = finder.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'");
        target.rvAddPic = finder.castView(view, R.id.rv_add_pic, "field 'rvAddPic'");
        view = finder.findRequiredView(source, R.id.et_tips, "field 'etTips'");
        target.etTips = finder.castView(view, R.id.et_tips, "field 'etTips'");
        // The name text, its icon and the model text below all send clicks to onViewClicked, where
        // those ids share one branch that opens the equipment chooser.
        view = finder.findRequiredView(source, R.id.text_name, "field 'text_name' and method 'onViewClicked'");
        target.text_name = finder.castView(view, R.id.text_name, "field 'text_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_name_img, "field 'text_name_img' and method 'onViewClicked'");
        target.text_name_img = finder.castView(view, R.id.text_name_img, "field 'text_name_img'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.model_name, "field 'model_name' and method 'onViewClicked'");
        target.model_name = finder.castView(view, R.id.model_name, "field 'model_name'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.describes, "field 'describesEt'");
        target.describesEt = finder.castView(view, R.id.describes, "field 'describesEt'");
        view = finder.findRequiredView(source, R.id.org, "field 'orgEt'");
        target.orgEt = finder.castView(view, R.id.org, "field 'orgEt'");
        // Parts name opens the parts chooser screen, while the parts icon bound next opens the
        // bottom sheet; both go through the same dispatcher and are split by id there.
        view = finder.findRequiredView(source, R.id.comPartsName, "field 'comPartsName' and method 'onViewClicked'");
        target.comPartsName = finder.castView(view, R.id.comPartsName, "field 'comPartsName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comPartsImg, "field 'comPartsImg' and method 'onViewClicked'");
        target.comPartsImg = finder.castView(view, R.id.comPartsImg, "field 'comPartsImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.comParts_ll, "field 'comParts_ll'");
        target.comParts_ll = finder.castView(view, R.id.comParts_ll, "field 'comParts_ll'");
        // This lookup keeps no field: the view is only needed long enough to attach the listener,
        // so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_qr_code, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields bind assigned, in the same order; the two listener-only views have
     * no field to clear. Listeners are not removed, so a click after unbind still calls
     * onViewClicked on the target.
     */
    @Override public void unbind(T target) {
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.toolbar = null;
        target.tvChooseCustomer = null;
        target.etEquipmentCode = null;
        target.etRepairPerson = null;
        target.etRepairTel = null;
        target.tvChooseDate = null;
        target.rvAddPic = null;
        target.etTips = null;
        target.text_name = null;
        target.text_name_img = null;
        target.model_name = null;
        target.describesEt = null;
        target.orgEt = null;
        target.comPartsName = null;
        target.comPartsImg = null;
        target.comParts_ll = null;
    }
}
