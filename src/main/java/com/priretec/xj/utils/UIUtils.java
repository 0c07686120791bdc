/*
 * Small UI helpers: hide the keyboard using any view's context and window token, and show a short
 * toast through the application instance, so no Activity is needed.
 */
package com.priretec.xj.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.priretec.xj.AppContext;

public class UIUtils {

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showToast(String msg) {
        Toast.makeText(AppContext.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
