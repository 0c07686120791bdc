/*
 * Connects each widget of the order detail layout to the matching field of an OrderToDoActivity,
 * and later drops those references. bind looks up every view by id in source, casts it to the
 * field's declared type and stores it on target. The right-hand toolbar text also gets a click
 * listener that forwards to target.onViewClicked. unbind sets the same fields back to null. The
 * activity's detail callback checks tvCustomerName for null to tell whether the screen has been
 * unbound, so bind must run before any of these fields is read.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * The activity's fields have no access modifier, so this binder has to sit in the same package to
 * assign them. It is generic over T so subclasses of OrderToDoActivity bind the same way.
 */
public class OrderToDoActivity$$ViewBinder<T extends OrderToDoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup follows one pattern. findRequiredView throws with the quoted description when
     * the id is missing from source, and castView throws with it when the view has another type. A
     * layout change therefore fails at bind time rather than as a later null pointer.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        // This single lookup serves both the field and the click method, so the description names
        // both and a failure here mentions each.
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the main thread runs
        // its next queued task. A quick double tap on the completion action then starts the upload
        // or update only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is passed on unchanged; onViewClicked compares its id with
                // tv_tool_right before acting.
                target.onViewClicked(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // These two grids are the photo lists: rv_browser_pic shows photos already on the order
        // and rv_add_pic shows newly picked ones.
        view = finder.findRequiredView(source, R.id.rv_browser_pic, "field 'rvBrowserPic'");
        target.rvBrowserPic = finder.castView(view, R.id.rv_browser_pic, "field 'rvBrowserPic'");
        view = finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'");
        target.rvAddPic = finder.castView(view, R.id.rv_add_pic, "field 'rvAddPic'");
        view = finder.findRequiredView(source, R.id.tv_customer_name, "field 'tvCustomerName'");
        target.tvCustomerName = finder.castView(view, R.id.tv_customer_name, "field 'tvCustomerName'");
        view = finder.findRequiredView(source, R.id.tv_equipment_code, "field 'tvEquipmentCode'");
        target.tvEquipmentCode = finder.castView(view, R.id.tv_equipment_code, "field 'tvEquipmentCode'");
        view = finder.findRequiredView(source, R.id.tv_appoint_man, "field 'tvAppointMan'");
        target.tvAppointMan = finder.castView(view, R.id.tv_appoint_man, "field 'tvAppointMan'");
        view = finder.findRequiredView(source, R.id.tv_appoint_time, "field 'tvAppointTime'");
        target.tvAppointTime = finder.castView(view, R.id.tv_appoint_time, "field 'tvAppointTime'");
        view = finder.findRequiredView(source, R.id.tv_task_level, "field 'tvTaskLevel'");
        target.tvTaskLevel = finder.castView(view, R.id.tv_task_level, "field 'tvTaskLevel'");
        view = finder.findRequiredView(source, R.id.tv_remarks, "field 'tvRemarks'");
        target.tvRemarks = finder.castView(view, R.id.tv_remarks, "field 'tvRemarks'");
        view = finder.findRequiredView(source, R.id.ll_appoint_man, "field 'llAppointMan'");
        target.llAppointMan = finder.castView(view, R.id.ll_appoint_man, "field 'llAppointMan'");
        view = finder.findRequiredView(source, R.id.ll_appoint_time, "field 'llAppointTime'");
        target.llAppointTime = finder.castView(view, R.id.ll_appoint_time, "field 'llAppointTime'");
        view = finder.findRequiredView(source, R.id.ll_task_level, "field 'llTaskLevel'");
        target.llTaskLevel = finder.castView(view, R.id.ll_task_level, "field 'llTaskLevel'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
        target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
        view = finder.findRequiredView(source, R.id.tvEquipmentName, "field 'tvEquipmentName'");
        target.tvEquipmentName = finder.castView(view, R.id.tvEquipmentName, "field 'tvEquipmentName'");
        view = finder.findRequiredView(source, R.id.tvEquipmentModel, "field 'tvEquipmentModel'");
        target.tvEquipmentModel = finder.castView(view, R.id.tvEquipmentModel, "field 'tvEquipmentModel'");
        view = finder.findRequiredView(source, R.id.contacts, "field 'contacts'");
        target.contacts = finder.castView(view, R.id.contacts, "field 'contacts'");
        view = finder.findRequiredView(source, R.id.contact_way, "field 'contact_way'");
        target.contact_way = finder.castView(view, R.id.contact_way, "field 'contact_way'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.timeNme, "field 'timeNme'");
        target.timeNme = finder.castView(view, R.id.timeNme, "field 'timeNme'");
        view = finder.findRequiredView(source, R.id.ll_describes, "field 'll_describes'");
        target.ll_describes = finder.castView(view, R.id.ll_describes, "field 'll_describes'");
        view = finder.findRequiredView(source, R.id.ll_org, "field 'll_org'");
        target.ll_org = finder.castView(view, R.id.ll_org, "field 'll_org'");
        view = finder.findRequiredView(source, R.id.orgTv, "field 'orgTv'");
        target.orgTv = finder.castView(view, R.id.orgTv, "field 'orgTv'");
        // The id (describes) and the field (describesTv) differ here. The quoted text follows the
        // field name because it only appears in error messages.
        view = finder.findRequiredView(source, R.id.describes, "field 'describesTv'");
        target.describesTv = finder.castView(view, R.id.describes, "field 'describesTv'");
        view = finder.findRequiredView(source, R.id.ll_suggest, "field 'll_suggest'");
        target.ll_suggest = finder.castView(view, R.id.ll_suggest, "field 'll_suggest'");
        view = finder.findRequiredView(source, R.id.tv_suggest, "field 'tv_suggest'");
        target.tv_suggest = finder.castView(view, R.id.tv_suggest, "field 'tv_suggest'");
        view = finder.findRequiredView(source, R.id.overhaul_man, "field 'overhaul_man'");
        target.overhaul_man = finder.castView(view, R.id.overhaul_man, "field 'overhaul_man'");
        view = finder.findRequiredView(source, R.id.mount_man, "field 'mount_man'");
        target.mount_man = finder.castView(view, R.id.mount_man, "field 'mount_man'");
        view = finder.findRequiredView(source, R.id.tv_overhaul_man, "field 'tv_overhaul_man'");
        target.tv_overhaul_man = finder.castView(view, R.id.tv_overhaul_man, "field 'tv_overhaul_man'");
        view = finder.findRequiredView(source, R.id.tv_mount_man, "field 'tv_mount_man'");
        target.tv_mount_man = finder.castView(view, R.id.tv_mount_man, "field 'tv_mount_man'");
        // time_ll is the row the activity hides for orders in status "02".
        view = finder.findRequiredView(source, R.id.time_ll, "field 'time_ll'");
        target.time_ll = finder.castView(view, R.id.time_ll, "field 'time_ll'");
    }

    /**
     * Clears every field that bind set, in the same order, so the activity keeps no view
     * references after unbinding. The click listener stays attached to the tv_tool_right view
     * object; only the field referring to it is cleared.
     */
    @Override
    public void unbind(T target) {
        // OrderToDoActivity's detail callback returns early when this field is null, so clearing
        // it keeps a late network response from writing to views.
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.toolbar = null;
        target.rvBrowserPic = null;
        target.rvAddPic = null;
        target.tvCustomerName = null;
        target.tvEquipmentCode = null;
        target.tvAppointMan = null;
        target.tvAppointTime = null;
        target.tvTaskLevel = null;
        target.tvRemarks = null;
        target.llAppointMan = null;
        target.llAppointTime = null;
        target.llTaskLevel = null;
        target.tvStatus = null;
        target.llStatus = null;
        target.tvEquipmentName = null;
        target.tvEquipmentModel = null;
        target.contacts = null;
        target.contact_way = null;
        target.tvTime = null;
        target.timeNme = null;
        target.ll_describes = null;
        target.ll_org = null;
        target.orgTv = null;
        target.describesTv = null;
        target.ll_suggest = null;
        target.tv_suggest = null;
        target.overhaul_man = null;
        target.mount_man = null;
        target.tv_overhaul_man = null;
        target.tv_mount_man = null;
        // Any field added to bind needs a matching line here, or the activity keeps that view
        // after unbind.
        target.time_ll = null;
    }
}
