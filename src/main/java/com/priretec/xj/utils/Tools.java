/*
 * Shows drop-down popups under an anchor view and keeps at most one open through a static field.
 * show closes the previous window before storing and displaying the new one. dismissPopWindow
 * closes the current window and clears the field. Both creators make focusable windows, so the
 * popup takes touch focus while it is open.
 */
package com.priretec.xj.utils;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 下拉选择弹窗：同一时间只显示一个，新的弹出前先关闭旧的
 */
public class Tools {

    private static PopupWindow popupWindow;

    public static void dismissPopWindow() {
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    /**
     * 在anchor下方弹出与它同宽的列表，高度为height，但不超出屏幕底部；内容从顶部滑下
     *
     * @param screenHeight 屏幕高度
     * @param height       列表全部展开的高度
     */
    public static void creatPopWindowHeadAnim(View popupView, LinearLayout anchor, int screenHeight, int height) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The room below the anchor is the screen height minus the anchor's bottom edge on screen.
        // Example: a 1920 screen with the anchor top at 400 and height 100 leaves 1420, so a
        // 2000-pixel list is cut to 1420.
        int maxHeight = screenHeight - location[1] - anchor.getHeight();
        int popHeight = Math.min(height, maxHeight);
        TranslateAnimation animation = new TranslateAnimation(0, 0, -popHeight, 0);
        animation.setDuration(200);
        popupView.startAnimation(animation);
        show(new PopupWindow(popupView, anchor.getWidth(), popHeight, true), anchor);
    }

    /**
     * 在anchor下方弹出内容自适应大小的菜单
     */
    public static void creatDropDownPop(View popView, TextView anchor) {
        show(new PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true), anchor);
    }

    private static void show(PopupWindow window, View anchor) {
        dismissPopWindow();
        popupWindow = window;
        // 有背景时点外部才能关闭
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
