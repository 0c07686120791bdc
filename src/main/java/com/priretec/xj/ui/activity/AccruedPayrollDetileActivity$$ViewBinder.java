/*
 * Binds the twenty views of the payroll detail screen into an AccruedPayrollDetileActivity and
 * clears them again. bind only assigns fields, with no listeners: each id is looked up as required
 * and cast to the declared type of its field, and unbind sets the same twenty fields back to null.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

public class AccruedPayrollDetileActivity$$ViewBinder<T extends AccruedPayrollDetileActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in sequence, so when one id is missing from the layout the error is raised there
   * and the fields assigned above it keep their views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    // castView gets the same id and description as the lookup, so a view of the wrong class is
    // reported with the field's name.
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    // This id is camel case in the layout, unlike the snake-case ids around it, and the field
    // takes the same name.
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    // The same five toolbar ids, in the same order, are bound by
    // AccruedPayrollListActivity$$ViewBinder.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    // From here each snake-case id maps to a TextView field of the same words in camel case, for
    // example tv_ob_to_fill to tvObToFill.
    view = finder.findRequiredView(source, R.id.tv_base_pay, "field 'tvBasePay'");
    target.tvBasePay = finder.castView(view, R.id.tv_base_pay, "field 'tvBasePay'");
    view = finder.findRequiredView(source, R.id.tv_performance, "field 'tvPerformance'");
    target.tvPerformance = finder.castView(view, R.id.tv_performance, "field 'tvPerformance'");
    view = finder.findRequiredView(source, R.id.tv_ob_to_fill, "field 'tvObToFill'");
    target.tvObToFill = finder.castView(view, R.id.tv_ob_to_fill, "field 'tvObToFill'");
    view = finder.findRequiredView(source, R.id.tv_bonus, "field 'tvBonus'");
    target.tvBonus = finder.castView(view, R.id.tv_bonus, "field 'tvBonus'");
    view = finder.findRequiredView(source, R.id.tv_overtime, "field 'tvOvertime'");
    target.tvOvertime = finder.castView(view, R.id.tv_overtime, "field 'tvOvertime'");
    view = finder.findRequiredView(source, R.id.tv_legal_person, "field 'tvLegalPerson'");
    target.tvLegalPerson = finder.castView(view, R.id.tv_legal_person, "field 'tvLegalPerson'");
    view = finder.findRequiredView(source, R.id.tv_patents_awards, "field 'tvPatentsAwards'");
    target.tvPatentsAwards = finder.castView(view, R.id.tv_patents_awards, "field 'tvPatentsAwards'");
    view = finder.findRequiredView(source, R.id.tv_eles, "field 'tvEles'");
    target.tvEles = finder.castView(view, R.id.tv_eles, "field 'tvEles'");
    // The remaining ids follow the same one-lookup, one-cast pattern; adding a row to the layout
    // needs a field in the activity, a pair of lines here and a matching line in unbind.
    view = finder.findRequiredView(source, R.id.tv_endowment_insurance, "field 'tvEndowmentInsurance'");
    target.tvEndowmentInsurance = finder.castView(view, R.id.tv_endowment_insurance, "field 'tvEndowmentInsurance'");
    view = finder.findRequiredView(source, R.id.tv_medical_insurance, "field 'tvMedicalInsurance'");
    target.tvMedicalInsurance = finder.castView(view, R.id.tv_medical_insurance, "field 'tvMedicalInsurance'");
    view = finder.findRequiredView(source, R.id.tv_unemployment_insurance, "field 'tvUnemploymentInsurance'");
    target.tvUnemploymentInsurance = finder.castView(view, R.id.tv_unemployment_insurance, "field 'tvUnemploymentInsurance'");
    view = finder.findRequiredView(source, R.id.tv_accumulation_fund, "field 'tvAccumulationFund'");
    target.tvAccumulationFund = finder.castView(view, R.id.tv_accumulation_fund, "field 'tvAccumulationFund'");
    view = finder.findRequiredView(source, R.id.tv_individual_income_tax, "field 'tvIndividualIncomeTax'");
    target.tvIndividualIncomeTax = finder.castView(view, R.id.tv_individual_income_tax, "field 'tvIndividualIncomeTax'");
    view = finder.findRequiredView(source, R.id.tv_wages_payable, "field 'tvWagesPayable'");
    target.tvWagesPayable = finder.castView(view, R.id.tv_wages_payable, "field 'tvWagesPayable'");
    view = finder.findRequiredView(source, R.id.tv_net_pay, "field 'tvNetPay'");
    target.tvNetPay = finder.castView(view, R.id.tv_net_pay, "field 'tvNetPay'");
  }

  /**
   * Sets all twenty fields back to null so the activity drops its view references; nothing else
   * was attached, so nothing else needs undoing.
   */
  @Override public void unbind(T target) {
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.tvBasePay = null;
    target.tvPerformance = null;
    target.tvObToFill = null;
    target.tvBonus = null;
    target.tvOvertime = null;
    target.tvLegalPerson = null;
    target.tvPatentsAwards = null;
    target.tvEles = null;
    target.tvEndowmentInsurance = null;
    target.tvMedicalInsurance = null;
    target.tvUnemploymentInsurance = null;
    target.tvAccumulationFund = null;
    target.tvIndividualIncomeTax = null;
    target.tvWagesPayable = null;
    target.tvNetPay = null;
  }
}
