/*
 * Tests MessagesActivity against the test backend, logged in as one account in setUp. titles reads
 * every title for that account in one request, giving the truth the paged screen is compared with.
 * waitForRows polls the adapter's count until a page has arrived. The second test follows rows
 * into their targets: a text page, or one of two work order screens. Completing an overhaul order
 * must store it and, on reopening, hide the complete button.
 */
package com.priretec.xj.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.Message;
import com.priretec.xj.bean.workorder.WokerOrderBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.workorder.OrderToDoActivity2;
import com.priretec.xj.ui.activity.workorder.RepareOrderToDoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My messages: listed page by page, deleted, and opened by their type. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    private static List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Page 1 with a size of 1000 is taken to hold every message; more than that would leave
        // titles short.
        for (Message m : APIClient.getInstance().getApiService().getMessages(1, 1000).blockingFirst().getResult()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    private static void waitForRows(final MessagesActivity m, final int count) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // Compares the adapter's count, not drawn rows, so rows off screen count too.
                return m.adapter.getItemCount() == count;
            }
        });
    }

    @Test
    public void listsMyMessagesPageByPageAndDeletesOne() {
        List<String> all = titles();
        MessagesActivity m = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        // The first page shows 10 rows. Only one pull-up follows, so the rest of the messages must
        // fit on the next page.
        waitForRows(m, 10);
        Ui.pullUp(m.refreshLayout, m.recyclerView);
        waitForRows(m, all.size());
        String last = all.get(all.size() - 1);
        // The last title is deleted through its row's button; both the adapter and the store must
        // lose exactly one entry.
        Ui.tap(Ui.row(m, last).findViewById(R.id.bt_delete));
        waitForRows(m, all.size() - 1);
        assertEquals(all.size() - 1, titles().size());
        assertFalse(titles().contains(last));
    }

    @Test
    public void opensATextMessageInItsPageAndAWorkOrderMessageInItsOrderWhichICanCompleteOnce() {
        MessagesActivity m = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        View row = Ui.row(m, "五一假期安排");
        // The row shows the message's content as well as its title.
        assertNotNull(Ui.find(row, "五一假期为5月1日至5月5日，请提前安排好客户拜访。"));
        Ui.tap(row.findViewById(R.id.item));
        MsgInfoActivity info = Ui.open(m, MsgInfoActivity.class);
        assertEquals("五一假期安排", info.tv_title.getText().toString());
        assertEquals("行政部", info.tv_name.getText().toString());
        // The web view must have been loaded with the message content as data, checked against the
        // msg the screen holds.
        assertEquals(info.msg.content, shadowOf(info.webview).getLastLoadDataWithBaseURL().data);

        Ui.tapRow(m, "维修工单待处理");
        RepareOrderToDoActivity repair = Ui.open(m, RepareOrderToDoActivity.class);
        Ui.row(repair, "PM8-2306-0042");
        // A repair order opened from its message offers 完成 in the toolbar.
        assertEquals("完成", ((TextView) repair.findViewById(R.id.tv_tool_right)).getText().toString());

        Ui.tapRow(m, "检修工单待处理");
        OrderToDoActivity2 overhaul = Ui.open(m, OrderToDoActivity2.class);
        Ui.row(overhaul, "DR65-2311-0008");
        assertEquals("检  修  人：", ((TextView) overhaul.findViewById(R.id.typeOrderName)).getText().toString());
        // Each label must share a parent with its value view, keeping label and value paired.
        assertEquals(overhaul.findViewById(R.id.doneName).getParent(), overhaul.findViewById(R.id.typeOrderName).getParent());
        assertEquals("检修时间：", ((TextView) overhaul.findViewById(R.id.typtOrderDoTime)).getText().toString());
        assertEquals(overhaul.findViewById(R.id.doneTime).getParent(), overhaul.findViewById(R.id.typtOrderDoTime).getParent());
        assertEquals("正常运行", ((TextView) overhaul.findViewById(R.id.overhaulProcess)).getText().toString());
        Ui.tap(overhaul.findViewById(R.id.tv_tool_right));
        Ui.waitFinishing(overhaul);
        List<String> done = new ArrayList<>();
        // After completion, screenWork with state "2" and these arguments must list the order's
        // equipment code.
        for (WokerOrderBean o : APIClient.getInstance().getApiService().screenWork(null, "2", null, null, "01", 1, 100)
                .blockingFirst().getResult()) {
            done.add(o.getEquipment_code());
        }
        assertTrue(done.contains("DR65-2311-0008"));

        // A fresh list opens the same message again; the completed order no longer offers the
        // complete button.
        m = Robolectric.buildActivity(MessagesActivity.class).setup().get();
        Ui.tapRow(m, "检修工单待处理");
        overhaul = Ui.open(m, OrderToDoActivity2.class);
        assertEquals(View.GONE, overhaul.findViewById(R.id.tv_tool_right).getVisibility());
    }
}
