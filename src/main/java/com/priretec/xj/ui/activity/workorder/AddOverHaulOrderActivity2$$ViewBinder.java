/*
 * Connects the activity's view fields to views in its layout and routes taps to one click handler.
 * bind looks up each id through the finder and casts the found view into the matching target
 * field. For clickable ids it attaches a DebouncingOnClickListener that passes the tapped view to
 * target.onViewClicked, which then branches on the view's id. Four ids (addPro, lianxiren,
 * reason_ll, historyData) get a listener but no field. unbind clears only the fields that bind set
 * and leaves the listeners on the views, so it belongs after bind.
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

public class AddOverHaulOrderActivity2$$ViewBinder<T extends AddOverHaulOrderActivity2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // This is a required lookup: if the layout lacks this id, the finder reports an error naming
    // the field in the quoted text rather than leaving the field null.
    target.tvToolTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'"), R.id.tv_tool_title, "field 'tvToolTitle'");
    View view;
    // One lookup serves two purposes: the same local view fills the field and then receives the
    // click listener, which is why the text mentions both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // The debouncing listener ignores further taps until it re-enables itself, which limits
    // repeated calls such as a second submit from a rapid double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.tv_choose_customer, "field 'tvChooseCustomer' and method 'onViewClicked'");
    target.tvChooseCustomer = finder.castView(view, R.id.tv_choose_customer, "field 'tvChooseCustomer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field is named like an edit text but gets a click listener, so tapping the contact
    // person (and the phone below) opens the customer chooser in onViewClicked rather than taking
    // typed input.
    view = (View) finder.findRequiredView(source, R.id.et_overhaul_person, "field 'etMountPerson' and method 'onViewClicked'");
    target.etMountPerson = finder.castView(view, R.id.et_overhaul_person, "field 'etMountPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.et_overhaul_tel, "field 'etMountTel' and method 'onViewClicked'");
    target.etMountTel = finder.castView(view, R.id.et_overhaul_tel, "field 'etMountTel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = finder.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views get no click handler here; taps on the status row reach onViewClicked through
    // reason_ll instead.
    target.spinner_reason = finder.castView((View) finder.findRequiredView(source, R.id.spinner_reason, "field 'spinner_reason'"), R.id.spinner_reason, "field 'spinner_reason'");
    target.etTips = finder.castView((View) finder.findRequiredView(source, R.id.et_tips, "field 'etTips'"), R.id.et_tips, "field 'etTips'");
    target.et_userAdvice = finder.castView((View) finder.findRequiredView(source, R.id.et_user_advice, "field 'et_userAdvice'"), R.id.et_user_advice, "field 'et_userAdvice'");
    target.recyclerView = finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.rvAddPic = finder.castView((View) finder.findRequiredView(source, R.id.add_pic, "field 'rvAddPic'"), R.id.add_pic, "field 'rvAddPic'");
    // These bindings set only a listener. The target has no field for these ids, so nothing refers
    // to the views after bind returns.
    view = (View) finder.findRequiredView(source, R.id.addPro, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lianxiren, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.reason_ll, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.historyData, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Every field that bind assigned is set to null so the target stops holding the views. The
   * listener-only views had no field and need nothing here.
   */
  @Override public void unbind(T target) {
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.tvChooseCustomer = null;
    target.etMountPerson = null;
    target.etMountTel = null;
    target.tvChooseDate = null;
    target.spinner_reason = null;
    target.etTips = null;
    target.et_userAdvice = null;
    target.recyclerView = null;
    target.rvAddPic = null;
  }
}
