/*
 * Builds the Android notification for each incoming Umeng message, first saving the message's
 * title and text as a Message; builder id 1 gets a custom layout, and every other id gets the
 * library's default.
 */
package com.priretec.xj.push;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;
import com.priretec.xj.R;
import com.priretec.xj.bean.Message;

public class CustomPushMessageHandler extends UmengMessageHandler {

    @Override
    public Notification getNotification(Context context, UMessage msg) {
        Message message = new Message();
        message.setContent(msg.text);
        message.setTitle(msg.title);
        // Saving happens before the builder id is checked, so a Message record is made for every
        // notification, not only the custom ones.
        message.save();
        switch (msg.builder_id) {
            case 1:
                Notification.Builder builder = new Notification.Builder(context);
                // The custom view shows the title, the text, a large bitmap and a small icon
                // resource, both icons taken from the library's lookups for this message.
                RemoteViews myNotificationView = new RemoteViews(
                        context.getPackageName(),
                        R.layout.notification_view);
                myNotificationView.setTextViewText(R.id.notification_title,
                        msg.title);
                myNotificationView.setTextViewText(R.id.notification_text,
                        msg.text);
                myNotificationView.setImageViewBitmap(
                        R.id.notification_large_icon,
                        getLargeIcon(context, msg));
                myNotificationView.setImageViewResource(
                        R.id.notification_small_icon,
                        getSmallIconId(context, msg));
                // Auto-cancel removes the notification once it is tapped.
                builder.setContent(myNotificationView)
                        .setSmallIcon(getSmallIconId(context, msg))
                        .setTicker(msg.ticker)
                        .setAutoCancel(true);

                return builder.build();
            default:
                return super.getNotification(context, msg);
        }
    }

    /**
     * Adds nothing over the superclass handling.
     */
    @Override
    public void dealWithNotificationMessage(Context context, UMessage msg) {
        super.dealWithNotificationMessage(context, msg);
    }


}
