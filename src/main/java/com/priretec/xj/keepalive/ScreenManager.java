/*
 * Opens and closes the one-pixel SinglePixelActivity. startActivity launches it, and the activity
 * registers itself through setSingleActivity when it is created. finishActivity then finishes
 * whichever instance registered last.
 */
package com.priretec.xj.keepalive;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.lang.ref.WeakReference;

/**
 * 灭屏时打开一个1像素的界面让进程留在前台，亮屏时关掉它
 */
public class ScreenManager {

    private static ScreenManager mScreenManager;
    private Context mContext;
    /**
     * Weak, so the static manager does not keep a destroyed activity in memory.
     */
    private WeakReference<Activity> mActivityRef;

    private ScreenManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static ScreenManager getScreenManagerInstance(Context context) {
        if (mScreenManager == null) {
            mScreenManager = new ScreenManager(context);
        }
        return mScreenManager;
    }

    /**
     * 由SinglePixelActivity创建时登记自己，finishActivity时关掉
     */
    void setSingleActivity(Activity activity) {
        mActivityRef = new WeakReference<>(activity);
    }

    /**
     * 打开1像素界面
     */
    public void startActivity() {
        Intent intent = new Intent(mContext, SinglePixelActivity.class);
        // Needed because the intent is started from the application context, which has no task of
        // its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 关闭1像素界面
     */
    public void finishActivity() {
        if (mActivityRef != null) {
            Activity activity = mActivityRef.get();
            if (activity != null) {
                activity.finish();
            }
            // Cleared, so a second call does nothing until a new activity registers.
            mActivityRef = null;
        }
    }
}
