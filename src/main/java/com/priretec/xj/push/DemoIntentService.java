/*
 * Receives Getui push service callbacks, of which only two do anything: the client id is written
 * to the log, and a clicked notification opens a screen. The click handler reads the task id as
 * the order type and the message id as the order id. It routes "mount" and "overhaul" to
 * OrderToDoActivity with numeric order types 2 and 1, "repair" to RepareOrderToDoActivity with a
 * string order type, and anything else to the message list.
 */
package com.priretec.xj.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.priretec.xj.ui.activity.MessagesActivity;
import com.priretec.xj.ui.activity.workorder.OrderToDoActivity;
import com.priretec.xj.ui.activity.workorder.RepareOrderToDoActivity;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 * onReceiveCommandResult 各种事件处理回执 <br>
 */
public class DemoIntentService extends GTIntentService {

    /**
     * Left empty, like the other callbacks with no body, so those events are ignored.
     */
    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
    }

    /**
     * Logs the client id at error level; it is not stored here.
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GTIntentService", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context,
                                             GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context,
                                             GTNotificationMessage msg) {
        // Nothing happens for a null message; the task id itself must be non-null, since a switch
        // on a null String throws NullPointerException.
        if (msg != null) {
            String type = msg.getTaskId();
            String orderId = msg.getMessageId();
            String orderStatus = msg.getMessageId();
            Intent intent = new Intent();
            switch (type){
                case "mount" :
                    intent.setClass(context, OrderToDoActivity.class);
                    // The new-task flag lets the activity start from a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title", "安装工单");
                    intent.putExtra("orderType", 2);
                    // Integer.valueOf throws NumberFormatException if the message id is null or
                    // not a decimal integer; only the three order branches parse it.
                    intent.putExtra("orderId", Integer.valueOf(orderId));
                    intent.putExtra("orderStatus", orderStatus);
                    break;
                case "repair" :
                    intent.setClass(context, RepareOrderToDoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title","维修工单");
                    intent.putExtra("orderType","repair");
                    intent.putExtra("orderId",Integer.valueOf(orderId));
                    intent.putExtra("orderStatus",orderStatus);
                    break;
                case "overhaul" :
                    intent.setClass(context,OrderToDoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title","检修工单");
                    intent.putExtra("orderType", 1);
                    intent.putExtra("orderId",Integer.valueOf(orderId));
                    intent.putExtra("orderStatus",orderStatus);
                    break;
                default:
                    intent.setClass(context, MessagesActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;
            }
            context.startActivity(intent);
        }
    }
}
