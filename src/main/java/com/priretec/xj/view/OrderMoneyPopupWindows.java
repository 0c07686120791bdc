/*
 * Popup that asks for a device unit price, reusing order_zhe_edit_alert_layout with its title and
 * label changed. It reports the typed text through ClickListenerInterface.doConfirm. A TextWatcher
 * trims input to at most two decimal places while the user types. Confirm rejects empty input or
 * input that starts with a dot, then passes the raw string on. The window shows itself in the
 * constructor, so setClicklistener must be called before confirm is tapped.
 */
package com.priretec.xj.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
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
public class OrderMoneyPopupWindows extends PopupWindow {

    private Activity activity;
    private View view;
    private ClickListenerInterface clickListenerInterface;
    EditText etRepaymentMoney;

    public OrderMoneyPopupWindows(Activity activity) {
        this.activity = activity;
        view = View.inflate(activity, R.layout.order_zhe_edit_alert_layout, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
        LinearLayout ivCancel = (LinearLayout) view.findViewById(R.id.tv_no);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText("输入设备单价");
        TextView tvMoney = (TextView) view.findViewById(R.id.tv_money);
        tvMoney.setText("设备单价：");
        TextView confirm = (TextView) view.findViewById(R.id.tv_yes);
        etRepaymentMoney = (EditText) view.findViewById(R.id.et_repayment_money);

        etRepaymentMoney.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            /**
             * 编辑框的内容改变以后的回调方法，小数点后最多保留两位
             */
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString();
                int posDot = content.indexOf(".");
                // Text without a dot, such as a whole number, is left unchanged.
                if (posDot < 0) return ;
                // Counts the digits after the dot; with "12.345", posDot is 2 and three digits
                // follow.
                if (content.length() - posDot - 1 > 2)
                {
                    // Removes only the character at posDot + 3, so "12.345" becomes "12.34".
                    // Changing the Editable runs the watcher again, which trims one more character
                    // per pass until two decimals remain.
                    s.delete(posDot + 3,posDot + 4);
                }
            }
        });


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

        // Confirm and cancel each get their own listener instance, and both dispatch on view id.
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
                    // Rejects input with a leading dot, such as ".5", but "5." passes. The text is
                    // never parsed here, so doConfirm receives exactly what was typed.
                    if (etRepaymentMoney.getText().toString() == null || etRepaymentMoney.getText().toString().length() < 1 || etRepaymentMoney.getText().toString().startsWith(".")) {
                        UIHelper.toastMessage(activity, "金额不能为空或数据格式不正确");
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
