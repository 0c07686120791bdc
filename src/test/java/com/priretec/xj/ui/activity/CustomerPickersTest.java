/*
 * Exercises the three customer pickers, which share one layout whose list adapter holds
 * ZZ_Customer rows. rows reads the adapter's data, and waitForRows polls it until a name, and
 * optionally a count, shows up. open starts a picker with its two int extras. result requires the
 * picker to be finishing with RESULT_OK before returning its intent. The tests cover paging, the
 * extras each picker hands back, and which customers each position and type lets through.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.priretec.xj.R;
import com.priretec.xj.bean.ZZ_Customer;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.workorder.ChooseCustomerActivity;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The customer pickers: ChooseCustomerActivity, ChooseOrderCustomerActivity, ChCustomerActivity. */
@RunWith(RobolectricTestRunner.class)
public class CustomerPickersTest {

    private ApiService api;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        api = APIClient.getInstance().getApiService();
    }

    /**
     * Every call passes "position" and "type", and these two ints choose which customers the
     * picker lists.
     */
    private static <T extends Activity> T open(Class<T> screen, String key, int value, String key2, int value2) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(key, value).putExtra(key2, value2);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The customers the picker's list holds (all three pickers share one layout). */
    @SuppressWarnings("unchecked")
    private static List<ZZ_Customer> rows(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.rv_customer);
        // Reads the adapter's mDataList directly, so the checks see loaded data even for rows not
        // laid out on screen.
        return ((ZZ_RecycleAdapter<ZZ_Customer>) list.getAdapter()).mDataList;
    }

    private static List<String> names(Activity picker) {
        List<String> names = new ArrayList<>();
        for (ZZ_Customer c : rows(picker)) {
            names.add(c.fname);
        }
        return names;
    }

    private static void waitForRows(final Activity picker, final String name, final int count) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // A count below zero means only the name matters, e.g. -1; otherwise the list must
                // also hold exactly count rows.
                return names(picker).contains(name) && (count < 0 || rows(picker).size() == count);
            }
        });
    }

    private static Intent result(Activity picker) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // Calling result before the picker finishes fails the isFinishing check, so it is only
        // used after a tap that should end the picker.
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void searchesPageByPageAndHandsBackTheCustomersCode() {
        // Adds twelve clinics named with two-digit numbers (01 to 12), so one page shows ten of
        // them and a pull-up brings the last two.
        for (int i = 1; i <= 12; i++) {
            api.addEsComCustomer(String.format("福田社区诊所%02d", i), "", "2", "04", "3", "1", "3", "1", "1", "440000", "440300",
                    "440304", "", "", "广东省深圳市福田区", "", "", "", "", "", "", "", "", "", "", "", "", "").blockingFirst();
        }
        ChooseCustomerActivity c = Robolectric.buildActivity(ChooseCustomerActivity.class).setup().get();
        RecyclerView list = c.findViewById(R.id.rv_customer);
        Ui.search(c, "福田社区诊所");
        waitForRows(c, "福田社区诊所10", 10);
        Ui.pullUp((ViewGroup) c.findViewById(R.id.srl), list);
        waitForRows(c, "福田社区诊所12", 12);
        // Row 12 lies past the first screen; scrolling to index 11 brings it into the laid-out
        // rows that tapRow looks through.
        list.scrollToPosition(11);
        Ui.tapRow(c, "福田社区诊所12");

        Intent picked = result(c);
        assertEquals("福田社区诊所12", picked.getStringExtra("fname"));
        // The "fid" extra carries the customer's fcode, which starts with KH, not its numeric fid.
        assertEquals(rows(c).get(11).fcode, picked.getStringExtra("fid"));
        assertTrue(picked.getStringExtra("fid").startsWith("KH"));
    }

    @Test
    public void picksAServiceUnitAndThenOneOfItsContacts() {
        ChooseOrderCustomerActivity c = open(ChooseOrderCustomerActivity.class, "position", 1, "type", 0);
        waitForRows(c, "深圳市南山区人民医院", -1);
        Ui.tapRow(c, "深圳市南山区人民医院");
        // Choosing a unit starts HospitalInfoActivity for its contacts, and that launch intent is
        // used to build the contacts screen.
        Intent request = Ui.next(c, HospitalInfoActivity.class);
        HospitalInfoActivity contacts = Robolectric.buildActivity(HospitalInfoActivity.class, request).setup().get();
        Ui.tapRow(contacts, "黄丽");
        // Ui.answer hands the contacts screen's result back to the picker as the answer to
        // request; the picker then finishes with unit and contact extras together.
        Ui.answer(c, request, contacts);

        Intent picked = result(c);
        assertEquals("深圳市南山区人民医院", picked.getStringExtra("fname"));
        assertEquals("KH00201", picked.getStringExtra("customer"));
        assertEquals("黄丽", picked.getStringExtra("customerPersonName"));
        assertEquals("13902000002", picked.getStringExtra("customerPersonPhone"));
        assertEquals("主治医师", picked.getStringExtra("zhiWu"));
        assertEquals("440305", picked.getStringExtra("district"));
        assertEquals("桃园路89号", picked.getStringExtra("detailedAddress"));
    }

    @Test
    public void listsOnlyTheKindAndSharingTheCallerAsksFor() {
        // Position 2 lists the dealer but neither the hospital nor the other company.
        ChooseOrderCustomerActivity dealers = open(ChooseOrderCustomerActivity.class, "position", 2, "type", 0);
        waitForRows(dealers, "广州康达医疗器械有限公司", -1);
        List<String> shown = names(dealers);
        assertFalse(shown.contains("深圳市南山区人民医院"));
        assertFalse(shown.contains("浙江华瑞医疗科技有限公司"));

        // Type 2 with position 1 lists a hospital but leaves out both the Shenzhen hospital and
        // the dealer, and a tap hands back its fcode.
        ChooseOrderCustomerActivity toApply = open(ChooseOrderCustomerActivity.class, "position", 1, "type", 2);
        waitForRows(toApply, "杭州市西湖区中医院", -1);
        shown = names(toApply);
        assertFalse(shown.contains("深圳市南山区人民医院"));
        assertFalse(shown.contains("广州康达医疗器械有限公司"));
        Ui.tapRow(toApply, "杭州市西湖区中医院");
        assertEquals("KH00203", result(toApply).getStringExtra("fcode"));
    }

    @Test
    public void refusesAnUnsharedCustomerAndHandsBackTheRegionOfAnOpenOne() {
        ChCustomerActivity c = open(ChCustomerActivity.class, "position", 1, "type", 0);
        waitForRows(c, "杭州市西湖区中医院", -1);
        assertFalse(names(c).contains("广州康达医疗器械有限公司"));
        Ui.tapRow(c, "杭州市西湖区中医院");
        // The unshared customer gets a toast and the picker stays open, so a second tap can still
        // choose.
        assertEquals("请联系客服共享", ShadowToast.getTextOfLatestToast());
        assertFalse(c.isFinishing());
        Ui.tapRow(c, "深圳市南山区人民医院");

        Intent picked = result(c);
        assertEquals("KH00201", picked.getStringExtra("fcode"));
        assertEquals("广东省", picked.getStringExtra("provinceName"));
        assertEquals("深圳市", picked.getStringExtra("cityName"));
        // For an open customer, the picker hands back the fcode together with province, city and
        // district names.
        assertEquals("南山区", picked.getStringExtra("districtName"));
    }
}
