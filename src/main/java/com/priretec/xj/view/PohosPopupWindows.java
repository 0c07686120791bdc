/*
 * Lets the user pick an image source in a full-screen popup with album, camera and cancel buttons.
 * The constructor inflates the layout and shows it at once over the activity's decor view, so
 * setClicklistener is attached afterwards. Album calls doConfirm and camera calls doCancel, each
 * followed by dismiss; cancel only dismisses and never reaches the listener.
 */
package com.priretec.xj.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;

import com.priretec.xj.R;

/**
 * 选择图片来源：相册（doConfirm）或拍照（doCancel），取消只关闭
 */
public class PohosPopupWindows extends PopupWindow {

    private View view;
    private ClickListenerInterface clickListenerInterface;

    public PohosPopupWindows(Activity activity) {
        view = View.inflate(activity, R.layout.pohos_popup_windows, null);
        view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_from_bottom));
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

        // All three buttons share one listener class that switches on view id.
        view.findViewById(R.id.popup_album).setOnClickListener(new clickListener());
        view.findViewById(R.id.popup_camera).setOnClickListener(new clickListener());
        view.findViewById(R.id.popup_cancel).setOnClickListener(new clickListener());
    }

    /**
     * 按钮监听接口
     */
    public interface ClickListenerInterface {
        /**
         * 从相册选择
         */
        public void doConfirm();

        /**
         * 拍照
         */
        public void doCancel();
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class clickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.popup_album:
                    // The listener is used without a null check and runs before dismiss, so it
                    // must be set before a choice is made.
                    clickListenerInterface.doConfirm();
                    dismiss();
                    break;
                case R.id.popup_camera:
                    // doCancel here is the camera choice; the real cancel button is handled below
                    // without the listener.
                    clickListenerInterface.doCancel();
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
