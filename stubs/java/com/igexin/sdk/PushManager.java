// Stand-in for Getui SDK's PushManager: a replacement written from this app's callers, not the library's code.
// It keeps what the app registers; sendMessage and clickNotification let a run deliver a push to the
// registered GTIntentService.
package com.igexin.sdk;

import android.content.Context;

import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public class PushManager {

    private static final PushManager instance = new PushManager();

    private Class<? extends PushService> pushService;
    private GTIntentService intentService;
    private String alias;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return instance;
    }

    public void initialize(Context context, Class<? extends PushService> userServiceClass) {
        pushService = userServiceClass;
    }

    /**
     * Makes the one instance of the given service that later messages go to.
     */
    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        try {
            intentService = serviceClass.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException(serviceClass + " needs a public no-arg constructor", e);
        }
    }

    public boolean bindAlias(Context context, String alias) {
        this.alias = alias;
        return true;
    }

    /**
     * Stand-in delivery of a pass-through message; ignored when no intent service is registered.
     */
    public static void sendMessage(Context context, byte[] payload, String taskId, String messageId) {
        if (instance.intentService != null) {
            instance.intentService.onReceiveMessageData(context, new GTTransmitMessage(payload, taskId, messageId));
        }
    }

    /**
     * Stand-in for a tap on a Getui notification; ignored when no intent service is registered.
     */
    public static void clickNotification(Context context, String taskId, String messageId) {
        if (instance.intentService != null) {
            instance.intentService.onNotificationMessageClicked(context, new GTNotificationMessage(taskId, messageId));
        }
    }
}
