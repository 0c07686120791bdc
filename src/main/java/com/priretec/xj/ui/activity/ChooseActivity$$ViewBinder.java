/*
 * Binds the twelve views of the filter screen into the fields of a ChooseActivity, and unbind
 * clears them again. bind looks up each view by its resource id in the given source and casts it
 * to the field's declared type. unbind sets the same twelve fields to null so the activity no
 * longer holds the views. ChooseActivity uses these fields in its setup and listeners, so bind has
 * to run before them.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class ChooseActivity$$ViewBinder<T extends ChooseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required: ButterKnife's findRequiredView throws an exception naming the field
   * when the id is missing from the layout. castView fails when the view is not of the field's
   * type, so the layout and the field types must stay in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.reSet, "field 'reSet'");
    target.reSet = finder.castView(view, R.id.reSet, "field 'reSet'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view = finder.findRequiredView(source, R.id.radioByWeek, "field 'radioByWeek'");
    target.radioByWeek = finder.castView(view, R.id.radioByWeek, "field 'radioByWeek'");
    view = finder.findRequiredView(source, R.id.radioByMonth, "field 'radioByMonth'");
    target.radioByMonth = finder.castView(view, R.id.radioByMonth, "field 'radioByMonth'");
    view = finder.findRequiredView(source, R.id.radioByYear, "field 'radioByYear'");
    target.radioByYear = finder.castView(view, R.id.radioByYear, "field 'radioByYear'");
    view = finder.findRequiredView(source, R.id.radioDay, "field 'radioDay'");
    target.radioDay = finder.castView(view, R.id.radioDay, "field 'radioDay'");
    view = finder.findRequiredView(source, R.id.radioWeek, "field 'radioWeek'");
    target.radioWeek = finder.castView(view, R.id.radioWeek, "field 'radioWeek'");
    view = finder.findRequiredView(source, R.id.radioMonth, "field 'radioMonth'");
    target.radioMonth = finder.castView(view, R.id.radioMonth, "field 'radioMonth'");
    view = finder.findRequiredView(source, R.id.dateSet, "field 'dateSet'");
    target.dateSet = finder.castView(view, R.id.dateSet, "field 'dateSet'");
    view = finder.findRequiredView(source, R.id.search_et, "field 'search_et'");
    target.search_et = finder.castView(view, R.id.search_et, "field 'search_et'");
    view = finder.findRequiredView(source, R.id.clickLl, "field 'clickLl'");
    target.clickLl = finder.castView(view, R.id.clickLl, "field 'clickLl'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'search_ll'");
    target.search_ll = finder.castView(view, R.id.search_ll, "field 'search_ll'");
  }

  /**
   * Must clear exactly the fields that bind sets; a field added to bind but not here would keep
   * its view referenced after unbind.
   */
  @Override public void unbind(T target) {
    target.reSet = null;
    target.sure = null;
    target.radioByWeek = null;
    target.radioByMonth = null;
    target.radioByYear = null;
    target.radioDay = null;
    target.radioWeek = null;
    target.radioMonth = null;
    target.dateSet = null;
    target.search_et = null;
    target.clickLl = null;
    target.search_ll = null;
  }
}
