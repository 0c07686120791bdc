/*
 * Connects the repair work order screen's layout to its activity through ButterKnife: bind looks
 * up each required view by id, casts it to the field's type, stores it on the target and, for
 * clickable ids, attaches a debouncing listener that forwards to the target's single onViewClicked
 * handler. unbind clears the stored view fields. bind must run before the activity touches any of
 * these fields.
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
 * Typed to RepareOrderToDoActivity or a subclass, so bind and unbind can write the activity's
 * package-private view fields directly.
 */
public class RepareOrderToDoActivity$$ViewBinder<T extends RepareOrderToDoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        // castView checks the view against the field's declared type and reports the id and
        // description if it does not match.
        target.tvToolTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
        target.tvToolRight = (TextView) finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier debounced
        // click is still being handled, so a quick double tap does not start two actions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                // Every clickable view here calls the same onViewClicked, which tells the views
                // apart by view.getId().
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tvToolRight1' and method 'onViewClicked'");
        target.tvToolRight1 = (TextView) finder.castView(view, R.id.tv_tool_right1, "field 'tvToolRight1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
        target.tvChooseCustomer = (TextView) finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_repair_person, "field 'etRepairPerson' and method 'onViewClicked'");
        // The field is typed TextView, so the layout element under this id may be a TextView or
        // any subclass such as an EditText.
        target.etRepairPerson = (TextView) finder.castView(view, R.id.et_repair_person, "field 'etRepairPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_repair_tel, "field 'etRepairTel' and method 'onViewClicked'");
        target.etRepairTel = (TextView) finder.castView(view, R.id.et_repair_tel, "field 'etRepairTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'");
        target.rvAddPic = (RecyclerView) finder.castView(view, R.id.rv_add_pic, "field 'rvAddPic'");
        view = (View) finder.findRequiredView(source, R.id.et_tips, "field 'etTips'");
        target.etTips = (EditText) finder.castView(view, R.id.et_tips, "field 'etTips'");
        view = (View) finder.findRequiredView(source, R.id.describes, "field 'describesEt'");
        target.describesEt = (EditText) finder.castView(view, R.id.describes, "field 'describesEt'");
        view = (View) finder.findRequiredView(source, R.id.org, "field 'orgEt'");
        target.orgEt = (EditText) finder.castView(view, R.id.org, "field 'orgEt'");
        view = (View) finder.findRequiredView(source, R.id.tvSellTime, "field 'tvSellTime' and method 'onViewClicked'");
        target.tvSellTime = (TextView) finder.castView(view, R.id.tvSellTime, "field 'tvSellTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.baoNeiBaoWai, "field 'baoNeiBaoWai' and method 'onViewClicked'");
        target.baoNeiBaoWai = (TextView) finder.castView(view, R.id.baoNeiBaoWai, "field 'baoNeiBaoWai'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.doneName, "field 'doneName'");
        target.doneName = (TextView) finder.castView(view, R.id.doneName, "field 'doneName'");
        view = (View) finder.findRequiredView(source, R.id.wpName, "field 'wpName'");
        target.wpName = (TextView) finder.castView(view, R.id.wpName, "field 'wpName'");
        view = (View) finder.findRequiredView(source, R.id.wpTime, "field 'wpTime'");
        target.wpTime = (TextView) finder.castView(view, R.id.wpTime, "field 'wpTime'");
        view = (View) finder.findRequiredView(source, R.id.tv_task_level, "field 'tv_task_level'");
        target.tv_task_level = (TextView) finder.castView(view, R.id.tv_task_level, "field 'tv_task_level'");
        // This list is separate from rvAddPic; the activity uses it for the equipment rows and
        // rvAddPic for the photo grid.
        view = (View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
        view = (View) finder.findRequiredView(source, R.id.peijianInfo, "field 'peijianInfo' and method 'onViewClicked'");
        target.peijianInfo = (TextView) finder.castView(view, R.id.peijianInfo, "field 'peijianInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.bottomLl, "field 'bottomLl'");
        target.bottomLl = (LinearLayout) finder.castView(view, R.id.bottomLl, "field 'bottomLl'");
        view = (View) finder.findRequiredView(source, R.id.signNameImg, "field 'signNameImg'");
        target.signNameImg = (ImageView) finder.castView(view, R.id.signNameImg, "field 'signNameImg'");
        // signName is the button that opens the signature options, while signNameImg above only
        // displays the chosen signature.
        view = (View) finder.findRequiredView(source, R.id.signName, "field 'signName' and method 'onViewClicked'");
        target.signName = (ImageView) finder.castView(view, R.id.signName, "field 'signName'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        // These last three ids are bound only for clicks and are not stored in a field, so unbind
        // has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.addPro, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.addComParts, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View arg0) {
                target.onViewClicked(arg0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.tvToolRight1 = null;
        target.toolbar = null;
        target.tvChooseCustomer = null;
        target.etRepairPerson = null;
        target.etRepairTel = null;
        target.rvAddPic = null;
        target.etTips = null;
        target.describesEt = null;
        target.orgEt = null;
        target.tvSellTime = null;
        target.baoNeiBaoWai = null;
        target.doneName = null;
        target.wpName = null;
        target.wpTime = null;
        target.tv_task_level = null;
        target.recyclerView = null;
        target.peijianInfo = null;
        target.bottomLl = null;
        target.signNameImg = null;
        target.signName = null;
    }
}
