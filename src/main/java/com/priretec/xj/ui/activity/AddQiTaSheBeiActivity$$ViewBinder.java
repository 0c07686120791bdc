/*
 * Connects the activity's annotated view fields and click handler to the views in its inflated
 * layout. bind looks up each view by its resource id through the finder, casts it to the field's
 * declared type and stores it on the target, and attaches a click listener to the three views that
 * feed onViewClicked. unbind clears the same ten fields. The string passed with each lookup names
 * the field or method, so a missing or mismatched view can be reported by what needed it.
 */
package com.priretec.xj.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

public class AddQiTaSheBeiActivity$$ViewBinder<T extends AddQiTaSheBeiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView treats a missing id in the layout as an error rather than leaving the field
    // null, so every id used here must exist in activity_add_qitashebei.
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.<TextView>castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    // This view is both stored in a field and wired to onViewClicked, so the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.<TextView>castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap on the
    // confirm text does not start two submissions; all three listeners forward to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.<Toolbar>castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.keshiTv, "field 'keshiTv' and method 'onViewClicked'");
    target.keshiTv = finder.<TextView>castView(view, R.id.keshiTv, "field 'keshiTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_choose_date, "field 'tv_choose_date' and method 'onViewClicked'");
    target.tv_choose_date = finder.<TextView>castView(view, R.id.tv_choose_date, "field 'tv_choose_date'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.productNameEt, "field 'productNameEt'");
    target.productNameEt = finder.<EditText>castView(view, R.id.productNameEt, "field 'productNameEt'");
    view = finder.findRequiredView(source, R.id.productModelEt, "field 'productModelEt'");
    target.productModelEt = finder.<EditText>castView(view, R.id.productModelEt, "field 'productModelEt'");
    view = finder.findRequiredView(source, R.id.productChangJiaEt, "field 'productChangJiaEt'");
    target.productChangJiaEt = finder.<EditText>castView(view, R.id.productChangJiaEt, "field 'productChangJiaEt'");
    view = finder.findRequiredView(source, R.id.numberEt, "field 'numberEt'");
    target.numberEt = finder.<EditText>castView(view, R.id.numberEt, "field 'numberEt'");
    view = finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'");
    target.rvAddPic = finder.<RecyclerView>castView(view, R.id.rv_add_pic, "field 'rvAddPic'");
  }

  /**
   * Nulls every field set in bind so the activity stops holding the views once unbound; any field
   * added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.keshiTv = null;
    target.tv_choose_date = null;
    target.productNameEt = null;
    target.productModelEt = null;
    target.productChangJiaEt = null;
    target.numberEt = null;
    target.rvAddPic = null;
  }
}
