/*
 * Shows a full-screen popup for adding or editing one installment of an order's repayment plan,
 * and hands the edited OrderInstallmentBean back through ClickListenerInterface. The constructor
 * picks or creates the bean depending on isnew, wires a date picker and a state switch, and shows
 * the window at once. Because of that, the caller's setClicklistener must run before the user taps
 * a button. On confirm, the listener copies the typed date and amount into the bean, works out the
 * amount's share of allMoney as a percentage, and passes the bean, isnew and period to doConfirm.
 */
package com.priretec.xj.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderInstallmentBean;
import com.priretec.xj.utils.DateUtils;

import io.ganguo.library.common.UIHelper;

import java.text.NumberFormat;
import java.util.Date;

/**
 * 确认弹出框
 */
public class OrderInstallMentPopupWindows extends PopupWindow {

    private Activity activity;
    private View view;
    private ClickListenerInterface clickListenerInterface;
    EditText etRepaymentTime;
    EditText etRepaymentMoney;
    /**
     * Bean being edited. On the new path it is a fresh instance; otherwise it is the caller's own
     * object, so the setters on confirm and the switch change that object directly.
     */
    OrderInstallmentBean orderInstallmentdata;
    private boolean isnew;//是否是新建
    /**
     * Echoed unchanged to doConfirm and doDelete; for a new entry the label uses period + 1.
     */
    private int period;//修改哪一期
    /**
     * Divisor for the percentage computed on confirm.
     */
    private double allMoney;//总共多少钱

    public OrderInstallMentPopupWindows(Activity activity, boolean isnew, int period, double allMoney, OrderInstallmentBean orderInstallmentdata) {
        this.activity = activity;
        this.isnew = isnew;
        this.period = period;
        this.allMoney = allMoney;
        view = View.inflate(activity, R.layout.order_installment_edit_alert_layout, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
        LinearLayout ivCancel = (LinearLayout) view.findViewById(R.id.tv_no);
        TextView confirm = (TextView) view.findViewById(R.id.tv_yes);
        TextView dle = (TextView) view.findViewById(R.id.tv_dle);
        View dle_layout = (View) view.findViewById(R.id.xian);
        TextView tvtip = (TextView) view.findViewById(R.id.tv_tip);
        LinearLayout lltime = (LinearLayout) view.findViewById(R.id.ll_repayment_time);
        etRepaymentTime = (EditText) view.findViewById(R.id.et_repayment_time);
        LinearLayout llmoney = (LinearLayout) view.findViewById(R.id.ll_repayment_money);
        etRepaymentMoney = (EditText) view.findViewById(R.id.et_repayment_money);
        Switch st_switch = (Switch) view.findViewById(R.id.st_switch);


        if (isnew) {
            // A new installment starts with the label period + 1 followed by "期", state "0" and
            // the other fields null. With period 2, the label is "3期" and the tip reads "添加3期".
            this.orderInstallmentdata = new OrderInstallmentBean(period + 1 +"期",null,"0",null,null);
            dle_layout.setVisibility(View.GONE);
            dle.setVisibility(View.GONE);
            tvtip.setText("添加" + this.orderInstallmentdata.getPeriod());
        } else {
            dle_layout.setVisibility(View.GONE);
            dle.setVisibility(View.GONE);
            this.orderInstallmentdata = orderInstallmentdata;
            etRepaymentTime.setText(orderInstallmentdata.getPlannedDate());
            // Shows the stored amount with two decimals, so "1500" appears as "1500.00". The
            // amount must be a numeric string here, because parseDouble runs on it directly.
            etRepaymentMoney.setText(String.format("%.2f",Double.parseDouble(orderInstallmentdata.getAmountMoney())));
            tvtip.setText("修改" + orderInstallmentdata.getPeriod());
        }

        etRepaymentTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selectable range runs from today to the same day five years later, with
                // today preselected. The picked date is written as year-month-day using the
                // picker's strings.
                DatePicker picker = new DatePicker(activity, 0);
                int[] d = DateUtils.getDateTime(new Date());
                int cur_Year = d[0];
                int cur_Month = d[1];
                int cur_Day = d[2];
                picker.setDateRangeStart(cur_Year, cur_Month, cur_Day);
                picker.setDateRangeEnd(cur_Year + 5, cur_Month, cur_Day);
                picker.setSelectedItem(cur_Year, cur_Month, cur_Day);
                picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        etRepaymentTime.setText(year + "-" + month + "-" + day);
                    }
                });
                picker.show();
            }
        });

        // The switch writes state "1" when checked and "0" when unchecked into the bean the popup
        // holds.
        st_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    OrderInstallMentPopupWindows.this.orderInstallmentdata.setState("1");
                } else {
                    OrderInstallMentPopupWindows.this.orderInstallmentdata.setState("0");
                }
            }
        });
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // Focusable so the EditTexts take input, and outside touches dismiss the window.
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // 显示位置
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        this.update();

        // Every button gets its own listener instance, and each one dispatches on the clicked
        // view's id.
        confirm.setOnClickListener(new clickListener());
        ivCancel.setOnClickListener(new clickListener());
        dle.setOnClickListener(new clickListener());
    }

    /**
     * 按钮监听接口
     */
    public interface ClickListenerInterface {

        /**
         * Receives the bean with its date, amount and percentage already filled, plus the isnew
         * flag and period passed to the constructor.
         */
        public void doConfirm(OrderInstallmentBean data,boolean isNew,int period);

        public void doCancel();

        public void doDelete(int period);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * Routes the confirm, cancel and delete buttons by view id.
     */
    private class clickListener implements View.OnClickListener {


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_yes:
                    // An empty field shows a toast and breaks out, which leaves the popup open so
                    // the user can correct it.
                    if (etRepaymentTime.getText().toString() == null || etRepaymentTime.getText().toString().length() < 1) {
                        UIHelper.toastMessage(activity, "时间不能为空");
                        break;
                    } else if (etRepaymentMoney.getText().toString() == null || etRepaymentMoney.getText().toString().length() < 1) {
                        UIHelper.toastMessage(activity, "金额不能为空");
                        break;
                    } else {
                        orderInstallmentdata.setAmountMoney(etRepaymentMoney.getText().toString());
                        orderInstallmentdata.setPlannedDate(etRepaymentTime.getText().toString());
                        NumberFormat numberFormat = NumberFormat.getInstance();
                        numberFormat.setMaximumFractionDigits(2);
                        // Percentage is amount / allMoney * 100, formatted in the default locale
                        // with at most two fraction digits; for example, 250 of 1000 gives "25".
                        // The amount goes through Float.parseFloat, so it must be numeric.
                        orderInstallmentdata.setPercentage(numberFormat.format((double) Float.parseFloat(etRepaymentMoney.getText().toString()) / (double) allMoney * 100));
                        // The listener runs before dismiss and receives the same bean object that
                        // was edited.
                        clickListenerInterface.doConfirm(orderInstallmentdata,isnew,period);
                        dismiss();
                        break;
                    }
                case R.id.tv_no:
                    clickListenerInterface.doCancel();
                    dismiss();
                    break;
                // Passes period so the receiver knows which installment to remove.
                case R.id.tv_dle:
                    clickListenerInterface.doDelete(period);
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
