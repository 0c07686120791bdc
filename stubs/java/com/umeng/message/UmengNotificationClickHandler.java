// Stand-in for Umeng Push's UmengNotificationClickHandler: a replacement written from this app's callers, not the library's code.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * What a notification tap does (PushAgent.clickNotification picks the method from the message's after_open).
 */
public class UmengNotificationClickHandler {

    /**
     * Starts the app's launcher activity.
     */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public void dealWithCustomAction(Context context, UMessage msg) {
    }
}
