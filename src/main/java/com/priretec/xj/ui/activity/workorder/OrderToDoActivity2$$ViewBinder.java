/*
 * Binds the views of the OrderToDoActivity2 layout to the activity's fields and routes clicks back
 * to it, using ButterKnife's finder. bind looks up each view by resource ID in source, casts it to
 * the field's type and stores it on target. Five views (tv_tool_right, tvCustomerName, contacts,
 * contactsWay and checkCode) also get a click listener that calls target.onViewClicked. unbind
 * clears the same fields, so bind must run before the activity uses any of them, and they read as
 * null afterwards.
 */
package com.priretec.xj.ui.activity.workorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * Generic over T, so one binder serves OrderToDoActivity2 and any subclass. It only writes the
 * package-private fields and calls the onViewClicked method that the activity declares, which is
 * why it lives in the same package.
 */
public class OrderToDoActivity2$$ViewBinder<T extends OrderToDoActivity2> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single view local is reused for every lookup. Each anonymous listener captures target
    // rather than view, so reassigning view does not change what a listener calls.
    View view;
    // findRequiredView fails when the ID is not found in source. The quoted text names the field
    // or method for that failure message, so a layout that lacks any of these IDs stops binding at
    // that lookup.
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight' and method 'onViewClicked'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // DebouncingOnClickListener suppresses a repeat tap that arrives before the previous tap has
    // been handled. This keeps a quick double tap on the finish button from starting two
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvCustomerName, "field 'tvCustomerName' and method 'onViewClicked'");
    target.tvCustomerName = finder.castView(view, R.id.tvCustomerName, "field 'tvCustomerName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contacts, "field 'contacts' and method 'onViewClicked'");
    target.contacts = finder.castView(view, R.id.contacts, "field 'contacts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.contactsWay, "field 'contactsWay' and method 'onViewClicked'");
    target.contactsWay = finder.castView(view, R.id.contactsWay, "field 'contactsWay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.typeName, "field 'typeName'");
    target.typeName = finder.castView(view, R.id.typeName, "field 'typeName'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.typeOrderName, "field 'typeOrderName'");
    target.typeOrderName = finder.castView(view, R.id.typeOrderName, "field 'typeOrderName'");
    view = finder.findRequiredView(source, R.id.doneName, "field 'doneName'");
    target.doneName = finder.castView(view, R.id.doneName, "field 'doneName'");
    view = finder.findRequiredView(source, R.id.typtOrderDoTime, "field 'typtOrderDoTime'");
    target.typtOrderDoTime = finder.castView(view, R.id.typtOrderDoTime, "field 'typtOrderDoTime'");
    view = finder.findRequiredView(source, R.id.doneTime, "field 'doneTime'");
    target.doneTime = finder.castView(view, R.id.doneTime, "field 'doneTime'");
    view = finder.findRequiredView(source, R.id.wpName, "field 'wpName'");
    target.wpName = finder.castView(view, R.id.wpName, "field 'wpName'");
    view = finder.findRequiredView(source, R.id.wpTime, "field 'wpTime'");
    target.wpTime = finder.castView(view, R.id.wpTime, "field 'wpTime'");
    view = finder.findRequiredView(source, R.id.tv_task_level, "field 'tv_task_level'");
    target.tv_task_level = finder.castView(view, R.id.tv_task_level, "field 'tv_task_level'");
    view = finder.findRequiredView(source, R.id.rv_browser_pic, "field 'rvBrowserPic'");
    target.rvBrowserPic = finder.castView(view, R.id.rv_browser_pic, "field 'rvBrowserPic'");
    view = finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'");
    target.rvAddPic = finder.castView(view, R.id.rv_add_pic, "field 'rvAddPic'");
    view = finder.findRequiredView(source, R.id.et_tips, "field 'et_tips'");
    target.et_tips = finder.castView(view, R.id.et_tips, "field 'et_tips'");
    view = finder.findRequiredView(source, R.id.overhaulPLine, "field 'overhaulPLine'");
    // overhaulPLine is declared as a plain View, so the found view is stored directly without
    // castView.
    target.overhaulPLine = view;
    view = finder.findRequiredView(source, R.id.overhaulProcessLl, "field 'overhaulProcessLl'");
    target.overhaulProcessLl = finder.castView(view, R.id.overhaulProcessLl, "field 'overhaulProcessLl'");
    view = finder.findRequiredView(source, R.id.overhaulProcess, "field 'overhaulProcess'");
    target.overhaulProcess = finder.castView(view, R.id.overhaulProcess, "field 'overhaulProcess'");
    view = finder.findRequiredView(source, R.id.wxProgressName, "field 'wxProgressName'");
    target.wxProgressName = finder.castView(view, R.id.wxProgressName, "field 'wxProgressName'");
    view = finder.findRequiredView(source, R.id.userAdvice, "field 'userAdvice'");
    target.userAdvice = finder.castView(view, R.id.userAdvice, "field 'userAdvice'");
    view = finder.findRequiredView(source, R.id.userAdviceTitle, "field 'userAdviceTitle'");
    target.userAdviceTitle = finder.castView(view, R.id.userAdviceTitle, "field 'userAdviceTitle'");
    view = finder.findRequiredView(source, R.id.doneTimeLl, "field 'doneTimeLl'");
    target.doneTimeLl = finder.castView(view, R.id.doneTimeLl, "field 'doneTimeLl'");
    view = finder.findRequiredView(source, R.id.picTypeName, "field 'picTypeName'");
    target.picTypeName = finder.castView(view, R.id.picTypeName, "field 'picTypeName'");
    // checkCode has no field on the activity, so only its click handler is bound. onViewClicked
    // tells it apart by R.id.checkCode.
    view = finder.findRequiredView(source, R.id.checkCode, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.toolbar = null;
    target.tvCustomerName = null;
    target.contacts = null;
    target.contactsWay = null;
    target.typeName = null;
    target.recyclerView = null;
    target.typeOrderName = null;
    target.doneName = null;
    target.typtOrderDoTime = null;
    target.doneTime = null;
    target.wpName = null;
    target.wpTime = null;
    target.tv_task_level = null;
    target.rvBrowserPic = null;
    target.rvAddPic = null;
    target.et_tips = null;
    target.overhaulPLine = null;
    target.overhaulProcessLl = null;
    target.overhaulProcess = null;
    target.wxProgressName = null;
    target.userAdvice = null;
    target.userAdviceTitle = null;
    target.doneTimeLl = null;
    target.picTypeName = null;
  }
}
