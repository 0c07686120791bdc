/*
 * Binds installment rows showing period, amount, a collected flag and the planned date. Each row
 * has an optional delete button that passes the row's data index to the owning activity, which
 * performs the removal.
 */
package com.priretec.xj.ui.adapter;

import android.view.View;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderInstallmentBean;
import com.priretec.xj.ui.activity.OrderInstallmentListActivity;

import java.util.List;

public class OrderInstallmentListAdapter extends BaseRecyclerQuickAdapter<OrderInstallmentBean> {

    private OrderInstallmentListActivity orderInstallmentListActivity;

    /**
     * Fixed at construction, this flag sets the visibility of tv_del_item on every row.
     */
    private boolean isDel = false;

    public OrderInstallmentListAdapter(int layoutResId, List<OrderInstallmentBean> data, boolean isDel) {
        super(layoutResId, data);
        this.isDel = isDel;
    }

    public void setOrderInstallmentListActivity(OrderInstallmentListActivity orderInstallmentListActivity) {
        this.orderInstallmentListActivity = orderInstallmentListActivity;
    }

    @Override
    protected void convert(final BaseRecyclerViewHolder helper, OrderInstallmentBean item) {
        helper.setText(R.id.edit_tv, item.getPeriod());
        // The amount is parsed as a double. "1200" shows as ¥1200.00, and a non-numeric string
        // throws NumberFormatException.
        helper.setText(R.id.tv_installment_money, "¥" + String.format("%.2f", Double.parseDouble(item.getAmountMoney())));
        // Only a state of exactly "0" shows 否, and any other value shows 是. A null state throws
        // NullPointerException from equals.
        helper.setText(R.id.tv_installment_getmoney, item.getState().equals("0") ? "否" : "是");
        helper.setText(R.id.tv_installment_time, item.getPlannedDate());
        helper.setVisible(R.id.tv_del_item, isDel);
        helper.setOnClickListener(R.id.tv_del_item, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until setOrderInstallmentListActivity is called, delete clicks do nothing. The
                // index is the layout position minus the header count.
                if (orderInstallmentListActivity != null) {
                    orderInstallmentListActivity.deteleList(helper.getLayoutPosition() - getHeaderViewsCount());
                }
            }
        });
    }
}
