/*
 * Shows an order's remarks in a full-screen popup with an edit box and confirm and cancel buttons.
 * The constructor does all the work, including showing the window at the centre of the activity's
 * decor view, so setClicklistener is called on a popup that is already visible. Confirm hands the
 * edit box text to the listener and then dismisses; cancel only dismisses.
 */
package com.priretec.xj.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.priretec.xj.R;

/**
 * 订单附加信息（备注）弹出框；editable为false时只能查看
 */
public class OrderFuPopupWindows extends PopupWindow {

    private View view;
    private ClickListenerInterface clickListenerInterface;
    EditText etRemarks;

    public OrderFuPopupWindows(Activity activity, String remarks, boolean editable) {
        view = View.inflate(activity, R.layout.order_fu_popup_windows, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
        etRemarks = (EditText) view.findViewById(R.id.popup_edit);
        etRemarks.setText(remarks);
        // With editable false the remarks are shown but can't be changed, and confirm sends them
        // back as they were.
        etRemarks.setEnabled(editable);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // 显示位置
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        this.update();

        // One listener class serves both buttons and tells them apart by view id.
        view.findViewById(R.id.popup_confirm).setOnClickListener(new clickListener());
        view.findViewById(R.id.popup_cancel).setOnClickListener(new clickListener());
    }

    /**
     * 按钮监听接口
     */
    public interface ClickListenerInterface {
        public void doConfirm(String remarks);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popup_confirm:
                    // The listener is used without a null check, so setClicklistener must run
                    // before confirm can be pressed.
                    clickListenerInterface.doConfirm(etRemarks.getText().toString());
                    dismiss();
                    break;
                case R.id.popup_cancel:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
