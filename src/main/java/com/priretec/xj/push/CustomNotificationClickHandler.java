/*
 * Turns a click on an Umeng push notification into an activity launch, reading the message's icon,
 * sound and url fields as order type, order id and order status. Both click paths build one Intent
 * from the type: "mount", "repair" and "overhaul" open a work order screen with a title, order
 * type, numeric id and status, and any other type opens the message list. The custom-action path
 * sends mount and overhaul to their own screens with a string order type. The launch-app path lets
 * the superclass run first and sends both to a shared screen with a numeric order type.
 */
package com.priretec.xj.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.priretec.xj.ui.activity.MessagesActivity;
import com.priretec.xj.ui.activity.workorder.MountOrderToDoActivity;
import com.priretec.xj.ui.activity.workorder.OrderToDoActivity;
import com.priretec.xj.ui.activity.workorder.OverHaulOrderToDoActivity;
import com.priretec.xj.ui.activity.workorder.RepareOrderToDoActivity;

/**
 * Description : 自定义消息点击类.
 */

public class CustomNotificationClickHandler extends UmengNotificationClickHandler{

    /**
     * Handles the custom click action: the switch picks the target screen and extras, then a
     * single startActivity call opens it.
     */
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        if (msg != null) {
            // A null icon becomes the empty string because a switch on a null String throws
            // NullPointerException; the empty string lands in the default branch.
            String type = msg.icon == null ? "" : msg.icon;
            String orderId = msg.sound;
            String orderStatus = msg.url;
            Intent intent = new Intent();
            switch (type){
                case "mount" :
                    intent.setClass(context, MountOrderToDoActivity.class);
                    // The new-task flag is required when an activity is started from a context
                    // that is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title", "安装工单");
                    intent.putExtra("orderType", "mount");
                    // Integer.valueOf throws NumberFormatException when the sound field is null or
                    // not a decimal integer, so order clicks need a numeric id; the default branch
                    // never parses it.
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
                    intent.setClass(context,OverHaulOrderToDoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title","检修工单");
                    intent.putExtra("orderType","overhaul");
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


    /**
     * Runs the superclass launch first, then opens the same kind of target as the custom action,
     * but mount and overhaul both go to OrderToDoActivity, told apart by orderType 2 for mount and
     * 1 for overhaul.
     */
    @Override
    public void launchApp(Context context, UMessage msg) {
        super.launchApp(context, msg);
        if (msg != null) {
            String type = msg.icon == null ? "" : msg.icon;
            String orderId = msg.sound;
            String orderStatus = msg.url;
            Intent intent = new Intent();
            switch (type){
                case "mount" :
                    intent.setClass(context, OrderToDoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("title", "安装工单");
                    intent.putExtra("orderType", 2);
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
