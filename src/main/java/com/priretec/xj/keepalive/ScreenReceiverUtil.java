/*
 * Forwards screen-on, screen-off and unlock broadcasts to one ScreenStateListener.
 * setScreenReceiverListener registers the receiver on the given context once; calling it again
 * only swaps the listener. stopScreenReceiverListener unregisters the receiver and drops the
 * listener. It should be called on the same object before that context goes away.
 */
package com.priretec.xj.keepalive;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * 监听屏幕亮、灭和解锁，回调给设置的ScreenStateListener
 */
public class ScreenReceiverUtil {

    private Context mContext;
    private ScreenStateListener mStateListener;

    private BroadcastReceiver mScreenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Broadcasts that arrive after the listener is cleared, or that carry no action, are
            // dropped.
            if (mStateListener == null || action == null) {
                return;
            }
            switch (action) {
                case Intent.ACTION_SCREEN_ON:
                    mStateListener.onScreenOn();
                    break;
                case Intent.ACTION_SCREEN_OFF:
                    mStateListener.onScreenOff();
                    break;
                case Intent.ACTION_USER_PRESENT:
                    mStateListener.onUserPresent();
                    break;
            }
        }
    };
    /**
     * Tracks registration, so the receiver is never registered twice. unregisterReceiver is called
     * only while the receiver is registered, because Android throws IllegalArgumentException when
     * asked to unregister an unknown receiver.
     */
    private boolean registered;

    public ScreenReceiverUtil(Context context) {
        mContext = context;
    }

    /**
     * 设置监听并注册广播，与stopScreenReceiverListener成对调用
     */
    public void setScreenReceiverListener(ScreenStateListener listener) {
        mStateListener = listener;
        if (!registered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            // These screen actions reach only receivers registered in code like this, not
            // receivers declared in the manifest.
            mContext.registerReceiver(mScreenReceiver, filter);
            registered = true;
        }
    }

    /**
     * 注销广播
     */
    public void stopScreenReceiverListener() {
        if (registered) {
            mContext.unregisterReceiver(mScreenReceiver);
            registered = false;
        }
        mStateListener = null;
    }

    public interface ScreenStateListener {
        void onScreenOn();

        void onScreenOff();

        void onUserPresent();
    }
}
