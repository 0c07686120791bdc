/*
 * Popup for entering a discount value above 0 and up to 10, optionally prefilled from a label. A
 * TextWatcher shapes the input, and the accepted text goes to ClickListenerInterface.doConfirm.
 * When ok is true, "无折扣" becomes "10", "免费" becomes "0", and any other id has "折" removed, so
 * "8.5折" shows "8.5". It anchors to the given inflate view rather than the activity window, and it
 * toasts through AppContext.
 */
package com.priretec.xj.view;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;

import io.ganguo.library.common.UIHelper;

/**
 * 确认弹出框
 */
public class OrderZhePopupWindows extends PopupWindow {

    private Activity activity;
    private View view;
    private ClickListenerInterface clickListenerInterface;
    EditText etRepaymentTime;
    EditText etRepaymentMoney;

    public OrderZhePopupWindows(Activity activity, String id, boolean ok, View inflate) {
        view = View.inflate(activity, R.layout.order_zhe_edit_alert_layout, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
        LinearLayout ivCancel = (LinearLayout) view.findViewById(R.id.tv_no);
        TextView confirm = (TextView) view.findViewById(R.id.tv_yes);
        etRepaymentMoney = (EditText) view.findViewById(R.id.et_repayment_money);
        // When ok is false, the field starts empty.
        if (ok) {
            switch (id) {
                case "无折扣":
                    etRepaymentMoney.setText("10");
                    etRepaymentMoney.setSelection(2);
                    break;
                case "免费":
                    etRepaymentMoney.setText("0");
                    etRepaymentMoney.setSelection(1);
                    break;
                default:
                    Log.e("id",id);
                    // Only the text is set here; the cursor is not moved, unlike in the two cases
                    // above.
                    etRepaymentMoney.setText(id.replace("折",""));
                    break;
            }

        }

        etRepaymentMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                //如果包含小数点
                if (s.toString().contains(".")) {
                    //如果小数点后的位数大于1位(只能输入一位小数)
                    if ((s.length() - 1 - s.toString().indexOf(".")) > 1) {
                        // Keeps one decimal, so "8.55" becomes "8.5". The cursor is set to the
                        // end of the new text.
                        etRepaymentMoney.setText(s.toString().subSequence(0, s.toString().indexOf(".") + 2));
                        // setText runs this watcher again with the shortened text, which then has
                        // one decimal and passes through.
                        etRepaymentMoney.setSelection(etRepaymentMoney.getText().length());
                    }
                }
                //如果只输入了小数点，前面补0
                if (s.toString().trim().substring(0).equals(".")) {
                    etRepaymentMoney.setText("0" + s);
                    etRepaymentMoney.setSelection(2);
                }

                //如果第一个数字为0，第二个不为小数点
                if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        etRepaymentMoney.setText(s.subSequence(0, 1));
                        etRepaymentMoney.setSelection(1);
                        return;
                    }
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
        this.showAtLocation(inflate, Gravity.CENTER, 0, 0);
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
                    if (etRepaymentMoney.getText().toString() == null || etRepaymentMoney.getText().toString().length() < 1) {
                        // Toasts use the application context from AppContext.
                        UIHelper.toastMessage(AppContext.getInstance(), "请输入折扣");
                        break;
                    } else if (Double.parseDouble(etRepaymentMoney.getText().toString()) > 10 || Double.parseDouble(etRepaymentMoney.getText().toString()) <= 0) {
                        UIHelper.toastMessage(AppContext.getInstance(), "折扣在0-10之间");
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
