// Stand-in for Umeng Push's PushAgent: a replacement written from this app's callers, not the library's code.
// It keeps the handlers and aliases the app registers; deliverMessage and clickNotification let a run hand
// a UMessage to the registered handlers.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * One agent per application (a new process starts a new one, as each Robolectric test does).
     */
    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler messageHandler) {
        this.messageHandler = messageHandler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler notificationClickHandler) {
        this.notificationClickHandler = notificationClickHandler;
    }

    /**
     * The stand-in keeps one alias per type, so addAlias and setAlias both replace it.
     */
    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        setAlias(alias, type, callBack);
    }

    public void setAlias(String alias, String type, final UTrack.ICallBack callBack) {
        aliases.put(type, alias);
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, "");
            }
        });
    }

    /**
     * Stand-in delivery of a notification message to the registered message handler.
     */
    public static void deliverMessage(UMessage msg) {
        instance.messageHandler.dealWithNotificationMessage(instance.context, msg);
    }

    /**
     * Stand-in for a tap on a pushed notification: "go_custom" messages go to dealWithCustomAction, the
     * rest to launchApp.
     */
    public static void clickNotification(UMessage msg) {
        if ("go_custom".equals(msg.after_open)) {
            instance.notificationClickHandler.dealWithCustomAction(instance.context, msg);
        } else {
            instance.notificationClickHandler.launchApp(instance.context, msg);
        }
    }
}
