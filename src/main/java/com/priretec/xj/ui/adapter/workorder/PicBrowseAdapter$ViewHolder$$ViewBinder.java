/*
 * Fills PicBrowseAdapter.ViewHolder's ivPic from the view with id iv_pic and clears it on unbind.
 * A row layout without iv_pic makes bind throw.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class PicBrowseAdapter$ViewHolder$$ViewBinder<T extends PicBrowseAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
    }

    @Override public void unbind(T target) {
        target.ivPic = null;
    }
}
