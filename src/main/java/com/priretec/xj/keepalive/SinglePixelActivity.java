/*
 * One-pixel window that ScreenManager opens when the screen turns off.
 */
package com.priretec.xj.keepalive;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * 灭屏时由ScreenManager打开的1像素透明界面，亮屏时由它关闭
 */
public class SinglePixelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Anchors the window at the top-left corner and shrinks it to 1 by 1 pixel, so it is
        // effectively invisible.
        window.setGravity(Gravity.START | Gravity.TOP);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        params.width = 1;
        params.height = 1;
        window.setAttributes(params);
        // Registers this instance so that ScreenManager.finishActivity can close it.
        ScreenManager.getScreenManagerInstance(this).setSingleActivity(this);
    }
}
