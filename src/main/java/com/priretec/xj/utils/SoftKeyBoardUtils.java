/*
 * Hides the soft keyboard through the input method service, using the EditText's window token to
 * name the window whose keyboard is closed.
 */
package com.priretec.xj.utils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具
 */
public class SoftKeyBoardUtils {

    /**
     * 收起editText弹出的软键盘
     */
    public static void closeSoftKeyBoard(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
