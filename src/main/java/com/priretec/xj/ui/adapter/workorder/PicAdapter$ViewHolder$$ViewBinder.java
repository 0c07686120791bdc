/*
 * Fills a PicAdapter.ViewHolder's ivPic and ivDeletePic from the views with ids iv_pic and
 * iv_delete_pic, and clears both fields again on unbind.
 */
package com.priretec.xj.ui.adapter.workorder;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class PicAdapter$ViewHolder$$ViewBinder<T extends PicAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws rather than returning null when the id is missing from the row
        // layout, so after bind both fields are set.
        view = finder.findRequiredView(source, R.id.iv_pic, "field 'ivPic'");
        target.ivPic = finder.castView(view, R.id.iv_pic, "field 'ivPic'");
        view = finder.findRequiredView(source, R.id.iv_delete_pic, "field 'ivDeletePic'");
        target.ivDeletePic = finder.castView(view, R.id.iv_delete_pic, "field 'ivDeletePic'");
    }

    @Override public void unbind(T target) {
        target.ivPic = null;
        target.ivDeletePic = null;
    }
}
