/*
 * Robolectric tests of push handling. An Umeng message is delivered and its notification is
 * inflated and read. The same message is then clicked with different after_open and icon values. A
 * Getui click is checked separately. Each click is matched with the started call after it, which
 * consumes the next recorded activity start in order.
 */
package com.priretec.xj.push;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.priretec.xj.R;
import com.priretec.xj.ui.activity.MessagesActivity;
import com.priretec.xj.ui.activity.workorder.OrderToDoActivity;
import com.priretec.xj.ui.activity.workorder.RepareOrderToDoActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Push: AppContext registers the handlers with the push SDKs; delivered messages are shown, tapped ones open their screen. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Takes the next recorded started Intent and checks its target class. If a click started
     * nothing, the Intent is null and the next line throws NullPointerException.
     */
    private Intent started(Class<?> screen) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void anUmengMessageIsShownAndATapOpensTheScreenItsTypeNamesAfterTheAppOrNot() {
        UMessage msg = new UMessage();
        msg.title = "维修工单";
        msg.text = "您有一张新的维修工单";
        msg.builder_id = 1;
        msg.after_open = "go_custom";
        msg.icon = "repair";
        msg.sound = "3001";
        msg.url = "02";
        PushAgent.deliverMessage(msg);
        View content = null;
        // Keeps the last notification that has a custom contentView and inflates it, so the title
        // and text can be read.
        for (Notification n : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications()) {
            if (n.contentView != null) {
                content = n.contentView.apply(app, null);
            }
        }
        assertNotNull(content);
        assertEquals(msg.title, ((TextView) content.findViewById(R.id.notification_title)).getText().toString());
        assertEquals(msg.text, ((TextView) content.findViewById(R.id.notification_text)).getText().toString());

        PushAgent.clickNotification(msg);
        Intent order = started(RepareOrderToDoActivity.class);
        // The sound value 3001 arrives as the int extra orderId, and the url value "02" arrives as
        // the orderStatus string.
        assertEquals(3001, order.getIntExtra("orderId", -1));
        assertEquals("02", order.getStringExtra("orderStatus"));

        // With go_custom, the icon notice and no icon both open MessagesActivity.
        msg.icon = "notice";
        PushAgent.clickNotification(msg);
        started(MessagesActivity.class);
        msg.icon = null;
        PushAgent.clickNotification(msg);
        started(MessagesActivity.class);

        // With go_app, the icon mount opens OrderToDoActivity with orderType 2, and no icon opens
        // MessagesActivity.
        msg.after_open = "go_app";
        msg.icon = "mount";
        PushAgent.clickNotification(msg);
        assertEquals(2, started(OrderToDoActivity.class).getIntExtra("orderType", -1));
        msg.icon = null;
        PushAgent.clickNotification(msg);
        started(MessagesActivity.class);
    }

    @Test
    public void aTappedGetuiNotificationOpensItsOrderScreen() {
        // The Getui type overhaul with the id string 3002 gives the title 检修工单, orderType 1, and
        // the id as the int 3002.
        PushManager.clickNotification(app, "overhaul", "3002");
        Intent order = started(OrderToDoActivity.class);
        assertEquals("检修工单", order.getStringExtra("title"));
        assertEquals(1, order.getIntExtra("orderType", -1));
        assertEquals(3002, order.getIntExtra("orderId", -1));
    }
}
