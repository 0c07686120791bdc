/*
 * Lists the tracking steps of a shipment, one row per LogisticsInfoBean with its description and
 * its time, in the order the list holds them.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;
import com.priretec.xj.bean.LogisticsInfoBean;

import java.util.List;

/**
 * 物流跟踪的每一条：描述和时间
 */
public class LogisticsInfoAdapter extends BaseRecyclerQuickAdapter<LogisticsInfoBean> {

    public LogisticsInfoAdapter(int layoutResId, List<LogisticsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, LogisticsInfoBean item) {
        helper.setText(R.id.tv_logistics_context, item.getContext());
        helper.setText(R.id.tv_logistics_time, item.getTime());
    }
}
