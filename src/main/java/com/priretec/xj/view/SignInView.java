/*
 * A round button built entirely in code: a vertical, centred LinearLayout holding two white
 * TextViews, one for the time slot and one for the sign-in state, over an oval GradientDrawable.
 * setSignInState changes the state text, the oval's colour and the selected flag together, and the
 * constructor starts it at 0.
 */
package com.priretec.xj.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 签到时段按钮：上面是时段文字，下面是签到状态（0 未签到，1 已签到）
 */
public class SignInView extends LinearLayout {

    private TextView tvTime;
    private TextView tvState;
    /**
     * Kept as a field so setSignInState can recolour the same drawable in place.
     */
    private GradientDrawable background = new GradientDrawable();

    public SignInView(Context context) {
        this(context, null);
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        background.setShape(GradientDrawable.OVAL);
        setBackground(background);
        tvTime = new TextView(context);
        tvTime.setTextColor(Color.WHITE);
        tvTime.setGravity(Gravity.CENTER);
        addView(tvTime);
        tvState = new TextView(context);
        tvState.setTextColor(Color.WHITE);
        tvState.setGravity(Gravity.CENTER);
        addView(tvState);
        setSignInState(0);
    }

    /**
     * 时段文字
     */
    public void setText(String text) {
        tvTime.setText(text);
    }

    /**
     * 1 已签到，其它 未签到
     */
    public void setSignInState(int state) {
        boolean signed = state == 1;
        tvState.setText(signed ? "已签到" : "未签到");
        background.setColor(Color.parseColor(signed ? "#4cb050" : "#3399ff"));
        // Also mirrors the state in isSelected() for the view and its children.
        setSelected(signed);
    }
}
