/*
 * Drives the personnel archive screen under Robolectric against a backend started and logged into
 * before each test, and checks what the forms saved by reading records back through ApiService.
 * Each test builds the archive activity and opens an add form from its more button. It fills and
 * saves the form, then opens the edit form from the new row and saves again. stored() finds a
 * record by kind and name and fetches its full detail, and list() reaches a tab's RecyclerView
 * through the fragment manager. The expert form takes its unit, and with it the area, from the
 * customer picker; the government form takes a region picked down to community level.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.priretec.xj.R;
import com.priretec.xj.bean.DangAnBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Personnel archives: RenYuanDangAnActivity's expert and government lists, their add and edit forms. */
@RunWith(RobolectricTestRunner.class)
public class PersonnelArchivesTest {

    /**
     * Fetched after logIn in setUp, so every read in stored() and the deletion check runs as that
     * user; reads go to the backend directly rather than through the screens.
     */
    private ApiService api;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        api = APIClient.getInstance().getApiService();
    }

    /** The stored file of this kind ("1" expert, "2" government) with this name. */
    private DangAnBean stored(String type, String name) {
        // Any type other than "1" falls to the government list; both ask for page 1 with up to 10
        // rows filtered by name.
        List<DangAnBean> found = (type.equals("1") ? api.appEsComExpertList(name, 1, 10) : api.appEsComGovernmentList(name, 1, 10))
                .blockingFirst().getResult();
        // Exactly one match is required, so a duplicate left by an earlier save fails here instead
        // of reading the wrong record.
        assertEquals(1, found.size());
        // The list rows only supply fid; the detail call with the same type returns the full
        // record, codes included.
        return api.appGetEsComGover(type, found.get(0).fid).blockingFirst().getResult();
    }

    /** The list of the archive's tab (0 experts, 1 government). */
    private static RecyclerView list(RenYuanDangAnActivity r, int tab) {
        // Relies on fragments being kept in tab order, index 0 experts and 1 government, and on
        // their views existing, so call it only after setup().
        Fragment f = r.getSupportFragmentManager().getFragments().get(tab);
        return f.getView().findViewById(R.id.customer_list);
    }

    @Test
    public void listsExpertsPageByPageAndAddsOneAtACustomerThenEditsIt() {
        RenYuanDangAnActivity r = Robolectric.buildActivity(RenYuanDangAnActivity.class).setup().get();
        RecyclerView experts = list(r, 0);
        // Finding a seeded row first means the first page has arrived before rows are counted.
        Ui.row(r, "陈志远");
        // The first page holds 10 rows; pulling up from the list's parent loads the next page,
        // giving 12 in all.
        Ui.waitForCount(experts, 10);
        Ui.pullUp((ViewGroup) ((View) experts.getParent()), experts);
        Ui.waitForCount(experts, 12);

        Ui.tap(r.ivToolMore);
        AddRenYuanDangAnActivity a = Ui.open(r, AddRenYuanDangAnActivity.class);
        a.nameEt.setText("梁思远");
        Ui.tap(a.tvToolRight);
        // Saving without a unit is refused with this toast and the form stays open.
        assertEquals("请选择所在单位", ShadowToast.getTextOfLatestToast());
        Ui.tap(a.departEt);
        // The picker is built from the intent the form fired, and Ui.answer delivers its result
        // back to the form, which also fills the area line.
        Intent request = Ui.next(a, ChCustomerActivity.class);
        ChCustomerActivity customers = Robolectric.buildActivity(ChCustomerActivity.class, request).setup().get();
        Ui.tapRow(customers, "深圳市南山区人民医院");
        Ui.answer(a, request, customers);
        assertEquals("广东省深圳市南山区", a.areaTv.getText().toString());
        Ui.pick(a.zhiwuEt, "副主任医师");
        Ui.tap(a.findViewById(R.id.woManRadio));
        a.ageEt.setText("47");
        a.contactWay.setText("13902100099");
        a.xiQuAiHaoEt.setText("网球");
        a.et_tips.setText("呼吸内科");
        Ui.tap(a.tvToolRight);
        Ui.waitFinishing(a);
        // The district code comes from the picked unit, since nothing about the district was
        // typed.
        assertEquals("440305", stored("1", "梁思远").districtCode);

        Ui.tapRow(r, "梁思远");
        UpDateZjDangAnActivity u = Ui.open(r, UpDateZjDangAnActivity.class);
        // The edit form loads its record asynchronously; waiting for the unit text keeps the edits
        // from being overwritten by that load.
        Ui.waitText(u.departEt, "深圳市南山区人民医院");
        assertEquals("副主任医师", u.zhiwuEt.getText().toString());
        u.contactWay.setText("13902100100");
        Ui.tap(u.tvToolRight);
        Ui.waitFinishing(u);

        // Only the phone changed on edit; the rest must survive from the add form, e.g. the woman
        // radio stored as sex "0" and the picked post as a level id.
        DangAnBean e = stored("1", "梁思远");
        assertEquals("13902100100", e.phone);
        assertEquals("KH00201", e.hospitalCode);
        assertEquals("深圳市南山区人民医院", e.hospital);
        assertEquals("12", e.levelId);
        assertEquals("0", e.sex);
        assertEquals("南山区", e.districtName);

        // 王建华 works in Hangzhou. Moved to a unit in Shenzhen, his area's codes follow its names.
        Ui.tapRow(r, "王建华");
        u = Ui.open(r, UpDateZjDangAnActivity.class);
        Ui.waitText(u.departEt, "杭州市西湖区中医院");
        Ui.tap(u.departEt);
        request = Ui.next(u, ChCustomerActivity.class);
        customers = Robolectric.buildActivity(ChCustomerActivity.class, request).setup().get();
        Ui.tapRow(customers, "深圳市南山区人民医院");
        Ui.answer(u, request, customers);
        Ui.tap(u.tvToolRight);
        Ui.waitFinishing(u);
        // After the unit moves, the stored district code follows the new unit rather than the old
        // one.
        assertEquals("440305", stored("1", "王建华").districtCode);
    }

    @Test
    public void addsAGovernmentContactInARegionEditsAndDeletesIt() {
        RenYuanDangAnActivity r = Robolectric.buildActivity(RenYuanDangAnActivity.class).setup().get();
        // Waiting for a seeded expert row lets the screen finish loading before switching to the
        // government tab, where the more button opens the government add form.
        Ui.row(r, "刘振东");
        r.viewpager.setCurrentItem(1);
        Ui.tap(r.ivToolMore);
        AddZFYuanDangAnActivity z = Ui.open(r, AddZFYuanDangAnActivity.class);
        z.nameEt.setText("宋佳");
        z.departEt.setText("深圳市福田区卫生健康局");
        Ui.tap(z.areaTv);
        // The region is picked in five levels, and the area line joins all five names with no
        // separator.
        Ui.pickRegion("广东省", "深圳市", "福田区", "园岭街道", "红荔社区");
        assertEquals("广东省深圳市福田区园岭街道红荔社区", z.areaTv.getText().toString());
        Ui.pick(z.zhiwuEt, "总经理");
        z.ageEt.setText("41");
        z.contactWay.setText("13902200077");
        z.xiQuAiHaoEt.setText("登山");
        Ui.tap(z.tvToolRight);
        // Save is refused while the taboo field is empty, even with every other field filled.
        assertEquals("请输入避讳", ShadowToast.getTextOfLatestToast());
        z.biHuiEt.setText("宴请");
        Ui.tap(z.tvToolRight);
        Ui.waitFinishing(z);

        Ui.tapRow(r, "宋佳");
        UpDateRenYuanDangAnActivity u = Ui.open(r, UpDateRenYuanDangAnActivity.class);
        Ui.waitText(u.departEt, "深圳市福田区卫生健康局");
        u.departEt.setText("深圳市卫生健康委员会");
        Ui.tap(u.tvToolRight);
        Ui.waitFinishing(u);
        DangAnBean g = stored("2", "宋佳");
        assertEquals("深圳市卫生健康委员会", g.company);
        // The district code set by the region at add time survives an edit that only changed the
        // unit text.
        assertEquals("440304", g.districtCode);
        assertEquals("总经理", g.companyPost);
        assertEquals("宴请", g.taboo);

        // Deleting from the row's own button leaves 3 government rows, and a backend search for
        // the name then returns nothing.
        Ui.tap(Ui.row(r, "宋佳").findViewById(R.id.bt_delete));
        Ui.waitForCount(list(r, 1), 3);
        assertTrue(api.appEsComGovernmentList("宋佳", 1, 10).blockingFirst().getResult().isEmpty());
    }
}
