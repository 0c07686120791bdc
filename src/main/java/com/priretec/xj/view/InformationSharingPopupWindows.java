/*
 * Full-screen popup asking the user to confirm an information-sharing approval. The constructor
 * inflates the layout, fills in the title and message, and starts the slide-in animation. It then
 * shows the window at once, centred on the activity's decor view. Confirm calls doConfirm on the
 * registered listener and then dismisses; cancel only dismisses.
 */
package com.priretec.xj.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priretec.xj.R;

/**
 * 信息共享审批确认框：标题+提示，确定后回调，取消只关闭
 */
public class InformationSharingPopupWindows extends PopupWindow {

    private View view;
    private ClickListenerInterface clickListenerInterface;

    public InformationSharingPopupWindows(Activity activity, String title, String message) {
        view = View.inflate(activity, R.layout.information_sharing_popup_windows, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
        TextView tvTitle = (TextView) view.findViewById(R.id.popup_title);
        tvTitle.setText(title);
        TextView tvMessage = (TextView) view.findViewById(R.id.popup_message);
        tvMessage.setText(message);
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

        view.findViewById(R.id.popup_confirm).setOnClickListener(new clickListener());
        view.findViewById(R.id.popup_cancel).setOnClickListener(new clickListener());
    }

    /**
     * 按钮监听接口
     */
    public interface ClickListenerInterface {
        public void doConfirm();
    }

    /**
     * Call this before the user can tap confirm, because the confirm branch calls the listener
     * directly.
     */
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    /**
     * One listener class serves both buttons and tells them apart by view id.
     */
    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popup_confirm:
                    clickListenerInterface.doConfirm();
                    dismiss();
                    break;
                case R.id.popup_cancel:
                    dismiss();
                    break;
                default:
                    break;
            }
        }
    }

}
