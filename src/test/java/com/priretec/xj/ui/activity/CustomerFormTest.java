/*
 * Adds and edits customers through AddCustomerActivity and UpdateCustomerActivity and reads the
 * results back through the API. openAdd waits until all seven option lists have arrived, and only
 * then does a test pick values. A full add stores the region, the street line and an uploaded
 * licence photo. A form without a region is refused with a toast and nothing is stored. An edit
 * opened by fid changes some fields and keeps the others.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;

import com.priretec.xj.bean.CustomerInfo;
import com.priretec.xj.bean.ZZ_Customer;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Adding and editing a customer (AddCustomerActivity, UpdateCustomerActivity). */
@RunWith(RobolectricTestRunner.class)
public class CustomerFormTest {

    private ApiService api;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        Ui.forgetFileRoots();
        api = APIClient.getInstance().getApiService();
    }

    private List<ZZ_Customer> customersNamed(String name) {
        // Searches page 1 with up to 50 results by name and leaves the other filters empty; the
        // tests expect at most one hit per name.
        return api.getCustomerApp(1, 50, name, "", "").blockingFirst().getResult().customerList;
    }

    private AddCustomerActivity openAdd() {
        final AddCustomerActivity a = Robolectric.buildActivity(AddCustomerActivity.class).setup().get();
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // Each option list is filled by its own request, so every one must be non-null
                // before a field is picked.
                return a.typeList != null && a.typeList2 != null && a.relationList3 != null && a.relationList4 != null
                        && a.relationList5 != null && a.relationList6 != null && a.relationList7 != null;
            }
        });
        return a;
    }

    @Test
    public void addsACustomerWithItsRegionAndLicencePhoto() {
        AddCustomerActivity a = openAdd();
        a.customerName.setText("宝安区妇幼保健院");
        Ui.pick(a.customerArea_ll, "民营医院");
        Ui.pick(a.customerCode_ll, "医院");
        Ui.pick(a.relation_ll, "核心客户");
        Ui.pick(a.assessment_ll, "AAA");
        Ui.pick(a.ftype_ll, "直销客户");
        Ui.pick(a.scope_ll, "50-200人");
        Ui.pick(a.industry_ll, "医疗卫生");
        Ui.tap(a.areaAddress);
        // The five region levels become info.address joined without separators, and the district
        // level alone becomes district_name.
        Ui.pickRegion("广东省", "深圳市", "南山区", "粤海街道", "科技园社区");
        // The street line typed here is stored as freserv1, apart from the region.
        a.etAddressEt.setText("科技南路8号");
        Ui.tap(a.moretv);
        Ui.tap(a.img1);
        // Only the licence photo is picked, so credentialsImgUrl comes back as an empty string
        // below.
        Ui.answerPicker(a, Ui.image("licence"));
        Ui.tap(a.tvToolRight);
        Ui.waitFinishing(a);

        List<ZZ_Customer> found = customersNamed("宝安区妇幼保健院");
        assertEquals(1, found.size());
        assertEquals("01", found.get(0).customer_code);
        assertEquals("南山区", found.get(0).district_name);
        CustomerInfo info = api.getCustomerById(found.get(0).fid).blockingFirst().getResult();
        assertEquals("广东省深圳市南山区粤海街道科技园社区", info.address);
        assertEquals("科技南路8号", info.freserv1);
        assertEquals("民营医院", info.customerAreaName);
        assertEquals("AAA", info.assessmentName);
        assertEquals("50-200人", info.scopeName);
        assertTrue(info.licenseImgUrl.startsWith("http://127.0.0.1"));
        assertEquals("", info.credentialsImgUrl);
    }

    @Test
    public void aMissingRegionShowsItsMessageAndStoresNothing() {
        AddCustomerActivity a = openAdd();
        a.customerName.setText("罗湖区康复医院");
        Ui.pick(a.customerCode_ll, "医院");
        Ui.pick(a.relation_ll, "一般客户");
        Ui.pick(a.assessment_ll, "A");
        Ui.pick(a.ftype_ll, "潜在客户");
        Ui.pick(a.scope_ll, "50人以下");
        Ui.tap(a.tvToolRight);
        // The region check refuses the save with this toast; the form stays open and a search by
        // the name finds nothing.
        assertEquals("请选择省市县区", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertTrue(customersNamed("罗湖区康复医院").isEmpty());
    }

    @Test
    public void editsACustomerOpenedFromTheList() {
        // Only the fid is passed, and the form loads the rest of the record itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateCustomerActivity.class).putExtra("fid", "201");
        final UpdateCustomerActivity u = Robolectric.buildActivity(UpdateCustomerActivity.class, intent).setup().get();
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // The record is loaded once the relation list exists and the name field has text;
                // checking the fields earlier would read blanks.
                return u.relationList3 != null && u.customerName.getText().length() > 0;
            }
        });
        assertEquals("深圳市南山区人民医院", u.customerName.getText().toString());
        assertEquals("广东省深圳市南山区南头街道南联社区", u.areaAddress.getText().toString());
        assertEquals("AAA", u.assessmentTv.getText().toString());
        u.remarksEt.setText("新院区已启用");
        u.chuangWeiShuEt.setText("1500");
        Ui.pick(u.relation_ll, "重要客户");
        Ui.tap(u.tvToolRight);
        Ui.waitFinishing(u);

        CustomerInfo info = api.getCustomerById("201").blockingFirst().getResult();
        assertEquals("重要客户", info.relationName);
        assertEquals("新院区已启用", info.remarks);
        // The bed count typed into chuangWeiShuEt is stored as freserv10.
        assertEquals("1500", info.freserv10);
        assertEquals("AAA", info.assessmentName);
        // The village code and street line were not edited and keep their stored values after the
        // save.
        assertEquals("440305001001", info.village);
        assertEquals("桃园路89号", info.freserv1);
    }
}
