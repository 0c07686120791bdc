/*
 * Lists the shipments of an order with sender name, shipment number, express number and express
 * company. Two copy buttons put the shipment or express number on the system clipboard through
 * copyToClipboard. A third control opens LogisticsInfoActivity for the row's item and is hidden
 * when the send state is 1.
 */
package com.priretec.xj.ui.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.luck.picture.lib.tools.ToastManage;
import com.priretec.xj.R;
import com.priretec.xj.bean.OrderLogisticsInfoBean;
import com.priretec.xj.ui.activity.LogisticsInfoActivity;

import java.util.List;

public class OrderLogisticsInfoAdapter extends BaseRecyclerQuickAdapter<OrderLogisticsInfoBean> {


    public OrderLogisticsInfoAdapter(int layoutResId, List<OrderLogisticsInfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseRecyclerViewHolder helper, final OrderLogisticsInfoBean item) {
        helper.setText(R.id.order_hospital_name, item.getOrderSend().getFsendName());
        helper.setText(R.id.order_shipment_tracking_number, item.getOrderSend().getFsendNum());
        helper.setText(R.id.order_logistics_number, item.getOrderSend().getFexpressNum());
        helper.setText(R.id.order_logistics_company, item.getOrderSend().getFexpressName());
        // Visibility is set in both branches because a recycled row may still carry the previous
        // item's state. Send state 1 hides the control, and any other value shows it.
        if (item.getOrderSend().getFsendState() == 1) {
            helper.setVisible(R.id.copy_order_logistics_company, false);
        } else {
            helper.setVisible(R.id.copy_order_logistics_company, true);
        }

        helper.setOnClickListener(R.id.copy_order_logistics_company, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogisticsInfoActivity.launchActivity(mContext, item);
            }
        });

        helper.setOnClickListener(R.id.copy_order_shipment_tracking_number, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toast is shown before copyToClipboard runs, so it appears even if the copy
                // then throws.
                ToastManage.s(mContext, "复制成功");
                copyToClipboard(mContext, item.getOrderSend().getFsendNum());
            }
        });

        helper.setOnClickListener(R.id.copy_order_logistics_number, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastManage.s(mContext, "复制成功");
                copyToClipboard(mContext, item.getOrderSend().getFexpressNum());
            }
        });
    }

    /**
     * Places the text on the system clipboard as a plain-text clip labelled "text", replacing the
     * current primary clip. It is static, so any Context can call it.
     */
    public static void copyToClipboard(Context context, String text) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", text);
// 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }
}
