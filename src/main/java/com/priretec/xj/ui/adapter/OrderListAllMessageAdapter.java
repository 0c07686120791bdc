/*
 * Shows one approval-history entry per row: who acted, their message, their position and the
 * creation time.
 */
package com.priretec.xj.ui.adapter;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderAllMessageBean;

import java.util.List;

public class OrderListAllMessageAdapter extends BaseRecyclerQuickAdapter<OrderAllMessageBean> {


    public OrderListAllMessageAdapter(int layoutResId, List<OrderAllMessageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, OrderAllMessageBean item) {
        helper.setText(R.id.order_approval_one, item.getUser());
        // A null message shows 无, while an empty string is displayed as it is.
        helper.setText(R.id.order_approval_text, item.getMessage() == null ? "无" : item.getMessage());
        helper.setText(R.id.tv_position, item.getPosition());
        // Concatenating with "" turns whatever getCreatTime returns into text, and a null becomes
        // "null".
        helper.setText(R.id.order_approval_time, item.getCreatTime() + "");

    }
}
