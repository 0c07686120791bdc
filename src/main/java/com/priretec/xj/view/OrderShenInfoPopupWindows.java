/*
 * Read-only popup that lists OrderAllMessageBean entries in a vertical RecyclerView through
 * OrderListAllMessageAdapter. It shows full-screen as soon as it is constructed. Its only control
 * closes it, and nothing is reported back to the caller.
 */
package com.priretec.xj.view;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderAllMessageBean;
import com.priretec.xj.ui.adapter.OrderListAllMessageAdapter;

import java.util.List;

public class OrderShenInfoPopupWindows extends PopupWindow {


    private View view;
    private OrderListAllMessageAdapter orderListAllMessageAdapter;

    public OrderShenInfoPopupWindows(Activity activity, List<OrderAllMessageBean> data) {
        view = View.inflate(activity, R.layout.order_shen_info_edit_alert_layout, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
        LinearLayout ivCancel = (LinearLayout) view.findViewById(R.id.tv_no);
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.rv_order_center);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        mRecyclerView.setLayoutManager(manager);
        // The adapter is created with no data and receives the list through setNewData after it is
        // attached.
        orderListAllMessageAdapter = new OrderListAllMessageAdapter(R.layout.item_list_shen_all_message, null);

        mRecyclerView.setAdapter(orderListAllMessageAdapter);
        orderListAllMessageAdapter.setNewData(data);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Outside touches also close the window.
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // 显示位置
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        this.update();
        // Only the close control is wired, and it only dismisses.
        ivCancel.setOnClickListener(new clickListener());
    }


    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_no:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
