/*
 * Robolectric tests for the customer relations list and the other-company equipment list, run
 * against the test backend as one logged-in account. Screens are reached by tapping from a
 * hospital info screen, or by building the equipment list directly from the customer code and name
 * extras. Data entered on the add screens is checked twice: once in the rows the lists then show,
 * and once for equipment through equipment(), which reads the server directly. The edit test seeds
 * its equipment through the API first, so that it starts from a known photo and date.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.priretec.xj.R;
import com.priretec.xj.bean.QiTaSheBeiBean;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer relations (KeHuGuanXi) and other companies' equipment at a customer (QiTaSheBei). */
@RunWith(RobolectricTestRunner.class)
public class RelationsAndEquipmentTest {

    /**
     * Seeds and reads back data without the UI; it is set last in setUp, after the backend has
     * started and the login is done.
     */
    private ApiService api;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        Ui.forgetFileRoots();
        api = APIClient.getInstance().getApiService();
    }

    /**
     * Finds customer KH00201's stored equipment by exact name. It reads only the first page of up
     * to 100 entries, with an empty third argument, and returns the first match. When no entry
     * matches it throws an AssertionError, so an entry beyond the first 100 would also count as
     * missing.
     */
    private QiTaSheBeiBean equipment(String name) {
        for (QiTaSheBeiBean b : api.listOtherCompanyEsComEquipmentForApp(1, 100, "", "KH00201").blockingFirst()
                .getResult().equipmentList) {
            if (name.equals(b.equipmentName)) {
                return b;
            }
        }
        throw new AssertionError(name + " is not stored");
    }

    /** Taps the add tile that follows the photos already in the grid. */
    private static void addPhotos(AddQiTaSheBeiActivity a, File... files) {
        // The add tile is taken as the grid's last adapter position, so existing photos push it
        // back. For example, with two photos the count is 3 and the tile is at position 2.
        RecyclerView grid = a.rvAddPic;
        Ui.tap(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.iv_pic));
        Ui.answerPicker(a, files);
    }

    @Test
    public void listsADealersRelationsAndAddsOne() {
        // Opens dealer KH00202's hospital info screen through ContactsTest's helper; the relations
        // list opens from its keHuGuanXi entry.
        HospitalInfoActivity h = ContactsTest.openContacts("202", "KH00202", "广州康达医疗器械有限公司", "02");
        Ui.tap(h.findViewById(R.id.keHuGuanXi));
        KeHuGuanXiActivity list = Ui.open(h, KeHuGuanXiActivity.class);
        View row = Ui.row(list, "深圳市南山区人民医院");
        assertNotNull(Ui.find(row, "联系人：陈建国"));
        // The seed's approved orders from 深圳市南山区人民医院 through this dealer: 6005, 6006 and 6007.
        assertNotNull(Ui.find(row, "x3"));
        // The row's amount is the sum of those three orders, and the footer counts the same three.
        assertNotNull(Ui.find(row, "656600.00"));
        assertEquals("总成单量：3单", list.totalDanShu.getText().toString());

        Ui.tap(list.ivToolMore);
        AddKeHuGuanXiActivity add = Ui.open(list, AddKeHuGuanXiActivity.class);
        // Saving before any customer is chosen is refused with a toast, and no relation is
        // created.
        Ui.tap(add.tvToolRight);
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        Ui.tap(add.tvChooseCustomer);
        // The picker is started with position 1 in its extras. It is not run: its result is fed
        // straight to the add screen with the name, code, contact, phone and title that the new
        // row then shows.
        Intent request = Ui.next(add, ChooseOrderCustomerActivity.class);
        assertEquals(1, request.getIntExtra("position", 0));
        shadowOf(add).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("fname", "深圳市南山区人民医院")
                .putExtra("customer", "KH00201").putExtra("customerPersonName", "黄丽")
                .putExtra("customerPersonPhone", "13902000002").putExtra("zhiWu", "主治医师"));
        Ui.tap(add.tvToolRight);
        Ui.waitFinishing(add);

        // The new relation is found by its contact line, because the hospital name alone already
        // matches the seeded row.
        row = Ui.row(list, "联系人：黄丽");
        assertNotNull(Ui.find(row, "深圳市南山区人民医院"));
        assertNotNull(Ui.find(row, "职务：主治医师"));
        assertNotNull(Ui.find(row, "联系电话：13902000002"));
    }

    @Test
    public void addsEquipmentWithPhotosWhichTheListThenShows() {
        // Customer KH00201's list must already hold the seeded MX450 monitor before anything is
        // added.
        HospitalInfoActivity h = ContactsTest.openContacts("201", "KH00201", "深圳市南山区人民医院", "01");
        Ui.tap(h.findViewById(R.id.qiTaGongSiShebei));
        QiTaSheBeiXiActivity list = Ui.open(h, QiTaSheBeiXiActivity.class);
        assertNotNull(Ui.find(Ui.row(list, "多参数监护仪"), "设备型号：MX450"));

        Ui.tap(list.ivToolMore);
        final AddQiTaSheBeiActivity a = Ui.open(list, AddQiTaSheBeiActivity.class);
        a.productNameEt.setText("呼吸机");
        a.productModelEt.setText("V60");
        a.productChangJiaEt.setText("飞利浦");
        a.numberEt.setText("2");
        // The date dialog is accepted with its preset value, and inTheTime is later compared with
        // today's date, so that preset is expected to be today.
        Ui.tap(a.tv_choose_date);
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits until doctorLevelList2 is set before picking the department.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return a.doctorLevelList2 != null;
            }
        });
        Ui.pick(a.keshiTv, "影像科");
        addPhotos(a, Ui.image("v60front"), Ui.image("v60back"));
        Ui.tap(a.tvToolRight);
        Ui.waitFinishing(a);

        View row = Ui.row(list, "呼吸机");
        // The row shows one image per uploaded photo, and the stored equipmentPhotoes is a
        // comma-separated string with the same two entries.
        assertEquals(2, ((RecyclerView) row.findViewById(R.id.rv_order_img_list)).getAdapter().getItemCount());
        QiTaSheBeiBean b = equipment("呼吸机");
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), b.inTheTime);
        assertEquals("影像科", b.departmentName);
        // 影像科 is stored with department code 4, the same pair that the edit test passes when it
        // seeds.
        assertEquals("4", b.departmentCode);
        assertEquals(2, b.equipmentPhotoes.split(",").length);
    }

    @Test
    public void editsEquipmentKeepingItsPhotoAndAddingAnother() {
        // Seeds a CT machine through the API, uploading the photo first so that the returned
        // string becomes its only stored photo.
        File first = Ui.image("ct1");
        String kept = (String) api.uploadPhotos(Collections.singletonList(MultipartBody.Part.createFormData("photos",
                first.getName(), RequestBody.create(MultipartBody.FORM, first)))).blockingFirst().getResult();
        api.addOtherCompanyEsComEquipmentForApp("西门子", "CT机", "SOMATOM", "2020-01-01", "1", "影像科", "4", kept,
                "KH00201", "深圳市南山区人民医院").blockingFirst();
        // The list is built directly with the customer code and name extras rather than being
        // opened from the hospital screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QiTaSheBeiXiActivity.class)
                .putExtra("fcode", "KH00201").putExtra("customerName", "深圳市南山区人民医院");
        QiTaSheBeiXiActivity list = Robolectric.buildActivity(QiTaSheBeiXiActivity.class, intent).setup().get();
        Ui.tapRow(list, "CT机");
        AddQiTaSheBeiActivity e = Ui.open(list, AddQiTaSheBeiActivity.class);
        assertEquals("SOMATOM", e.productModelEt.getText().toString());
        // Only the count and one extra photo change; the seeded date 2020-01-01 must survive the
        // edit.
        e.numberEt.setText("3");
        addPhotos(e, Ui.image("ct2"));
        Ui.tap(e.tvToolRight);
        Ui.waitFinishing(e);

        QiTaSheBeiBean b = equipment("CT机");
        assertEquals("3", b.totalAmount);
        assertEquals("2020-01-01", b.inTheTime);
        // The new upload is appended after the kept photo rather than replacing it, and its
        // address differs from the kept one.
        String[] photos = b.equipmentPhotoes.split(",");
        assertEquals(2, photos.length);
        assertEquals(kept, photos[0]);
        assertFalse(photos[1].equals(kept));
        assertTrue(photos[1].startsWith("http://127.0.0.1"));
    }
}
