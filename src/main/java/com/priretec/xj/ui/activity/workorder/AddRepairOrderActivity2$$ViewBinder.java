/*
 * Connects the views of AddRepairOrderActivity2's layout to that activity's fields and sends their
 * clicks back to it. bind looks up each view by resource id through the Finder and casts it into
 * the matching target field. For clickable views it also installs a listener that forwards the
 * click to target.onViewClicked, so the activity's switch on view id decides what each tap does.
 * unbind sets the same fields back to null. The fields have package access, which is why this
 * class sits in the activity's package.
 */
package com.priretec.xj.ui.activity.workorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * The type bound T extends AddRepairOrderActivity2 lets bind and unbind write the activity's
 * package-access view fields directly.
 */
public class AddRepairOrderActivity2$$ViewBinder<T extends AddRepairOrderActivity2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is not in the inflated layout. The quoted description
        // only serves to name the missing field or method in that failure.
        View view = (View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        // One lookup serves both the field and the click handler, which is why the description
        // names both.
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on the submit
        // text does not call onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The toolbar gets no listener here because the activity sets its navigation click handler
        // itself.
        target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
        target.tvChooseCustomer = finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The contact-person and phone views are display fields filled from a chooser, so a tap
        // opens that chooser through onViewClicked instead of starting text entry.
        view = (View) finder.findRequiredView(source, R.id.et_repair_person, "field 'etRepairPerson' and method 'onViewClicked'");
        target.etRepairPerson = finder.castView(view, R.id.et_repair_person, "field 'etRepairPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.et_repair_tel, "field 'etRepairTel' and method 'onViewClicked'");
        target.etRepairTel = finder.castView(view, R.id.et_repair_tel, "field 'etRepairTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The completion-date view opens a date picker when tapped.
        view = (View) finder.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
        target.tvChooseDate = finder.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.rvAddPic = finder.castView(finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'"), R.id.rv_add_pic, "field 'rvAddPic'");
        target.etTips = finder.castView(finder.findRequiredView(source, R.id.et_tips, "field 'etTips'"), R.id.et_tips, "field 'etTips'");
        target.describesEt = finder.castView(finder.findRequiredView(source, R.id.describes, "field 'describesEt'"), R.id.describes, "field 'describesEt'");
        target.orgEt = finder.castView(finder.findRequiredView(source, R.id.org, "field 'orgEt'"), R.id.org, "field 'orgEt'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        // The parts summary view is both written to, with the parts count, and clickable, to open
        // the parts sheet.
        view = (View) finder.findRequiredView(source, R.id.peijianInfo, "field 'peijianInfo' and method 'onViewClicked'");
        target.peijianInfo = finder.castView(view, R.id.peijianInfo, "field 'peijianInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.bottomLl = finder.castView(finder.findRequiredView(source, R.id.bottomLl, "field 'bottomLl'"), R.id.bottomLl, "field 'bottomLl'");
        // The sale-time view opens a second date picker when tapped.
        view = (View) finder.findRequiredView(source, R.id.tvSellTime, "field 'tvSellTime' and method 'onViewClicked'");
        target.tvSellTime = finder.castView(view, R.id.tvSellTime, "field 'tvSellTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The warranty view opens the two-option selection sheet when tapped.
        view = (View) finder.findRequiredView(source, R.id.baoNeiBaoWai, "field 'baoNeiBaoWai' and method 'onViewClicked'");
        target.baoNeiBaoWai = finder.castView(view, R.id.baoNeiBaoWai, "field 'baoNeiBaoWai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ((View) finder.findRequiredView(source, R.id.addPro, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            // addPro, lianxiren, addComParts and historyData only need click routing, so no field
            // keeps a reference to them.
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ((View) finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ((View) finder.findRequiredView(source, R.id.addComParts, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        ((View) finder.findRequiredView(source, R.id.historyData, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    /**
     * unbind is the counterpart of bind and releases the view references so they do not outlive
     * the layout.
     */
    @Override
    public void unbind(T target) {
        // Exactly the sixteen fields assigned in bind are cleared. The four listener-only views
        // have no field, so there is nothing to clear for them.
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.toolbar = null;
        target.tvChooseCustomer = null;
        target.etRepairPerson = null;
        target.etRepairTel = null;
        target.tvChooseDate = null;
        target.rvAddPic = null;
        target.etTips = null;
        target.describesEt = null;
        target.orgEt = null;
        target.recyclerView = null;
        target.peijianInfo = null;
        target.bottomLl = null;
        target.tvSellTime = null;
        target.baoNeiBaoWai = null;
    }
}
