/*
 * Looks up the six main-screen views by resource id through the given finder, casts each to its
 * field's type and stores it on the MainActivity target, and sets them all back to null on unbind.
 * Each lookup is required, so a layout that lacks one of these ids fails the bind, and the quoted
 * field name in the error says which one.
 */
package com.priretec.xj.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.view.CustomViewPager;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each pair of lines finds the view and then casts it to the field's type. The description
        // string names the field in any failure message.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = (CustomViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = (View) finder.findRequiredView(source, R.id.main_tab, "field 'mainTab'");
        target.mainTab = (TabLayout) finder.castView(view, R.id.main_tab, "field 'mainTab'");
        view = (View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = (TextView) finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        view = (View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
        target.ivToolMore = (ImageView) finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");

    }

    @Override
    public void unbind(T target) {
        // Sets every bound field to null. Code that touches these views after unbind gets null
        // until bind runs again.
        target.toolbar = null;
        target.viewpager = null;
        target.mainTab = null;
        target.tvToolTitle = null;
        target.tvToolRight = null;
        target.ivToolMore = null;
    }
}
