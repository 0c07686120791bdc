/*
 * Checks that a manager sees a subordinate's month of visits read-only. Setup logs in as the
 * second user, adds a visit for today through the API, then logs in as the first user, so the
 * visit belongs to another account than the one viewing it. The test opens the subordinates tab,
 * taps that person's row and checks the opened screen's title, the visit's address row and the
 * hidden add button.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import com.priretec.xj.R;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** MovementActivity's subordinates tab: one subordinate's month of visits, read-only. */
@RunWith(RobolectricTestRunner.class)
public class SubordinatesVisitsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000002", "xj654321");
        APIClient.getInstance().getApiService().addMovement("回访超声科", "KH00203", LocalDate.now().toString(), "120.1421",
                "30.2781", "杭州市西湖区曙光路18号", "").blockingFirst();
        Backend.logIn("13800000001", "xj123456");
    }

    /** A phone's height leaves room for the day's list below the calendar. */
    @Test
    @Config(qualifiers = "h800dp")
    public void opensASubordinatesMonthReadOnly() {
        MovementActivity a = Robolectric.buildActivity(MovementActivity.class).setup().get();
        // Page 1 of the pager is the subordinates tab; page 0 is the user's own month.
        a.vpOrderCenter.setCurrentItem(1);
        Ui.tapRow(a, "李娜");
        ShowFragmentActivity hers = Ui.open(a, ShowFragmentActivity.class);
        assertEquals("李娜的行动轨迹", hers.tvToolTitle.getText().toString());
        assertNotNull(Ui.find(Ui.row(hers, "回访超声科"), "杭州市西湖区曙光路18号"));
        // With another person's visits the add button is hidden, which is what makes the view
        // read-only.
        assertEquals(View.GONE, hers.findViewById(R.id.tv_add_movement).getVisibility());
    }
}
