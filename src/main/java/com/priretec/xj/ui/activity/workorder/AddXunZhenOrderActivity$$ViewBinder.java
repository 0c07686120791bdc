/*
 * Connects the views of AddXunZhenOrderActivity's layout to its fields and click handling. bind
 * looks each id up in source through the finder, casts the view to the field's type and stores it
 * on the target. Views tied to 'onViewClicked' also get a debouncing listener, and every such
 * listener passes the clicked view to the same target.onViewClicked, which tells them apart by id.
 * unbind later clears the nine view fields, so the activity may use them only between bind and
 * unbind.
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

public class AddXunZhenOrderActivity$$ViewBinder<T extends AddXunZhenOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView is the required lookup: a missing id is reported using the quoted
        // description instead of leaving the field null. castView then converts the found view to
        // the field's declared type.
        target.tvToolTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
        // Reused for each view that needs both a field and a listener, so one lookup feeds both
        // the assignment and setOnClickListener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
        target.tvToolRight  = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        // DebouncingOnClickListener filters out taps that follow another too closely before
        // calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");

        view = (View) finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
        target.tvChooseCustomer  = finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The contact name and phone views are clickable too; onViewClicked handles their ids
        // together with tv_choose_customer.
        view = (View) finder.findRequiredView(source, R.id.et_mount_person, "field 'etMountPerson' and method 'onViewClicked'");
        target.etMountPerson  = finder.castView(view, R.id.et_mount_person, "field 'etMountPerson'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.et_mount_tel, "field 'etMountTel' and method 'onViewClicked'");
        target.etMountTel  = finder.castView(view, R.id.et_mount_tel, "field 'etMountTel'");
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.etTips = finder.castView((View) finder.findRequiredView(source, R.id.et_tips, "field 'etTips'"), R.id.et_tips, "field 'etTips'");
        target.rvAddPic = finder.castView((View) finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'"), R.id.rv_add_pic, "field 'rvAddPic'");
        ((View) finder.findRequiredView(source, R.id.addPro, "method 'onViewClicked'")).setOnClickListener
                (new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);

                    }
                });
        ((View) finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'")).setOnClickListener
                (new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onViewClicked(v);

                    }
                });
        ((View) finder.findRequiredView(source, R.id.historyData, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);

            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the target must not use these views after unbind.
        target.tvToolTitle  = null;
        target.tvToolRight  = null;
        target.toolbar   = null;
        target.tvChooseCustomer  = null;
        target.etMountPerson  = null;
        target.etMountTel  = null;
        target.recyclerView   = null;
        target.etTips   = null;
        target.rvAddPic   = null;
    }

}
