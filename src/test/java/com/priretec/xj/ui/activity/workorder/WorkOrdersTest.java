/*
 * Creates each of the five order types through the add screen that the list's "+" opens on the
 * matching tab. Each add screen is filled through the customer and contact pickers, the product
 * picker and code editor, date dialogs and photos. The test then checks the new row on the tab and
 * the order read back through ApiService. The last test seeds repair orders over the API, pages
 * through the repair tab, deletes two rows in quick succession, filters, and deletes the one
 * remaining match. openList sets the account and builds the list, and add keeps the intent it used
 * so that submit can return the add screen's result to the list.
 */
package com.priretec.xj.ui.activity.workorder;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.WokerOrderBean;
import com.priretec.xj.bean.workorder.WorkOrderInfo;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.ChooseOrderCustomerActivity;
import com.priretec.xj.ui.activity.HospitalInfoActivity;
import com.priretec.xj.ui.activity.ShowFragmentActivity;
import com.priretec.xj.ui.fragment.workorder.RepairOrderFragment;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Work orders from their list (WorkerOrderActivity): creating each of the five types through its add screen, and
 * listing, filtering and deleting them. The stand-in keeps its store for the whole run, so each test has its own
 * account or its own device codes.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkOrdersTest {

    private ApiService api;
    /**
     * Set by openList in each test; add, submit, listed and the repair-tab helpers all use it.
     */
    private WorkerOrderActivity orders;
    /**
     * Set by add and used by submit, so each submit must follow the add call for the same screen.
     */
    private Intent addRequest;

    @Before
    public void setUp() {
        Backend.start();
        Ui.allowPictures();
        api = APIClient.getInstance().getApiService();
    }

    private void openList(String account, String password) {
        // Logging in before the list is built makes it load this account's orders.
        Backend.logIn(account, password);
        orders = Robolectric.buildActivity(WorkerOrderActivity.class).setup().get();
    }

    /** The list's "+" on this tab opens the tab's add screen. */
    private <T extends Activity> T add(int tab, Class<T> screen) {
        // The "+" opens the add screen for the tab that is showing, so the tab is set first.
        orders.vpWorkOrder.setCurrentItem(tab);
        Ui.tap(orders.iv_more);
        addRequest = Ui.next(orders, screen);
        return Robolectric.buildActivity(screen, addRequest).setup().get();
    }

    private static void chooseCustomer(Activity add, String customer, String contact) {
        Ui.tap(add.findViewById(R.id.tv_choose_customer));
        Intent request = Ui.next(add, ChooseOrderCustomerActivity.class);
        ChooseOrderCustomerActivity picker = Robolectric.buildActivity(ChooseOrderCustomerActivity.class, request).setup().get();
        Ui.tapRow(picker, customer);
        Intent contactsRequest = Ui.next(picker, HospitalInfoActivity.class);
        HospitalInfoActivity contacts = Robolectric.buildActivity(HospitalInfoActivity.class, contactsRequest).setup().get();
        Ui.tapRow(contacts, contact);
        Ui.answer(picker, contactsRequest, contacts);
        Ui.answer(add, request, picker);
    }

    /** Picks a product of the first category in the product picker, then enters its code. */
    private static void addProduct(Activity add, String product, String code) {
        Ui.tap(add.findViewById(R.id.addPro));
        Intent request = Ui.next(add, ShowFragmentActivity.class);
        ShowFragmentActivity picker = Robolectric.buildActivity(ShowFragmentActivity.class, request).setup().get();
        Ui.tapRow(picker, product);
        Ui.answer(add, request, picker);

        // The product row appears on the add screen once the picker answers, and its editCode
        // opens the code editor.
        Ui.tap(Ui.row(add, product).findViewById(R.id.editCode));
        request = Ui.next(add, EditCodeActivity.class);
        EditCodeActivity editor = Robolectric.buildActivity(EditCodeActivity.class, request).setup().get();
        // A one-element array lets the polling callback hand back the dialog it found.
        final Dialog[] entry = new Dialog[1];
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                entry[0] = ShadowDialog.getLatestDialog();
                return entry[0] != null && entry[0].isShowing() && entry[0].findViewById(R.id.popup_edit) != null;
            }
        });
        ((EditText) entry[0].findViewById(R.id.popup_edit)).setText(code);
        Ui.tap(entry[0].findViewById(R.id.popup_confirm));
        Ui.tap(editor.findViewById(R.id.submitTv));
        Ui.answer(add, request, editor);
    }

    /** Opens the date picker and takes the day it offers (today). */
    private static void pickDate(View field) {
        Ui.tap(field);
        // The positive button accepts the date the dialog starts on.
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static void addPhoto(Activity add) {
        Ui.addPhoto(add, (RecyclerView) add.findViewById(R.id.rv_add_pic), "order");
    }

    /** Submits, and hands the closed add screen's answer back to the list. */
    private void submit(Activity add) {
        Ui.tap(add.findViewById(R.id.tv_tool_right));
        Ui.waitFinishing(add);
        // The list gets the add screen's result under the request that started it.
        Ui.answer(orders, addRequest, add);
    }

    /** The list row showing these device codes, once the list shows it on this tab. */
    private View listed(int tab, String codes) {
        View row = Ui.row(orders, "NO:" + codes);
        // Also checks that after the submit the list is on the tab of the new order.
        assertEquals(tab, orders.vpWorkOrder.getCurrentItem());
        return row;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private WokerOrderBean mine(String type, String codes) {
        for (WokerOrderBean o : api.screenWork(null, type, null, null, null, 1, 100).blockingFirst().getResult()) {
            if (codes.equals(o.getEquipment_code())) {
                return o;
            }
        }
        throw new AssertionError("no order " + codes);
    }

    @Test
    public void createsARepairOrderWithItsDeviceCodePartsPhotoAndDates() {
        openList("13800000001", "xj123456");
        AddRepairOrderActivity2 add = add(1, AddRepairOrderActivity2.class);
        Ui.tap(add.tvToolRight);
        // Submitting with no customer is refused with a toast.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        chooseCustomer(add, "深圳市南山区人民医院", "陈建国");
        Ui.tap(add.tvToolRight);
        // With a customer but no device the submit is refused again, and the screen stays open.
        assertEquals("请添加维修设备", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        addProduct(add, "多参数监护仪", "PM8-2409-0031");
        Ui.tap(add.findViewById(R.id.addComParts));
        Intent request = Ui.next(add, ChooseComPartsActivity.class);
        ChooseComPartsActivity parts = Robolectric.buildActivity(ChooseComPartsActivity.class, request).setup().get();
        Ui.tap(Ui.row(parts, "编码：P004").findViewById(R.id.addNumber));
        Ui.tap(parts.tvToolRight);
        Ui.answer(add, request, parts);
        // The label counts the picked parts: one P004 gives 1.
        assertEquals("配件信息:1件", add.peijianInfo.getText().toString());
        addPhoto(add);
        add.describesEt.setText("开机黑屏");
        add.orgEt.setText("更换主板");
        pickDate(add.tvSellTime);
        Ui.pick(add.baoNeiBaoWai, "保外");
        pickDate(add.tvChooseDate);
        submit(add);

        assertEquals("深圳市南山区人民医院", text(listed(1, "PM8-2409-0031"), R.id.tv_address));
        WorkOrderInfo info = api.getRepairByFid(mine("1", "PM8-2409-0031").getFid()).blockingFirst().getResult();
        assertEquals("陈建国", info.contacts);
        assertEquals("P004", info.partsList.get(0).parts_code);
        assertEquals(1, info.partsList.get(0).parts_count);
        assertTrue(info.problem_photo.startsWith("http"));
        assertEquals("2", info.fis_insure);
        assertEquals(add.tvSellTime.getText().toString(), info.buy_date);
        // The stored repair date is the shown date with " 24:00:00" appended; a field showing D is
        // saved as "D 24:00:00".
        assertEquals(add.tvChooseDate.getText().toString() + " 24:00:00", info.repair_date);
    }

    @Test
    public void createsAnOverhaulOrderForTheCustomersEarlierDevicesInARunStateWithAPhoto() {
        openList("13800000002", "xj654321");
        // A contact is added for customer "203" before the add screen opens, so the contacts
        // screen can offer that contact.
        api.addEsComCustomerPerson("203", "[{\"fcontacts\":\"周敏\",\"fcontactWay\":\"13857000011\"}]").blockingFirst();
        AddOverHaulOrderActivity2 add = add(0, AddOverHaulOrderActivity2.class);
        chooseCustomer(add, "杭州市西湖区中医院", "周敏");
        // historyData fills in the customer's earlier devices; the blood analyser row shows its
        // two codes joined by a comma.
        Ui.tap(add.findViewById(R.id.historyData));
        assertEquals("BC53-2404-0101,BC53-2404-0102", text(Ui.row(add, "血细胞分析仪"), R.id.prodCodeEt));
        Ui.pick(add.findViewById(R.id.reason_ll), "带故障运行");
        Ui.addPhoto(add, add.rvAddPic, "order");
        pickDate(add.tvChooseDate);
        submit(add);

        // The order holds the earlier devices, so the list label joins all three codes.
        listed(0, "PM8-2205-0017,BC53-2404-0101,BC53-2404-0102");
        WorkOrderInfo info = api.getOverhaulByFid(mine("2", "PM8-2205-0017,BC53-2404-0101,BC53-2404-0102").getFid())
                .blockingFirst().getResult();
        assertEquals("带故障运行", info.overhaul_process);
        assertTrue(info.overhaul_photo.startsWith("http"));
        // The two analyser codes are the second device in the order's equipment list.
        assertEquals(Arrays.asList("BC53-2404-0101", "BC53-2404-0102"), info.equipmentList.get(1).codeList);
    }

    @Test
    public void theServiceEngineerCreatesAMountOrderForHisCustomer() {
        openList("13800000003", "xj888888");
        AddMountOrderActivity2 add = add(2, AddMountOrderActivity2.class);
        chooseCustomer(add, "深圳市福田区第二人民医院", "赵刚");
        addProduct(add, "中央监护系统", "CMS2-2409-0005");
        pickDate(add.findViewById(R.id.tv_choose_date));
        submit(add);

        // A row for this account's mount order shows the product name.
        assertEquals("中央监护系统", text(listed(2, "CMS2-2409-0005"), R.id.equipmentName));
    }

    @Test
    public void createsADeliveryOrder() {
        openList("13800000001", "xj123456");
        AddSendOrderActivity add = add(3, AddSendOrderActivity.class);
        chooseCustomer(add, "深圳市南山区人民医院", "陈建国");
        addProduct(add, "多参数监护仪", "PM8-2409-0107");
        pickDate(add.findViewById(R.id.tv_choose_date));
        submit(add);

        listed(3, "PM8-2409-0107");
    }

    @Test
    public void createsAnInspectionOrderWithAPhoto() {
        openList("13800000001", "xj123456");
        AddXunZhenOrderActivity add = add(4, AddXunZhenOrderActivity.class);
        chooseCustomer(add, "深圳市南山区人民医院", "黄丽");
        addProduct(add, "中央监护系统", "CMS2-2409-0011");
        addPhoto(add);
        // No date is picked before this submit.
        submit(add);

        listed(4, "CMS2-2409-0011");
        assertTrue(api.getXunZhengByFid(mine("5", "CMS2-2409-0011").getFid()).blockingFirst().getResult()
                .problem_photo.startsWith("http"));
    }

    /** The repair tab's rows, by customer. */
    @SuppressWarnings("unchecked")
    private List<String> repairRows() {
        List<String> customers = new ArrayList<>();
        // Reading the adapter's data list counts every loaded row, including rows not laid out on
        // screen.
        for (WokerOrderBean o : ((ZZ_RecycleAdapter<WokerOrderBean>) repairList().getAdapter()).mDataList) {
            customers.add(o.customer_unit_name);
        }
        return customers;
    }

    private RecyclerView repairList() {
        for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairOrderFragment) {
                // The repair tab is found among the list's fragments by type; its view holds the
                // RecyclerView.
                return f.getView().findViewById(R.id.rv_work_order);
            }
        }
        throw new AssertionError("no repair tab");
    }

    private void waitForRepairRows(final int count, final String last) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                List<String> rows = repairRows();
                // The size is tested first, so get(count - 1) only runs when the list holds
                // exactly count rows.
                return rows.size() == count && rows.get(count - 1).equals(last);
            }
        });
    }

    @Test
    public void listsPageByPageNarrowsByTheFilterAndDeletes() throws InterruptedException {
        Backend.logIn("13800000003", "xj888888");
        String device = "[{\"equipment_no\":\"E2001\",\"equipment_code\":\"DR65-0001\"}]";
        // One order for customer KH00203, then 11 for KH00201: 12 made here.
        api.appAddRepair(device, "[]", "KH00203", "周敏", "0571-87000001", "", "", "球管打火", "", "", "", "2")
                .blockingFirst();
        for (int i = 0; i < 11; i++) {
            api.appAddRepair(device, "[]", "KH00201", "陈建国", "13902000001", "", "", "无法曝光", "", "", "", "1")
                    .blockingFirst();
        }
        openList("13800000003", "xj888888");
        orders.vpWorkOrder.setCurrentItem(1);
        // The first page shows 10 rows.
        waitForRepairRows(10, "深圳市南山区人民医院");
        Ui.pullUp((ViewGroup) ((View) repairList().getParent()), repairList());
        // Pulling up loads the rest, 13 in all; the last row's customer is one that none of the 12
        // orders uses, so it was already stored for this account.
        waitForRepairRows(13, "深圳市福田区第二人民医院");

        // The first two rows are deleted, the second before the first's answer is taken: each answer
        // takes out its own row.
        List<WokerOrderBean> rows = ((ZZ_RecycleAdapter<WokerOrderBean>) repairList().getAdapter()).mDataList;
        // rows is the adapter's own list and changes as answers arrive; rest copies the 11 rows
        // from index 2 to 12 that should remain.
        List<WokerOrderBean> rest = new ArrayList<>(rows.subList(2, 13));
        repairList().scrollToPosition(0);
        Looper main = Looper.getMainLooper();
        // Scrolling to the top and running the main looper lays out the holder for position 0
        // before it is looked up.
        shadowOf(main).idle();
        repairList().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bt_delete).performClick();
        long end = System.currentTimeMillis() + 10000;
        // The loop waits, for up to 10 seconds, until the first answer is queued on the main
        // looper without running it, so the second row is still at position 1 when it is deleted.
        while (shadowOf(main).isIdle() && System.currentTimeMillis() < end) {
            Thread.sleep(10); // the first answer
        }
        repairList().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bt_delete).performClick();
        // Waiting for the requests also lets both answers run, after which each should have
        // removed its own row.
        Backend.waitRequests();
        assertEquals(rest, rows);

        Ui.tap(orders.btn_chooce);
        Intent request = Ui.next(orders, ChooceTiaoJianActivity.class);
        ChooceTiaoJianActivity filter = Robolectric.buildActivity(ChooceTiaoJianActivity.class, request).setup().get();
        filter.search_et.setText("杭州");
        // The filter combines the search text with the daiChuLi status, leaving the one order
        // whose customer matches the search text.
        filter.radioGroup.check(R.id.daiChuLi);
        Ui.tap(filter.findViewById(R.id.sure));
        Ui.answer(orders, request, filter);
        waitForRepairRows(1, "杭州市西湖区中医院");

        Ui.tap(repairList().getChildAt(0).findViewById(R.id.bt_delete));
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // The row is gone once the delete's answer has run.
                return repairRows().isEmpty();
            }
        });
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The API shows no repair order for the search text any more, so the delete reached the
        // server, not just the list.
        assertTrue(api.screenWork("杭州", "1", null, null, null, 1, 10).blockingFirst().getResult().isEmpty());
    }
}
