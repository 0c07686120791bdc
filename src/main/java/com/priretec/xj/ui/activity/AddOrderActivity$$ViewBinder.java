/*
 * Connects the views of an order-entry layout to fields of an AddOrderActivity, and later clears
 * those fields. bind looks up each view by its resource id through the supplied finder, casts it
 * to the field's declared type and stores it on the target. unbind sets the same fields back to
 * null. The class keeps no state of its own; all state lives on the target. So bind must run once
 * the layout holding these ids exists in source, and unbind must run only when the activity no
 * longer needs the views.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

/**
 * The bound T extends AddOrderActivity lets one binder serve that activity and its subclasses.
 * Because fields are written directly as target.x, every bound field must be visible from this
 * package rather than private.
 */
public class AddOrderActivity$$ViewBinder<T extends AddOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fills 62 view fields in a fixed sequence, each with one findRequiredView call followed by one
   * castView call. No lookup is optional. If an id is absent from source, an exception stops
   * binding at that point. Fields earlier in the sequence are left set and later ones are left
   * untouched. The quoted text names the field, so a failure message points at the field that
   * could not be bound.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. It only carries the found view from a lookup to the
    // cast that follows it, so no view reference outlives this method here.
    View view;
    // What source is, and how an id is resolved inside it, is decided by the finder passed in.
    // This method only supplies the id and the description used in error messages.
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    // castView takes its result type from the declared type of the field being assigned. Changing
    // a field's type in AddOrderActivity therefore changes what this cast expects. A layout
    // element of an incompatible class fails here, during binding, instead of at first use.
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'");
    target.imgLocation = finder.castView(view, R.id.img_location, "field 'imgLocation'");
    view = finder.findRequiredView(source, R.id.order_hospital_name, "field 'orderHospitalName'");
    target.orderHospitalName = finder.castView(view, R.id.order_hospital_name, "field 'orderHospitalName'");
    view = finder.findRequiredView(source, R.id.order_linkman_name, "field 'orderLinkmanName'");
    target.orderLinkmanName = finder.castView(view, R.id.order_linkman_name, "field 'orderLinkmanName'");
    view = finder.findRequiredView(source, R.id.order_linkman_phone, "field 'orderLinkmanPhone'");
    target.orderLinkmanPhone = finder.castView(view, R.id.order_linkman_phone, "field 'orderLinkmanPhone'");
    view = finder.findRequiredView(source, R.id.defaults, "field 'defaults'");
    target.defaults = finder.castView(view, R.id.defaults, "field 'defaults'");
    view = finder.findRequiredView(source, R.id.order_hospital_address, "field 'orderHospitalAddress'");
    target.orderHospitalAddress = finder.castView(view, R.id.order_hospital_address, "field 'orderHospitalAddress'");
    view = finder.findRequiredView(source, R.id.order_add_address, "field 'orderAddAddress'");
    target.orderAddAddress = finder.castView(view, R.id.order_add_address, "field 'orderAddAddress'");
    // clientName is bound from the id client_name. Its container, llClientName, is bound much
    // further down, so related views are not grouped in this list.
    view = finder.findRequiredView(source, R.id.client_name, "field 'clientName'");
    target.clientName = finder.castView(view, R.id.client_name, "field 'clientName'");
    view = finder.findRequiredView(source, R.id.tv_franchiser, "field 'tvFranchiser'");
    target.tvFranchiser = finder.castView(view, R.id.tv_franchiser, "field 'tvFranchiser'");
    view = finder.findRequiredView(source, R.id.tv_state_of_the_agent, "field 'tvStateOfTheAgent'");
    target.tvStateOfTheAgent = finder.castView(view, R.id.tv_state_of_the_agent, "field 'tvStateOfTheAgent'");
    view = finder.findRequiredView(source, R.id.ll_state_of_the_agent, "field 'llStateOfTheAgent'");
    target.llStateOfTheAgent = finder.castView(view, R.id.ll_state_of_the_agent, "field 'llStateOfTheAgent'");
    view = finder.findRequiredView(source, R.id.tv_payment_method, "field 'tvPaymentMethod'");
    target.tvPaymentMethod = finder.castView(view, R.id.tv_payment_method, "field 'tvPaymentMethod'");
    view = finder.findRequiredView(source, R.id.ll_payment_method, "field 'llPaymentMethod'");
    target.llPaymentMethod = finder.castView(view, R.id.ll_payment_method, "field 'llPaymentMethod'");
    view = finder.findRequiredView(source, R.id.tv_installment, "field 'tvInstallment'");
    target.tvInstallment = finder.castView(view, R.id.tv_installment, "field 'tvInstallment'");
    view = finder.findRequiredView(source, R.id.ll_installment, "field 'llInstallment'");
    target.llInstallment = finder.castView(view, R.id.ll_installment, "field 'llInstallment'");
    view = finder.findRequiredView(source, R.id.tv_owner, "field 'tvOwner'");
    target.tvOwner = finder.castView(view, R.id.tv_owner, "field 'tvOwner'");
    view = finder.findRequiredView(source, R.id.ll_owner, "field 'llOwner'");
    target.llOwner = finder.castView(view, R.id.ll_owner, "field 'llOwner'");
    view = finder.findRequiredView(source, R.id.add_equipment, "field 'addEquipment'");
    target.addEquipment = finder.castView(view, R.id.add_equipment, "field 'addEquipment'");
    // Only references are stored: no adapter, listener, text or visibility is set on any view in
    // this method. A RecyclerView-like field such as this one is still empty when bind returns.
    view = finder.findRequiredView(source, R.id.rv_equipment_list, "field 'rvEquipmentList'");
    target.rvEquipmentList = finder.castView(view, R.id.rv_equipment_list, "field 'rvEquipmentList'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.all_chose, "field 'allChose'");
    target.allChose = finder.castView(view, R.id.all_chose, "field 'allChose'");
    view = finder.findRequiredView(source, R.id.check_all, "field 'checkAll'");
    target.checkAll = finder.castView(view, R.id.check_all, "field 'checkAll'");
    // totalMoney here comes from R.id.total_money, while tvTotalMoney further down comes from
    // R.id.tv_total_money. These are two separate views despite the similar names, so pick the
    // right one by its id.
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    view = finder.findRequiredView(source, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    target.btnSubmitOrder = finder.castView(view, R.id.btn_submit_order, "field 'btnSubmitOrder'");
    // The order of these pairs has no effect on the result, since each pair reads one id and
    // writes only its own field. A new pair can be inserted anywhere in the sequence.
    view = finder.findRequiredView(source, R.id.ll_client_name, "field 'llClientName'");
    target.llClientName = finder.castView(view, R.id.ll_client_name, "field 'llClientName'");
    view = finder.findRequiredView(source, R.id.ll_franchiser, "field 'llFranchiser'");
    target.llFranchiser = finder.castView(view, R.id.ll_franchiser, "field 'llFranchiser'");
    view = finder.findRequiredView(source, R.id.tv_installment_all, "field 'tvInstallmentAll'");
    target.tvInstallmentAll = finder.castView(view, R.id.tv_installment_all, "field 'tvInstallmentAll'");
    view = finder.findRequiredView(source, R.id.copy_order_logistics_company, "field 'copyOrderLogisticsCompany'");
    target.copyOrderLogisticsCompany = finder.castView(view, R.id.copy_order_logistics_company, "field 'copyOrderLogisticsCompany'");
    // The id and the field share the shortened spelling installmen, so a search for either name
    // finds both.
    view = finder.findRequiredView(source, R.id.ll_installmen_xiu, "field 'llInstallmenXiu'");
    target.llInstallmenXiu = finder.castView(view, R.id.ll_installmen_xiu, "field 'llInstallmenXiu'");
    view = finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'");
    target.tvTotalMoney = finder.castView(view, R.id.tv_total_money, "field 'tvTotalMoney'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'");
    view = finder.findRequiredView(source, R.id.img_fujia, "field 'imgFujia'");
    target.imgFujia = finder.castView(view, R.id.img_fujia, "field 'imgFujia'");
    view = finder.findRequiredView(source, R.id.rv_add_pic, "field 'rvAddPic'");
    target.rvAddPic = finder.castView(view, R.id.rv_add_pic, "field 'rvAddPic'");
    view = finder.findRequiredView(source, R.id.tv_title_franchiser, "field 'tvTitleFranchiser'");
    target.tvTitleFranchiser = finder.castView(view, R.id.tv_title_franchiser, "field 'tvTitleFranchiser'");
    view = finder.findRequiredView(source, R.id.tv_invoice_type, "field 'tvInvoiceType'");
    target.tvInvoiceType = finder.castView(view, R.id.tv_invoice_type, "field 'tvInvoiceType'");
    view = finder.findRequiredView(source, R.id.ll_invoice_type, "field 'llInvoiceType'");
    target.llInvoiceType = finder.castView(view, R.id.ll_invoice_type, "field 'llInvoiceType'");
    view = finder.findRequiredView(source, R.id.tv_keshi_type, "field 'tvKeshiType'");
    target.tvKeshiType = finder.castView(view, R.id.tv_keshi_type, "field 'tvKeshiType'");
    view = finder.findRequiredView(source, R.id.ll_keshi_type, "field 'llKeshiType'");
    target.llKeshiType = finder.castView(view, R.id.ll_keshi_type, "field 'llKeshiType'");
    view = finder.findRequiredView(source, R.id.add_equipment_img, "field 'addEquipmentImg'");
    target.addEquipmentImg = finder.castView(view, R.id.add_equipment_img, "field 'addEquipmentImg'");
    // The layout id is spelled tv_quality_monry_state while the field is tvQualityMoneyState. A
    // text search for one spelling will not find the other. The same holds for
    // ll_quality_monry_state two lines below.
    view = finder.findRequiredView(source, R.id.tv_quality_monry_state, "field 'tvQualityMoneyState'");
    target.tvQualityMoneyState = finder.castView(view, R.id.tv_quality_monry_state, "field 'tvQualityMoneyState'");
    view = finder.findRequiredView(source, R.id.ll_quality_monry_state, "field 'llQualityMoneyState'");
    target.llQualityMoneyState = finder.castView(view, R.id.ll_quality_monry_state, "field 'llQualityMoneyState'");
    view = finder.findRequiredView(source, R.id.tv_quality_money, "field 'tvQualityMoney'");
    target.tvQualityMoney = finder.castView(view, R.id.tv_quality_money, "field 'tvQualityMoney'");
    view = finder.findRequiredView(source, R.id.tv_quality_money_finish_time, "field 'tvQualityMoneyFinishTime'");
    target.tvQualityMoneyFinishTime = finder.castView(view, R.id.tv_quality_money_finish_time, "field 'tvQualityMoneyFinishTime'");
    view = finder.findRequiredView(source, R.id.ll_quality_money_finish_time, "field 'llQualityMoneyFinishTime'");
    target.llQualityMoneyFinishTime = finder.castView(view, R.id.ll_quality_money_finish_time, "field 'llQualityMoneyFinishTime'");
    view = finder.findRequiredView(source, R.id.ll_quality_money_text, "field 'llQualityMoneyText'");
    target.llQualityMoneyText = finder.castView(view, R.id.ll_quality_money_text, "field 'llQualityMoneyText'");
    // Each tv/ll pair in this stretch (to_time, is_standard_contract, to_fahuo_time,
    // sales_provinces) binds a text view and its container as two independent fields. Both ids
    // must exist, even if the screen only ever hides the container.
    view = finder.findRequiredView(source, R.id.tv_to_the_amount, "field 'tvToTheAmount'");
    target.tvToTheAmount = finder.castView(view, R.id.tv_to_the_amount, "field 'tvToTheAmount'");
    view = finder.findRequiredView(source, R.id.tv_to_time, "field 'tvToTime'");
    target.tvToTime = finder.castView(view, R.id.tv_to_time, "field 'tvToTime'");
    view = finder.findRequiredView(source, R.id.ll_to_time, "field 'llToTime'");
    target.llToTime = finder.castView(view, R.id.ll_to_time, "field 'llToTime'");
    view = finder.findRequiredView(source, R.id.tv_is_standard_contract, "field 'tvIsStandardContract'");
    target.tvIsStandardContract = finder.castView(view, R.id.tv_is_standard_contract, "field 'tvIsStandardContract'");
    view = finder.findRequiredView(source, R.id.ll_is_standard_contract, "field 'llIsStandardContract'");
    target.llIsStandardContract = finder.castView(view, R.id.ll_is_standard_contract, "field 'llIsStandardContract'");
    view = finder.findRequiredView(source, R.id.tv_to_fahuo_time, "field 'tvToFahuoTime'");
    target.tvToFahuoTime = finder.castView(view, R.id.tv_to_fahuo_time, "field 'tvToFahuoTime'");
    view = finder.findRequiredView(source, R.id.ll_to_fahuo_time, "field 'llToFahuoTime'");
    target.llToFahuoTime = finder.castView(view, R.id.ll_to_fahuo_time, "field 'llToFahuoTime'");
    // tvFreightMoney is bound with no matching ll container, unlike most neighbouring fields. The
    // activity gets no separate container reference for it from this binder.
    view = finder.findRequiredView(source, R.id.tv_freight_money, "field 'tvFreightMoney'");
    target.tvFreightMoney = finder.castView(view, R.id.tv_freight_money, "field 'tvFreightMoney'");
    view = finder.findRequiredView(source, R.id.tv_sales_provinces, "field 'tvSalesProvinces'");
    target.tvSalesProvinces = finder.castView(view, R.id.tv_sales_provinces, "field 'tvSalesProvinces'");
    view = finder.findRequiredView(source, R.id.ll_sales_provinces, "field 'llSalesProvinces'");
    // This is the last pair. A field added to the activity needs both a new pair in this method
    // and a matching null assignment in unbind. Otherwise the field is never filled here, or it
    // keeps its view after unbind.
    target.llSalesProvinces = finder.castView(view, R.id.ll_sales_provinces, "field 'llSalesProvinces'");
  }

  /**
   * Drops the target's references to each view assigned in bind, in the same order, so the
   * activity no longer reaches the view hierarchy through these fields. It does not use a finder
   * and does not touch the views themselves. It writes null whatever the fields currently hold, so
   * calling it twice has the same effect as calling it once.
   */
  @Override
  public void unbind(T target) {
    // From here on, any code in the target that reads these fields sees null. Such code must not
    // run after unbind unless bind is called again.
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.tvType = null;
    target.llType = null;
    target.imgLocation = null;
    target.orderHospitalName = null;
    target.orderLinkmanName = null;
    target.orderLinkmanPhone = null;
    target.defaults = null;
    target.orderHospitalAddress = null;
    target.orderAddAddress = null;
    target.clientName = null;
    target.tvFranchiser = null;
    target.tvStateOfTheAgent = null;
    target.llStateOfTheAgent = null;
    target.tvPaymentMethod = null;
    target.llPaymentMethod = null;
    target.tvInstallment = null;
    target.llInstallment = null;
    target.tvOwner = null;
    target.llOwner = null;
    target.addEquipment = null;
    target.rvEquipmentList = null;
    target.scrollView = null;
    target.allChose = null;
    target.checkAll = null;
    target.totalMoney = null;
    target.btnSubmitOrder = null;
    target.llClientName = null;
    target.llFranchiser = null;
    target.tvInstallmentAll = null;
    target.copyOrderLogisticsCompany = null;
    target.llInstallmenXiu = null;
    target.tvTotalMoney = null;
    target.tvTishi = null;
    target.imgFujia = null;
    target.rvAddPic = null;
    target.tvTitleFranchiser = null;
    target.tvInvoiceType = null;
    target.llInvoiceType = null;
    target.tvKeshiType = null;
    target.llKeshiType = null;
    target.addEquipmentImg = null;
    target.tvQualityMoneyState = null;
    target.llQualityMoneyState = null;
    target.tvQualityMoney = null;
    target.tvQualityMoneyFinishTime = null;
    target.llQualityMoneyFinishTime = null;
    target.llQualityMoneyText = null;
    target.tvToTheAmount = null;
    target.tvToTime = null;
    target.llToTime = null;
    target.tvIsStandardContract = null;
    target.llIsStandardContract = null;
    target.tvToFahuoTime = null;
    target.llToFahuoTime = null;
    target.tvFreightMoney = null;
    target.tvSalesProvinces = null;
    // This mirrors the last pair in bind. Both methods list the same 62 fields in the same order,
    // which makes it easy to check that they stay in step after an edit.
    target.llSalesProvinces = null;
  }
}
