/*
 * Connects the overhaul to-do screen's layout views to the activity's fields and sends their
 * clicks to one handler. bind looks up each required view by id through the Finder and casts it
 * into the matching field of the target. For clickable ids, it also attaches a
 * DebouncingOnClickListener that passes the clicked view to target.onViewClicked, which tells the
 * views apart by id. Three ids (lianxiren, addPro, reason_ll) get only a click listener and no
 * field. unbind clears every field that bind set, so it belongs after bind, once the views are no
 * longer needed.
 */
package com.priretec.xj.ui.activity.workorder;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * Generic over T, so any subclass of the activity can use the same bindings; all it relies on is
 * the package-visible fields and onViewClicked(View).
 */
public class OverHaulOrderToDoActivity$$ViewBinder<T extends OverHaulOrderToDoActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView raises an error naming the description string when the id is missing
        // from the source, so every id bound here must exist in the inflated layout; castView then
        // checks the view's type against the field and reports the same description on a mismatch.
        target.tvToolTitle = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
        // The view is kept in a local because it serves both the field and the click listener; the
        // description names both uses, so a missing id reports each of them.
        View view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast
        // double tap on the right toolbar action starts only one submit chain in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view1 = finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tvToolRight1' and method 'onViewClicked'");
        target.tvToolRight1 = finder.castView(view1, R.id.tv_tool_right1, "field 'tvToolRight1'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = finder.castView((Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        View view2 = finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
        target.tvChooseCustomer = finder.castView(view2, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // etMountPerson and etMountTel are bound without an explicit cast, so their type comes
        // from the target fields (TextView); a tap on them opens the customer picker in
        // onViewClicked rather than editing text.
        View view3 = finder.findRequiredView(source, R.id.et_mount_person, "field 'etMountPerson' and method 'onViewClicked'");
        target.etMountPerson = finder.castView(view3, R.id.et_mount_person, "field 'etMountPerson'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = finder.findRequiredView(source, R.id.et_mount_tel, "field 'etMountTel' and method 'onViewClicked'");
        target.etMountTel = finder.castView(view4, R.id.et_mount_tel, "field 'etMountTel'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // spinner_reason only displays the chosen status; taps are handled by the reason_ll
        // container bound further down.
        target.spinner_reason = finder.castView((TextView) finder.findRequiredView(source, R.id.spinner_reason, "field 'spinner_reason'"), R.id.spinner_reason, "field 'spinner_reason'");
        target.doneName = finder.castView((TextView) finder.findRequiredView(source, R.id.doneName, "field 'doneName'"), R.id.doneName, "field 'doneName'");
        target.wpName = finder.castView((TextView) finder.findRequiredView(source, R.id.wpName, "field 'wpName'"), R.id.wpName, "field 'wpName'");
        target.wpTime = finder.castView((TextView) finder.findRequiredView(source, R.id.wpTime, "field 'wpTime'"), R.id.wpTime, "field 'wpTime'");
        target.tv_task_level = finder.castView((TextView) finder.findRequiredView(source, R.id.tv_task_level, "field 'tv_task_level'"), R.id.tv_task_level, "field 'tv_task_level'");
        target.et_userAdvice = finder.castView((EditText) finder.findRequiredView(source, R.id.et_user_advice, "field 'et_userAdvice'"), R.id.et_user_advice, "field 'et_userAdvice'");
        target.etTips = finder.castView((EditText) finder.findRequiredView(source, R.id.et_tips, "field 'etTips'"), R.id.et_tips, "field 'etTips'");
        target.recyclerView = finder.castView((RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.rvAddPic = finder.castView((RecyclerView) finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'"), R.id.rv_add_pic, "field 'rvAddPic'");
        target.signNameImg = finder.castView((ImageView) finder.findRequiredView(source, R.id.signNameImg, "field 'signNameImg'"), R.id.signNameImg, "field 'signNameImg'");
        // signName is both a field and a click source; its click starts the permission request and
        // the signature mode dialog.
        View view5 = finder.findRequiredView(source, R.id.signName, "field 'signName' and method 'onViewClicked'");
        target.signName = finder.castView(view5, R.id.signName, "field 'signName'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // lianxiren, addPro and reason_ll are bound for clicks only, so no field holds them and
        // unbind has nothing to clear for them.
        View view6 = finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = finder.findRequiredView(source, R.id.addPro, "method 'onViewClicked'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view8 = finder.findRequiredView(source, R.id.reason_ll, "method 'onViewClicked'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls each field set in bind so the activity no longer refers to the views; the click
     * listeners set in bind stay attached to the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.tvToolRight1 = null;
        target.toolbar = null;
        target.tvChooseCustomer = null;
        target.etMountPerson = null;
        target.etMountTel = null;
        target.spinner_reason = null;
        target.doneName = null;
        target.wpName = null;
        target.wpTime = null;
        target.tv_task_level = null;
        target.et_userAdvice = null;
        target.etTips = null;
        target.recyclerView = null;
        target.rvAddPic = null;
        target.signNameImg = null;
        target.signName = null;
    }
}
