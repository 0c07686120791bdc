/*
 * Drives the address list and the new-address form against the test backend, logged in before each
 * test. The list first has to fill to five rows. A row's delete and edit buttons then only raise
 * toasts, and edit also starts the form. From the toolbar, the form's customer button starts
 * ShowFragmentActivity with position 5. Its region picker writes the five chosen levels into the
 * address field, and its save button only toasts.
 */
package com.priretec.xj.ui.activity;

import android.view.View;

import com.priretec.xj.R;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The address list and the new-address form, which keep nothing yet: what their code does. */
@RunWith(RobolectricTestRunner.class)
public class AddressesTest {

    @Before
    public void setUp() {
        // Every test starts a fresh backend and then logs in, so the screens below load from a
        // known account.
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    @Test
    public void theListOpensTheFormWhichPicksACustomerAndARegion() {
        final AddressManageActivity m = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        // The list fills after setup returns, so row 0 is read only once five rows are laid out;
        // earlier, getChildAt(0) could return null.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return m.address_list.getChildCount() == 5;
            }
        });
        View row = m.address_list.getChildAt(0);
        Ui.tap(row.findViewById(R.id.delete));
        assertEquals("删除", ShadowToast.getTextOfLatestToast());
        // Deleting changes nothing held: after the toast the adapter still counts five items.
        assertEquals(5, m.adapter.getItemCount());
        Ui.tap(row.findViewById(R.id.edit_tv));
        assertEquals("编辑", ShadowToast.getTextOfLatestToast());
        Ui.next(m, AddAddressActivity.class);

        Ui.tap(m.ivToolMore);
        AddAddressActivity a = Ui.open(m, AddAddressActivity.class);
        Ui.tap(a.choose_customer);
        // getIntExtra defaults to 0, so a launch without the position extra fails this check
        // instead of passing.
        assertEquals(5, Ui.next(a, ShowFragmentActivity.class).getIntExtra("position", 0));
        Ui.tap(a.select_address_tv);
        Ui.pickRegion("广东省", "深圳市", "南山区", "南头街道", "南联社区");
        // The five picked levels are joined in order with no separator, e.g. 广东省 + 深圳市 + … + 南联社区
        // gives the single string checked here.
        assertEquals("广东省深圳市南山区南头街道南联社区", a.select_address_tv.getText().toString());
        Ui.tap(a.tvToolRight);
        assertEquals("保存", ShadowToast.getTextOfLatestToast());
    }
}
