/*
 * Binds the customer-edit screen's views to fields of the activity and routes its tappable views
 * to the activity's single onViewClicked handler. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it; unbind later clears those
 * same fields. bind must run after the layout is inflated, because every lookup is required. After
 * unbind has run, the fields are null again.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.priretec.xj.R;

/**
 * Generic over T, so the same binder serves UpdateCustomerActivity or any subclass of it; it can
 * write the activity's package-private view fields only because it shares their package.
 */
public class UpdateCustomerActivity$$ViewBinder<T extends UpdateCustomerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per binding. Each step reuses the local view for the lookup, then casts it into a
   * field, attaches a click listener, or both. The description strings only feed the error message
   * ButterKnife raises when an id is missing or a view has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null. A layout that lacks any of these ids
    // therefore fails here at bind time, not later through a null field.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    // The description names both a field and a method because this view is stored and also wired
    // for clicks. The listener below is attached to the same view object that was just cast.
    view = finder.findRequiredView(source, R.id.areaAddress, "field 'areaAddress' and method 'onViewClicked'");
    target.areaAddress = finder.castView(view, R.id.areaAddress, "field 'areaAddress'");
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap reaches onViewClicked once. It passes the view itself, which
    // lets onViewClicked tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.customerName, "field 'customerName'");
    target.customerName = finder.castView(view, R.id.customerName, "field 'customerName'");
    view = finder.findRequiredView(source, R.id.shortName, "field 'shortName_et'");
    target.shortName_et = finder.castView(view, R.id.shortName, "field 'shortName_et'");
    view = finder.findRequiredView(source, R.id.customerArea, "field 'customerAreaTv'");
    target.customerAreaTv = finder.castView(view, R.id.customerArea, "field 'customerAreaTv'");
    view = finder.findRequiredView(source, R.id.customerCode, "field 'customerCodeTv'");
    target.customerCodeTv = finder.castView(view, R.id.customerCode, "field 'customerCodeTv'");
    view = finder.findRequiredView(source, R.id.relation, "field 'relationTv'");
    target.relationTv = finder.castView(view, R.id.relation, "field 'relationTv'");
    view = finder.findRequiredView(source, R.id.assessment, "field 'assessmentTv'");
    target.assessmentTv = finder.castView(view, R.id.assessment, "field 'assessmentTv'");
    view = finder.findRequiredView(source, R.id.ftype, "field 'ftypeTv'");
    target.ftypeTv = finder.castView(view, R.id.ftype, "field 'ftypeTv'");
    view = finder.findRequiredView(source, R.id.scope, "field 'scopeTv'");
    target.scopeTv = finder.castView(view, R.id.scope, "field 'scopeTv'");
    view = finder.findRequiredView(source, R.id.industry, "field 'industryTv'");
    target.industryTv = finder.castView(view, R.id.industry, "field 'industryTv'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddressEt'");
    target.etAddressEt = finder.castView(view, R.id.etAddress, "field 'etAddressEt'");
    view = finder.findRequiredView(source, R.id.companyName, "field 'companyNameEt'");
    target.companyNameEt = finder.castView(view, R.id.companyName, "field 'companyNameEt'");
    view = finder.findRequiredView(source, R.id.companyAddress, "field 'companyAddressEt'");
    target.companyAddressEt = finder.castView(view, R.id.companyAddress, "field 'companyAddressEt'");
    view = finder.findRequiredView(source, R.id.openBank, "field 'openBankEt'");
    target.openBankEt = finder.castView(view, R.id.openBank, "field 'openBankEt'");
    view = finder.findRequiredView(source, R.id.openName, "field 'openNameEt'");
    target.openNameEt = finder.castView(view, R.id.openName, "field 'openNameEt'");
    view = finder.findRequiredView(source, R.id.zipCode, "field 'zipCodeEt'");
    target.zipCodeEt = finder.castView(view, R.id.zipCode, "field 'zipCodeEt'");
    view = finder.findRequiredView(source, R.id.remarks, "field 'remarksEt'");
    target.remarksEt = finder.castView(view, R.id.remarks, "field 'remarksEt'");
    view = finder.findRequiredView(source, R.id.registrationNum, "field 'registrationNumEt'");
    target.registrationNumEt = finder.castView(view, R.id.registrationNum, "field 'registrationNumEt'");
    // From here through industry_ll, seven *_ll rows are both stored and clickable. The activity
    // opens a bottom picker for each row it recognises by id.
    view = finder.findRequiredView(source, R.id.customerCode_ll, "field 'customerCode_ll' and method 'onViewClicked'");
    target.customerCode_ll = finder.castView(view, R.id.customerCode_ll, "field 'customerCode_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.customerArea_ll, "field 'customerArea_ll' and method 'onViewClicked'");
    target.customerArea_ll = finder.castView(view, R.id.customerArea_ll, "field 'customerArea_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.relation_ll, "field 'relation_ll' and method 'onViewClicked'");
    target.relation_ll = finder.castView(view, R.id.relation_ll, "field 'relation_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.assessment_ll, "field 'assessment_ll' and method 'onViewClicked'");
    target.assessment_ll = finder.castView(view, R.id.assessment_ll, "field 'assessment_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ftype_ll, "field 'ftype_ll' and method 'onViewClicked'");
    target.ftype_ll = finder.castView(view, R.id.ftype_ll, "field 'ftype_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.scope_ll, "field 'scope_ll' and method 'onViewClicked'");
    target.scope_ll = finder.castView(view, R.id.scope_ll, "field 'scope_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.industry_ll, "field 'industry_ll' and method 'onViewClicked'");
    target.industry_ll = finder.castView(view, R.id.industry_ll, "field 'industry_ll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // yc_ll is only stored, not clickable; the activity makes it visible when moretv is tapped.
    view = finder.findRequiredView(source, R.id.yc_ll, "field 'yc_ll'");
    target.yc_ll = finder.castView(view, R.id.yc_ll, "field 'yc_ll'");
    // moretv is clickable and also stored, so the activity can hide it after revealing yc_ll.
    view = finder.findRequiredView(source, R.id.moretv, "field 'moretv' and method 'onViewClicked'");
    target.moretv = finder.castView(view, R.id.moretv, "field 'moretv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.imgName1, "field 'imgName1'");
    target.imgName1 = finder.castView(view, R.id.imgName1, "field 'imgName1'");
    view = finder.findRequiredView(source, R.id.imgName2, "field 'imgName2'");
    target.imgName2 = finder.castView(view, R.id.imgName2, "field 'imgName2'");
    // img1 and img2 are stored so the activity can load pictures into them. They are clickable so
    // the activity can open the picture picker from them.
    view = finder.findRequiredView(source, R.id.img1, "field 'img1' and method 'onViewClicked'");
    target.img1 = finder.castView(view, R.id.img1, "field 'img1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img2, "field 'img2' and method 'onViewClicked'");
    target.img2 = finder.castView(view, R.id.img2, "field 'img2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.contactEt, "field 'contactEt'");
    target.contactEt = finder.castView(view, R.id.contactEt, "field 'contactEt'");
    view = finder.findRequiredView(source, R.id.contactWay, "field 'contactWayEt'");
    target.contactWayEt = finder.castView(view, R.id.contactWay, "field 'contactWayEt'");
    // chuangWeiShuLl is stored only so the activity can show or hide it by customer code.
    // chuangWeiShuEt holds the value the activity sends as freserv10.
    view = finder.findRequiredView(source, R.id.chuangWeiShuLl, "field 'chuangWeiShuLl'");
    target.chuangWeiShuLl = finder.castView(view, R.id.chuangWeiShuLl, "field 'chuangWeiShuLl'");
    view = finder.findRequiredView(source, R.id.chuangWeiShuEt, "field 'chuangWeiShuEt'");
    target.chuangWeiShuEt = finder.castView(view, R.id.chuangWeiShuEt, "field 'chuangWeiShuEt'");
    // areaAddressImg and sCanImg get a listener but no field. The activity reaches them only
    // through the view passed to onViewClicked, and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.areaAddressImg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.sCanImg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears every field that bind assigned, in the same order, so the activity no longer holds the
   * views. The click listeners set in bind are not removed here and stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.tvToolTitle = null;
    target.tvToolRight = null;
    target.areaAddress = null;
    target.customerName = null;
    target.shortName_et = null;
    target.customerAreaTv = null;
    target.customerCodeTv = null;
    target.relationTv = null;
    target.assessmentTv = null;
    target.ftypeTv = null;
    target.scopeTv = null;
    target.industryTv = null;
    target.etAddressEt = null;
    target.companyNameEt = null;
    target.companyAddressEt = null;
    target.openBankEt = null;
    target.openNameEt = null;
    target.zipCodeEt = null;
    target.remarksEt = null;
    target.registrationNumEt = null;
    target.customerCode_ll = null;
    target.customerArea_ll = null;
    target.relation_ll = null;
    target.assessment_ll = null;
    target.ftype_ll = null;
    target.scope_ll = null;
    target.industry_ll = null;
    target.yc_ll = null;
    target.moretv = null;
    target.imgName1 = null;
    target.imgName2 = null;
    target.img1 = null;
    target.img2 = null;
    target.contactEt = null;
    target.contactWayEt = null;
    target.chuangWeiShuLl = null;
    target.chuangWeiShuEt = null;
  }
}
