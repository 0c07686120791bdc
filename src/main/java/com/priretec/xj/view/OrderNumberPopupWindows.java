/*
 * Popup that asks for a device quantity, reusing order_zhe_edit_alert_layout with its title, label
 * and hint set for a count. It passes the typed text to ClickListenerInterface.doConfirm. Unlike
 * the price popup, no watcher shapes the input, and confirm only checks that the field is not
 * empty. It shows itself in the constructor, so the listener must be set before confirm is tapped.
 */
package com.priretec.xj.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priretec.xj.R;

import io.ganguo.library.common.UIHelper;

/**
 * 确认弹出框
 */
public class OrderNumberPopupWindows extends PopupWindow {

    private Activity activity;
    private View view;
    private ClickListenerInterface clickListenerInterface;
    EditText etRepaymentMoney;

    public OrderNumberPopupWindows(Activity activity) {
        this.activity = activity;
        view = View.inflate(activity, R.layout.order_zhe_edit_alert_layout, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
        LinearLayout ivCancel = (LinearLayout) view.findViewById(R.id.tv_no);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("输入设备数量");
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvMoney.setText("设备数量：");
        TextView confirm = (TextView) view.findViewById(R.id.tv_yes);
        // Despite the field's name, this box holds the quantity.
        etRepaymentMoney = (EditText) view.findViewById(R.id.et_repayment_money);
        etRepaymentMoney.setHint("输入设备数量");
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable so the field takes input, and outside touches dismiss the window.
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // 显示位置
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        this.update();

        confirm.setOnClickListener(new clickListener());
        ivCancel.setOnClickListener(new clickListener());
    }

    /**
     * 按钮监听接口
     */
    public interface ClickListenerInterface {
        public void doConfirm(String data);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_yes:
                    // Only emptiness is checked; any text of length one or more is forwarded
                    // unparsed.
                    if (etRepaymentMoney.getText().toString() == null || etRepaymentMoney.getText().toString().length() < 1) {
                        UIHelper.toastMessage(activity, "数量不能为空或数据格式不正确");
                        break;
                    } else {
                        clickListenerInterface.doConfirm(etRepaymentMoney.getText()
                                .toString());
                        dismiss();
                        break;
                    }
                // Cancel only dismisses; no callback is made.
                case R.id.tv_no:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
