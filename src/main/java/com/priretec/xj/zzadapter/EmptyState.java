/*
 * Owns one placeholder row, inflated once from sl_list_nodata, and two settings that decide its
 * text and button. setAlert and setFailed each update the widgets at once. An adapter calls shows
 * to decide whether to count the row.
 */
package com.priretec.xj.zzadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.priretec.xj.R;

/**
 * 列表为空时显示的一行（sl_list_nodata）：空数据显示setEmptyAlert的文字，加载失败显示重试按钮。
 * ZZ_RecycleAdapter与AAComAdapter共用。
 */
class EmptyState {

    final View view;
    private final TextView alertTv;
    private final TextView actionBtn;
    private String alert;
    private boolean failed;

    EmptyState(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.sl_list_nodata, null);
        alertTv = (TextView) view.findViewById(R.id.tv_alert);
        actionBtn = (TextView) view.findViewById(R.id.btn_action);
        show();
    }

    void setAlert(String alert) {
        this.alert = alert;
        show();
    }

    View getAction(String text) {
        actionBtn.setText(text);
        return actionBtn;
    }

    void setFailed(boolean failed) {
        this.failed = failed;
        show();
    }

    /**
     * 数据为空且有提示文字或加载失败时显示这一行
     */
    boolean shows(boolean empty) {
        return empty && (failed || alert != null);
    }

    private void show() {
        // A failure takes precedence over the alert: failed shows empty text and the retry button.
        // Otherwise the alert shows, or empty text if none is set, and the button is gone.
        alertTv.setText(failed || alert == null ? "" : alert);
        actionBtn.setVisibility(failed ? View.VISIBLE : View.GONE);
    }
}
