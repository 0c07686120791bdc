/*
 * Connects each view field of OrderDetailsActivity to its widget in the inflated layout, and later
 * releases them. bind walks a fixed list of layout ids and asks the Finder to look each one up
 * under source. It then converts each view to the type of the matching field and assigns it on the
 * target, and unbind sets the same fields back to null. bind has to run once the layout exists and
 * before any code touches these fields, and after unbind every one of them reads as null.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.priretec.xj.R;

/**
 * The type parameter is bounded by OrderDetailsActivity, so one binder also serves its subclasses.
 * The fields are written directly, which works because they are package-visible and this class
 * sits in the same package.
 */
public class OrderDetailsActivity$$ViewBinder<T extends com.priretec.xj.ui.activity.OrderDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One View local is reused for every lookup, and each pair of statements first finds a view by
    // id and then stores it. The fields are therefore filled strictly in this order, and the first
    // id missing from the layout stops binding with every later field left unset.
    View view;
    // findRequiredView fails with an error quoting the description string when the id is not found
    // under source, and castView fails the same way when the widget is not of the field's type.
    // The string should therefore keep naming the real field.
    view = finder.findRequiredView(source, R.id.tv_tool_title, "field 'tvToolTitle'");
    target.tvToolTitle = finder.castView(view, R.id.tv_tool_title, "field 'tvToolTitle'");
    view = finder.findRequiredView(source, R.id.etSearchContent, "field 'etSearchContent'");
    target.etSearchContent = finder.castView(view, R.id.etSearchContent, "field 'etSearchContent'");
    view = finder.findRequiredView(source, R.id.tv_tool_right, "field 'tvToolRight'");
    target.tvToolRight = finder.castView(view, R.id.tv_tool_right, "field 'tvToolRight'");
    view = finder.findRequiredView(source, R.id.iv_tool_more, "field 'ivToolMore'");
    target.ivToolMore = finder.castView(view, R.id.iv_tool_more, "field 'ivToolMore'");
    // The toolbar is cast to the support Toolbar type declared on the activity, so a layout using
    // any other Toolbar class fails at this castView.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.img_location, "field 'imgLocation'");
    target.imgLocation = finder.castView(view, R.id.img_location, "field 'imgLocation'");
    view = finder.findRequiredView(source, R.id.order_hospital_name, "field 'orderHospitalName'");
    target.orderHospitalName = finder.castView(view, R.id.order_hospital_name, "field 'orderHospitalName'");
    view = finder.findRequiredView(source, R.id.order_linkman_name, "field 'orderLinkmanName'");
    target.orderLinkmanName = finder.castView(view, R.id.order_linkman_name, "field 'orderLinkmanName'");
    view = finder.findRequiredView(source, R.id.order_linkman_phone, "field 'orderLinkmanPhone'");
    target.orderLinkmanPhone = finder.castView(view, R.id.order_linkman_phone, "field 'orderLinkmanPhone'");
    // defaults is bound as an ImageView, and the order details response later sets it to GONE.
    view = finder.findRequiredView(source, R.id.defaults, "field 'defaults'");
    target.defaults = finder.castView(view, R.id.defaults, "field 'defaults'");
    view = finder.findRequiredView(source, R.id.order_hospital_address, "field 'orderHospitalAddress'");
    target.orderHospitalAddress = finder.castView(view, R.id.order_hospital_address, "field 'orderHospitalAddress'");
    view = finder.findRequiredView(source, R.id.order_add_address, "field 'orderAddAddress'");
    target.orderAddAddress = finder.castView(view, R.id.order_add_address, "field 'orderAddAddress'");
    view = finder.findRequiredView(source, R.id.total_money, "field 'totalMoney'");
    target.totalMoney = finder.castView(view, R.id.total_money, "field 'totalMoney'");
    // The equipment RecyclerView is only located here; its layout manager and adapter are attached
    // in initView.
    view = finder.findRequiredView(source, R.id.rv_equipment_list, "field 'rvEquipmentList'");
    target.rvEquipmentList = finder.castView(view, R.id.rv_equipment_list, "field 'rvEquipmentList'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.copy_order_number, "field 'copyOrderNumber'");
    target.copyOrderNumber = finder.castView(view, R.id.copy_order_number, "field 'copyOrderNumber'");
    view = finder.findRequiredView(source, R.id.order_add_time, "field 'orderAddTime'");
    target.orderAddTime = finder.castView(view, R.id.order_add_time, "field 'orderAddTime'");
    // fv_fragment_show is the container that showFragment replaces and that onActivityResult
    // queries with findFragmentById, so this field and those calls must use the same id.
    view = finder.findRequiredView(source, R.id.fv_fragment_show, "field 'fvFragmentShow'");
    target.fvFragmentShow = finder.castView(view, R.id.fv_fragment_show, "field 'fvFragmentShow'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_installment, "field 'tvInstallment'");
    target.tvInstallment = finder.castView(view, R.id.tv_installment, "field 'tvInstallment'");
    view = finder.findRequiredView(source, R.id.ll_installment, "field 'llInstallment'");
    target.llInstallment = finder.castView(view, R.id.ll_installment, "field 'llInstallment'");
    view = finder.findRequiredView(source, R.id.tv_installment_all, "field 'tvInstallmentAll'");
    target.tvInstallmentAll = finder.castView(view, R.id.tv_installment_all, "field 'tvInstallmentAll'");
    view = finder.findRequiredView(source, R.id.copy_order_logistics_company, "field 'copyOrderLogisticsCompany'");
    target.copyOrderLogisticsCompany = finder.castView(view, R.id.copy_order_logistics_company, "field 'copyOrderLogisticsCompany'");
    view = finder.findRequiredView(source, R.id.ll_installmen_xiu, "field 'llInstallmenXiu'");
    target.llInstallmenXiu = finder.castView(view, R.id.ll_installmen_xiu, "field 'llInstallmenXiu'");
    // viewTop is declared as a plain View, so the found view is stored without a castView step;
    // viNull below is handled the same way.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'");
    target.ivShoppingCart = finder.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'");
    view = finder.findRequiredView(source, R.id.tv_alert, "field 'tvAlert'");
    target.tvAlert = finder.castView(view, R.id.tv_alert, "field 'tvAlert'");
    view = finder.findRequiredView(source, R.id.btn_action, "field 'btnAction'");
    target.btnAction = finder.castView(view, R.id.btn_action, "field 'btnAction'");
    view = finder.findRequiredView(source, R.id.my_empty_page, "field 'myEmptyPage'");
    target.myEmptyPage = finder.castView(view, R.id.my_empty_page, "field 'myEmptyPage'");
    view = finder.findRequiredView(source, R.id.btn_discard, "field 'btnDiscard'");
    target.btnDiscard = finder.castView(view, R.id.btn_discard, "field 'btnDiscard'");
    view = finder.findRequiredView(source, R.id.tv_fsendTime, "field 'tvFsendTime'");
    target.tvFsendTime = finder.castView(view, R.id.tv_fsendTime, "field 'tvFsendTime'");
    view = finder.findRequiredView(source, R.id.tv_sales_provinces, "field 'tvSalesProvinces'");
    target.tvSalesProvinces = finder.castView(view, R.id.tv_sales_provinces, "field 'tvSalesProvinces'");
    // From here down to ll_allbtn come the action buttons and their containers that the activity
    // hands out through public getters, together with btnDiscard above.
    view = finder.findRequiredView(source, R.id.btn_submit_for_approval, "field 'btnSubmitForApproval'");
    target.btnSubmitForApproval = finder.castView(view, R.id.btn_submit_for_approval, "field 'btnSubmitForApproval'");
    view = finder.findRequiredView(source, R.id.btn_ll, "field 'btnLl'");
    target.btnLl = finder.castView(view, R.id.btn_ll, "field 'btnLl'");
    view = finder.findRequiredView(source, R.id.btn_no_pass, "field 'btnNoPass'");
    target.btnNoPass = finder.castView(view, R.id.btn_no_pass, "field 'btnNoPass'");
    view = finder.findRequiredView(source, R.id.btn_discard_b, "field 'btnDiscardB'");
    target.btnDiscardB = finder.castView(view, R.id.btn_discard_b, "field 'btnDiscardB'");
    view = finder.findRequiredView(source, R.id.btn_shipments, "field 'btnShipments'");
    target.btnShipments = finder.castView(view, R.id.btn_shipments, "field 'btnShipments'");
    view = finder.findRequiredView(source, R.id.rl_btn, "field 'rlBtn'");
    target.rlBtn = finder.castView(view, R.id.rl_btn, "field 'rlBtn'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.rl_commit, "field 'rlCommit'");
    target.rlCommit = finder.castView(view, R.id.rl_commit, "field 'rlCommit'");
    view = finder.findRequiredView(source, R.id.vi_null, "field 'viNull'");
    target.viNull = view;
    view = finder.findRequiredView(source, R.id.ll_allbtn, "field 'llAllbtn'");
    target.llAllbtn = finder.castView(view, R.id.ll_allbtn, "field 'llAllbtn'");
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tvTishi'");
    target.tvTishi = finder.castView(view, R.id.tv_tishi, "field 'tvTishi'");
    view = finder.findRequiredView(source, R.id.img_fujia, "field 'imgFujia'");
    target.imgFujia = finder.castView(view, R.id.img_fujia, "field 'imgFujia'");
    // orderRemarks receives either the loaded remarks or the fallback text set by the details
    // response.
    view = finder.findRequiredView(source, R.id.order_remarks, "field 'orderRemarks'");
    target.orderRemarks = finder.castView(view, R.id.order_remarks, "field 'orderRemarks'");
    // rvBrowserPic gets a three-column grid of contract pictures in initView, and it is the last
    // field bound.
    view = finder.findRequiredView(source, R.id.rv_browser_pic, "field 'rvBrowserPic'");
    target.rvBrowserPic = finder.castView(view, R.id.rv_browser_pic, "field 'rvBrowserPic'");
  }

  @Override
  public void unbind(T target) {
    target.tvToolTitle = null;
    target.etSearchContent = null;
    target.tvToolRight = null;
    target.ivToolMore = null;
    target.toolbar = null;
    target.imgLocation = null;
    target.orderHospitalName = null;
    target.orderLinkmanName = null;
    target.orderLinkmanPhone = null;
    target.defaults = null;
    target.orderHospitalAddress = null;
    target.orderAddAddress = null;
    target.totalMoney = null;
    target.rvEquipmentList = null;
    target.orderNumber = null;
    target.copyOrderNumber = null;
    target.orderAddTime = null;
    target.fvFragmentShow = null;
    target.scrollView = null;
    target.tvInstallment = null;
    target.llInstallment = null;
    target.tvInstallmentAll = null;
    target.copyOrderLogisticsCompany = null;
    target.llInstallmenXiu = null;
    // viewTop and viNull are nulled like the cast fields, even though they were stored without a
    // cast.
    target.viewTop = null;
    target.ivEmpty = null;
    target.ivShoppingCart = null;
    target.tvAlert = null;
    target.btnAction = null;
    target.myEmptyPage = null;
    target.btnDiscard = null;
    target.tvFsendTime = null;
    target.tvSalesProvinces = null;
    target.btnSubmitForApproval = null;
    target.btnLl = null;
    target.btnNoPass = null;
    target.btnDiscardB = null;
    target.btnShipments = null;
    target.rlBtn = null;
    target.btnCommit = null;
    target.rlCommit = null;
    target.viNull = null;
    target.llAllbtn = null;
    target.tvTishi = null;
    target.imgFujia = null;
    target.orderRemarks = null;
    target.rvBrowserPic = null;
  }
}
