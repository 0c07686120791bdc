/*
 * Connects MyFragment's view fields and click handling to the inflated layout. bind looks up each
 * id in source, casts it into the matching field of target, and attaches a debounced listener that
 * passes the clicked View to target.onViewClicked; unbind clears the fields again. Fourteen fields
 * are assigned and fifteen views get listeners, six of them on views that have no field. All
 * listeners call the same method, so MyFragment tells them apart by view id. bind must run after
 * the layout exists and before the fields are read.
 */
package com.priretec.xj.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * T is bounded by MyFragment so the field assignments and the onViewClicked calls resolve against
 * its package-private members from this same package.
 */
public class MyFragment$$ViewBinder<T extends MyFragment> implements ButterKnife.ViewBinder<T> {
    public MyFragment$$ViewBinder() {
    }

    /**
     * findRequiredView fails, quoting the given description, when source lacks the id, so a layout
     * missing any of these ids stops binding instead of leaving a null field. castView likewise
     * reports the description when the found view is not of the field's type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each id that needs both a field and a listener. The listeners capture target,
        // not view, so reassigning it between steps is harmless.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onViewClicked'");
        target.ivAvatar = (ImageView) finder.castView(view, R.id.iv_avatar, "field 'ivAvatar'");
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so a double tap does not run onViewClicked twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only display data get a field but no listener.
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvPosition = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'"), R.id.tv_position, "field 'tvPosition'");
        view = (View) finder.findRequiredView(source, R.id.tv_overhaul_count, "field 'tvOverhaulCount' and method 'onViewClicked'");
        target.tvOverhaulCount = (TextView) finder.castView(view, R.id.tv_overhaul_count, "field 'tvOverhaulCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_repair_count, "field 'tvRepairCount' and method 'onViewClicked'");
        target.tvRepairCount = (TextView) finder.castView(view, R.id.tv_repair_count, "field 'tvRepairCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_install_count, "field 'tvInstallCount' and method 'onViewClicked'");
        target.tvInstallCount = (TextView) finder.castView(view, R.id.tv_install_count, "field 'tvInstallCount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_overhaul_record, "field 'llOverhaulRecord' and method 'onViewClicked'");
        target.llOverhaulRecord = (LinearLayout) finder.castView(view, R.id.ll_overhaul_record, "field 'llOverhaulRecord'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_about, "field 'llAbout' and method 'onViewClicked'");
        target.llAbout = (LinearLayout) finder.castView(view, R.id.ll_about, "field 'llAbout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is typed View, so the found view is stored without a cast.
        target.redPointNewVersion = (View) finder.findRequiredView(source, R.id.red_point_new_version, "field 'redPointNewVersion'");
        target.tvMobile = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'"), R.id.tv_mobile, "field 'tvMobile'");
        target.tvDepartment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'"), R.id.tv_department, "field 'tvDepartment'");
        view = (View) finder.findRequiredView(source, R.id.typeName1, "field 'typeName1' and method 'onViewClicked'");
        target.typeName1 = (TextView) finder.castView(view, R.id.typeName1, "field 'typeName1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.typeName2, "field 'typeName2' and method 'onViewClicked'");
        target.typeName2 = (TextView) finder.castView(view, R.id.typeName2, "field 'typeName2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.typeName3, "field 'typeName3' and method 'onViewClicked'");
        target.typeName3 = (TextView) finder.castView(view, R.id.typeName3, "field 'typeName3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, views are looked up only to receive a listener; no field holds them, so
        // unbind has nothing to clear for them.
        view = (View) finder.findRequiredView(source, R.id.tv_logout, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_reset_pwd, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_my_msg, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.setting_iv, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.qrcode_iv, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_my_sign, "method \'onViewClicked\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Nulls the fourteen fields set in bind so the fragment stops referencing the old view tree.
     * The click listeners are not detached here.
     */
    @Override
    public void unbind(T target) {
        target.ivAvatar = null;
        target.tvName = null;
        target.tvPosition = null;
        target.tvOverhaulCount = null;
        target.tvRepairCount = null;
        target.tvInstallCount = null;
        target.llOverhaulRecord = null;
        target.llAbout = null;
        target.redPointNewVersion = null;
        target.tvMobile = null;
        target.tvDepartment = null;
        target.typeName1 = null;
        target.typeName2 = null;
        target.typeName3 = null;
    }
}
