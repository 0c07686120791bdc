/*
 * Shows each sales plan entry as three text fields in one row: product name, model code and
 * amount. Each value comes from a MarketingPlanBean getter and is written as it is.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;
import com.priretec.xj.bean.MarketingPlanBean;

import java.util.List;

/**
 * 销售计划条目：产品名称、型号编码和数量
 */
public class MarketingPlanAdapter extends BaseRecyclerQuickAdapter<MarketingPlanBean> {

    public MarketingPlanAdapter(int layoutResId, List<MarketingPlanBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, MarketingPlanBean item) {
        helper.setText(R.id.tv_plan_name, item.getName());
        helper.setText(R.id.tv_plan_code, item.getCode());
        helper.setText(R.id.tv_plan_amount, item.getAmount());
    }
}
