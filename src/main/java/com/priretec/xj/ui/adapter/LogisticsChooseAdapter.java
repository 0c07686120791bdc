/*
 * Shows each logistics company name as plain text in one row, keeping the order of the list that
 * is passed in.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;

import java.util.List;

/**
 * 物流公司名称
 */
public class LogisticsChooseAdapter extends BaseRecyclerQuickAdapter<String> {

    public LogisticsChooseAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, String item) {
        helper.setText(R.id.tv_logistics_name, item);
    }
}
