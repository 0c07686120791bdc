// Stand-in for Umeng Push's UmengMessageHandler: a replacement written from this app's callers, not the library's code.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import com.umeng.message.entity.UMessage;

/**
 * Shows incoming messages as notifications.
 */
public class UmengMessageHandler {

    static final String CHANNEL_ID = "umeng_push";

    private static int notificationId;

    /**
     * Posts the notification that getNotification builds.
     */
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "推送消息",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(++notificationId, getNotification(context, msg));
    }

    /**
     * A plain notification with the message's title, text and ticker.
     */
    public Notification getNotification(Context context, UMessage msg) {
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        return builder.setContentTitle(msg.title)
                .setContentText(msg.text)
                .setTicker(msg.ticker)
                .setSmallIcon(getSmallIconId(context, msg))
                .setLargeIcon(getLargeIcon(context, msg))
                .setAutoCancel(true)
                .build();
    }

    /**
     * The app's icon.
     */
    public int getSmallIconId(Context context, UMessage msg) {
        return context.getApplicationInfo().icon;
    }

    /**
     * The app's icon as a bitmap; null when it cannot be decoded.
     */
    public Bitmap getLargeIcon(Context context, UMessage msg) {
        return BitmapFactory.decodeResource(context.getResources(), getSmallIconId(context, msg));
    }
}
