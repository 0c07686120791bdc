/*
 * Binds eleven views of the map layout, among them the MapView, toolbar parts, the location text
 * and two image buttons, to fields of AddMovementMapActivity, and clears them again. bind finds
 * each id in the source through the ButterKnife finder, which fails with the quoted field name
 * when a view is missing. It then casts the view to whatever type the receiving field declares.
 * unbind sets every one of those fields back to null.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.priretec.xj.R;

public class AddMovementMapActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.AddMovementMapActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // A single scratch variable is reused, so each find must come right before the cast and
        // store that uses it.
        View view;
        // The MapView is bound here like any other view, so it exists before the activity's
        // initView calls getMap on it.
        view = finder.findRequiredView(source, R.id.bmapView, "field 'bmapView'");
        target.bmapView = finder.castView(view, R.id.bmapView, "field 'bmapView'");
        view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
        target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
        view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
        target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
        view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
        target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
        view = finder.findRequiredView(source, R.id.tv_tool_right1, "field 'tvToolRight1'");
        target.tvToolRight1 = finder.castView(view, R.id.tv_tool_right1, "field 'tvToolRight1'");
        view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
        target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.iv_back_location, "field 'ivBackLocation'");
        target.ivBackLocation = finder.castView(view, R.id.iv_back_location, "field 'ivBackLocation'");
        // The type this view is cast to comes from the field it is assigned to. That field is an
        // EditText, and tvDistance below is an ImageView, so the layout views behind these ids
        // must be of those types.
        view = finder.findRequiredView(source, R.id.tv_location_desc, "field 'tvLocationDesc'");
        target.tvLocationDesc = finder.castView(view, R.id.tv_location_desc, "field 'tvLocationDesc'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.slideLayout, "field 'slideLayout'");
        target.slideLayout = finder.castView(view, R.id.slideLayout, "field 'slideLayout'");
    }

    /**
     * Clears each field assigned in bind, so the activity stops holding its views after unbinding.
     * A field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.bmapView = null;
        target.tvToolTitle = null;
        target.etSearchContent = null;
        target.tvToolRight = null;
        target.tvToolRight1 = null;
        target.ivToolMore = null;
        target.toolbar = null;
        target.ivBackLocation = null;
        target.tvLocationDesc = null;
        target.tvDistance = null;
        target.slideLayout = null;
    }
}
