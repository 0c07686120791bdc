/*
 * Exercises a customer's contact list, the add form and the edit form, each checked first on
 * screen and then against what the backend stored. openContacts builds HospitalInfoActivity with
 * the four extras that the customer list passes. stored reads a customer's contacts back through
 * the API and picks one by name. The add test fills every field and uploads an avatar. The edit
 * test changes some fields and checks that the untouched ones keep their stored values.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;

import com.priretec.xj.R;
import com.priretec.xj.bean.Contact;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A customer's contacts: HospitalInfoActivity lists them, AddContactActivity and UpdateContactActivity keep them. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        // Each test is set up to allow picture picking, which the add test needs for the avatar.
        Ui.allowPictures();
    }

    /** The contacts screen as the customer list opens it. */
    static HospitalInfoActivity openContacts(String fid, String fcode, String fname, String customerCode) {
        // The screen gets both ids of one customer, e.g. fid "201" and fcode "KH00201", plus the
        // name for its header and the customer_code.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HospitalInfoActivity.class).putExtra("fcode", fcode)
                .putExtra("fid", fid).putExtra("fname", fname).putExtra("customer_code", customerCode);
        return Robolectric.buildActivity(HospitalInfoActivity.class, intent).setup().get();
    }

    private static Contact stored(String fcode, String name) {
        // Goes to the API rather than the screen, so each check sees what the backend kept. The
        // first contact whose fcontacts equals the name wins; when none matches, the error names
        // both values.
        for (Contact c : APIClient.getInstance().getApiService().getAppPersonByFcustomerCode(fcode).blockingFirst().getResult()) {
            if (name.equals(c.fcontacts)) {
                return c;
            }
        }
        throw new AssertionError(name + " is not stored under " + fcode);
    }

    @Test
    public void listsACustomersContactsWithTitleOfficeAndPhone() {
        HospitalInfoActivity h = openContacts("201", "KH00201", "深圳市南山区人民医院", "01");
        Ui.row(h, "陈建国");
        // The header is read only once a row has been found, i.e. after the list has loaded.
        assertEquals("客户：深圳市南山区人民医院", h.customerName.getText().toString());
        assertNotNull(Ui.find(Ui.row(h, "陈建国"), "设备科"));
        assertNotNull(Ui.find(Ui.row(h, "陈建国"), "职务：主任医师"));
        assertNotNull(Ui.find(Ui.row(h, "黄丽"), "联系方式：13902000002"));
    }

    @Test
    public void addsAContactWithAvatarWhichTheListThenShows() {
        HospitalInfoActivity h = openContacts("201", "KH00201", "深圳市南山区人民医院", "01");
        Ui.row(h, "陈建国");
        Ui.tap(h.ivToolMore);
        AddContactActivity a = Ui.open(h, AddContactActivity.class);
        a.contactName.setText("郑晓梅");
        a.contactWay.setText("13902000077");
        Ui.pick(a.doctorLevel_ll, "副主任医师");
        Ui.pick(a.doctorOffice_ll, "检验科");
        // The woman radio button is stored as sex "0", checked below, and a checked isPublicUse is
        // stored as "1".
        Ui.tap(a.findViewById(R.id.woManRadio));
        a.ageEt.setText("41");
        a.xiQuAiHaoEt.setText("摄影");
        a.isPublicUse.setChecked(true);
        Ui.tap(a.headImg);
        Ui.answerPicker(a, Ui.image("avatar"));
        // The avatar is answered to the picker and loaded before saving, so the stored
        // fhead_portrait is an uploaded URL on the local backend.
        Ui.waitLoaded();
        Ui.tap(a.tvToolRight);
        Ui.waitFinishing(a);
        // After the form finishes, the list screen shows the new contact without being reopened.
        Ui.row(h, "郑晓梅");

        Contact c = stored("KH00201", "郑晓梅");
        assertEquals("13902000077", c.fcontact_way);
        assertEquals("副主任医师", c.flevelName);
        assertEquals("检验科", c.fofficeName);
        assertEquals("0", c.sex);
        assertEquals("41", c.age);
        assertEquals("摄影", c.hobby);
        assertEquals("1", c.fis_public_use);
        assertTrue(c.fhead_portrait.startsWith("http://127.0.0.1"));
    }

    @Test
    public void editsAContactFromTheList() {
        HospitalInfoActivity h = openContacts("202", "KH00202", "广州康达医疗器械有限公司", "02");
        Ui.tap(Ui.row(h, "刘晓峰").findViewById(R.id.ll_editing));
        UpdateContactActivity u = Ui.open(h, UpdateContactActivity.class);
        // The edit form opens already filled from the stored contact, e.g. phone and title.
        assertEquals("13926000001", u.contactWay.getText().toString());
        assertEquals("总经理", u.doctorLevel.getText().toString());
        u.contactWay.setText("13926000099");
        u.xiQuAiHaoEt.setText("高尔夫");
        u.isPublicUse.setChecked(false);
        Ui.pick(u.doctorLevel_ll, "采购主管");
        Ui.tap(u.tvToolRight);
        Ui.waitFinishing(u);

        Contact c = stored("KH00202", "刘晓峰");
        assertEquals("13926000099", c.fcontact_way);
        assertEquals("高尔夫", c.hobby);
        assertEquals("0", c.fis_public_use);
        assertEquals("采购主管", c.flevelName);
        // Age and sex were never touched, yet still read 45 and "1" after saving, so an edit keeps
        // the fields it did not change.
        assertEquals("45", c.age);
        assertEquals("1", c.sex);
    }
}
