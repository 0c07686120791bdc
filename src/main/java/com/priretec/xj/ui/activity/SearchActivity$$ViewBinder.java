/*
 * Fills a SearchActivity's search views and toolbar from its layout. bind finds each of the eight
 * required views by id in the source, casts it to the type of the matching field and assigns it.
 * unbind nulls the same fields. The activity calls ButterKnife.bind in onCreate, and its setup
 * code reads these fields.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.priretec.xj.R;
import com.priretec.xj.view.searchview.SearchView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for each lookup, and castView converts it to each field's declared type.
    View view;
    view = finder.findRequiredView(source, R.id.fl_search_fragment, "field 'flSearchFragment'");
    target.flSearchFragment = finder.castView(view, R.id.fl_search_fragment, "field 'flSearchFragment'");
    // The activity declares this field as a SearchView, so the view at this id must be one for the
    // cast to succeed.
    view = finder.findRequiredView(source, R.id.et_interaction_publish_comment, "field 'etInteractionPublishComment'");
    target.etInteractionPublishComment = finder.castView(view, R.id.et_interaction_publish_comment, "field 'etInteractionPublishComment'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    // toolbar is needed before initListener sets its navigation click handler.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clears every field bind set, so the activity keeps no view references after unbinding.
    target.flSearchFragment = null;
    target.etInteractionPublishComment = null;
    target.btnConfirm = null;
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
  }
}
