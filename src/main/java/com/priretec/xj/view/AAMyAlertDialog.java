/*
 * Builds a title-less dialog from aa_my_alert_dialog that spans the screen width with a
 * transparent window background. The constructor looks up the message, confirm and cancel text
 * views once. The setters only change text and click listeners, and nothing in this class
 * dismisses the dialog on a click, so the listeners must call dismiss.
 */
package com.priretec.xj.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.priretec.xj.R;

/**
 * 提示对话框：一段提示和确定/取消两个按钮，按钮文字与点击事件由调用方设置
 */
public class AAMyAlertDialog extends Dialog {

    private TextView tvMessage;
    private TextView tvPositive;
    private TextView tvNegative;

    public AAMyAlertDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.aa_my_alert_dialog);
        // The transparent background lets the layout's own shape show in place of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvMessage = (TextView) findViewById(R.id.popup_message);
        tvPositive = (TextView) findViewById(R.id.popup_confirm);
        tvNegative = (TextView) findViewById(R.id.popup_cancel);
    }

    public void setMessage(String message) {
        tvMessage.setText(message);
    }

    public void setPositiveButton(String text, View.OnClickListener listener) {
        tvPositive.setText(text);
        tvPositive.setOnClickListener(listener);
    }

    public void setNegativeButton(String text, View.OnClickListener listener) {
        tvNegative.setText(text);
        tvNegative.setOnClickListener(listener);
    }
}
