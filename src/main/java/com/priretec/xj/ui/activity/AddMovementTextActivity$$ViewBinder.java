/*
 * Looks up each of the seventeen views the add-movement screen uses by resource id and stores them
 * in the matching package-visible fields of the target activity, then clears those same fields
 * again on unbind. Every use of these fields in the activity depends on bind having run first, and
 * after unbind every one of them is null.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;

/**
 * The type parameter lets the same binder serve the activity or any subclass of it, because all
 * fields are assigned through T.
 */
public class AddMovementTextActivity$$ViewBinder<T extends AddMovementTextActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each view is fetched with findRequiredView, which fails with an exception carrying the field
     * description if the id is absent from source. castView then converts it to the field's type
     * and fails with the same description if the layout view has a different class. source is the
     * activity or view hierarchy that finder searches, and the local view variable is reused for
     * every lookup.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = (TextView) finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = (View) finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
        target.etSearchContent = (EditText) finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = (TextView) finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        view = (View) finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tvToolRight1'");
        target.tvToolRight1 = (TextView) finder.castView(view, R.id.tv_tool_right1, "field 'tvToolRight1'");
        view = (View) finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
        target.ivToolMore = (ImageView) finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        // tvLocationDesc is cast to EditText, so the layout view with this id must be an editable
        // text field; the activity both reads its text and switches its editing off.
        view = (View) finder.findRequiredView(source, R.id.tv_location_desc, "field 'tvLocationDesc'");
        target.tvLocationDesc = (EditText) finder.castView(view, R.id.tv_location_desc, "field 'tvLocationDesc'");
        view = (View) finder.findRequiredView(source, R.id.tv_movement_time, "field 'tvMovementTime'");
        target.tvMovementTime = (TextView) finder.castView(view, R.id.tv_movement_time, "field 'tvMovementTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_movement_time, "field 'llMovementTime'");
        target.llMovementTime = (LinearLayout) finder.castView(view, R.id.ll_movement_time, "field 'llMovementTime'");
        view = (View) finder.findRequiredView(source, R.id.ll_show_view, "field 'llShowView'");
        target.llShowView = (LinearLayout) finder.castView(view, R.id.ll_show_view, "field 'llShowView'");
        view = (View) finder.findRequiredView(source, R.id.tv_movement_name, "field 'tvMovementName'");
        target.tvMovementName = (TextView) finder.castView(view, R.id.tv_movement_name, "field 'tvMovementName'");
        view = (View) finder.findRequiredView(source, R.id.ll_movement_name, "field 'llMovementName'");
        target.llMovementName = (LinearLayout) finder.castView(view, R.id.ll_movement_name, "field 'llMovementName'");
        view = (View) finder.findRequiredView(source, R.id.tv_linkman_name, "field 'tvLinkmanName'");
        target.tvLinkmanName = (TextView) finder.castView(view, R.id.tv_linkman_name, "field 'tvLinkmanName'");
        view = (View) finder.findRequiredView(source, R.id.ll_linkman_name, "field 'llLinkmanName'");
        target.llLinkmanName = (LinearLayout) finder.castView(view, R.id.ll_linkman_name, "field 'llLinkmanName'");
        // Only the RecyclerView itself is bound here; the activity gives it a layout manager and
        // adapter afterwards.
        view = (View) finder.findRequiredView(source, R.id.rl_linkman, "field 'rlLinkman'");
        target.rlLinkman = (RecyclerView) finder.castView(view, R.id.rl_linkman, "field 'rlLinkman'");
        view = (View) finder.findRequiredView(source, R.id.et_movment_action, "field 'etMovmentAction'");
        target.etMovmentAction = (EditText) finder.castView(view, R.id.et_movment_action, "field 'etMovmentAction'");
        view = (View) finder.findRequiredView(source, R.id.slideLayout, "field 'slideLayout'");
        target.slideLayout = (LinearLayout) finder.castView(view, R.id.slideLayout, "field 'slideLayout'");
    }

    /**
     * Clears exactly the fields bind set, so the target stops holding the views. Listeners
     * attached to those views elsewhere are not removed here.
     */
    @Override
    public void unbind(T target) {
        target.tvToolTitle = null;
        target.etSearchContent = null;
        target.tvToolRight = null;
        target.tvToolRight1 = null;
        target.ivToolMore = null;
        target.toolbar = null;
        target.tvLocationDesc = null;
        target.tvMovementTime = null;
        target.llMovementTime = null;
        target.llShowView = null;
        target.tvMovementName = null;
        target.llMovementName = null;
        target.tvLinkmanName = null;
        target.llLinkmanName = null;
        target.rlLinkman = null;
        target.etMovmentAction = null;
        target.slideLayout = null;
    }
}
