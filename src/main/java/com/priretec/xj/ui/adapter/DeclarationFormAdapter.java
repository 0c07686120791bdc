/*
 * Binds DeclarationFormBean items to item_declaration_form rows; the constructor flag decides
 * whether each row's action views are shown.
 */
package com.priretec.xj.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priretec.xj.R;
import com.priretec.xj.bean.DeclarationFormBean;

/**
 * 报单列表：客户、状态、产品和创建时间。viewAll（看自己的报单）时行内有删除和转为订单，
 * 点击交给OnItemChildClickListener。
 */
public class DeclarationFormAdapter extends BaseQuickAdapter<DeclarationFormBean, BaseViewHolder> {

    private boolean viewAll;

    public DeclarationFormAdapter(boolean viewAll) {
        super(R.layout.item_declaration_form);
        this.viewAll = viewAll;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeclarationFormBean item) {
        helper.setText(R.id.tv_customer_name, item.getFendCustomerName());
        helper.setText(R.id.tv_state, item.getStateStr());
        helper.setText(R.id.tv_product_name, item.getFproductName());
        helper.setText(R.id.tv_creat_time, item.getFcreatTime());
        // Both action views are shown or hidden together, by the flag fixed at construction.
        helper.getView(R.id.fl_edit).setVisibility(viewAll ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_order).setVisibility(viewAll ? View.VISIBLE : View.GONE);
        // Registers both views for child clicks; hidden views take up no space and receive no
        // taps.
        helper.addOnClickListener(R.id.fl_edit, R.id.tv_order);
    }
}
