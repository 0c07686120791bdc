/*
 * Creates work orders directly through ApiService, then drives each order type's to-do screen and
 * checks the stored order by reading it back from the API. The screens are opened from a
 * WorkerOrderActivity tab or from an intent shaped like a message or push. On them the tests edit
 * fields, add photos, pick parts, sign and scan codes. Helpers share the api and orders fields:
 * open reuses one list activity per test, save taps a toolbar button and waits for the screen to
 * finish, and waitDone polls the list row's state image. Child screens are built by hand from the
 * intent their parent started, and their result is handed back with Ui.answer.
 */
package com.priretec.xj.ui.activity.workorder;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priretec.xj.R;
import com.priretec.xj.bean.workorder.WokerOrderBean;
import com.priretec.xj.bean.workorder.WorkOrderInfo;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.ChooseOrderCustomerActivity;
import com.priretec.xj.ui.activity.H5WebViewActivity;
import com.priretec.xj.ui.activity.HospitalInfoActivity;
import com.priretec.xj.ui.activity.SignatureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Processing work orders: each type's to-do screen opened from its list row saves edits and completes the order
 * (photos, parts, signatures, device codes), after which the list marks it done; the screens opened from messages
 * and push (OrderToDoActivity2, OrderToDoActivity) complete orders with photos. Each test makes its own orders.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderToDoTest {

    /**
     * A JSON array holding one device, with its product number and its codes; device("E1001",
     * "PM8-2410-0201") gives [{"equipment_no":"E1001","equipment_code":"PM8-2410-0201"}].
     */
    private static final String DEVICE = "[{\"equipment_no\":\"%s\",\"equipment_code\":\"%s\"}]";

    /**
     * Shared by the direct calls that create orders before a screen is opened and that read them
     * back after it saves.
     */
    private ApiService api;
    /**
     * JUnit makes a new instance for each test, so this starts null in every test; open builds it
     * once, and waitDone inspects that same list.
     */
    private WorkerOrderActivity orders;

    @Before
    public void setUp() {
        Backend.start();
        Ui.allowPictures();
        api = APIClient.getInstance().getApiService();
        Backend.logIn("13800000001", "xj123456");
    }

    /** The to-do screens' requests still running would answer while Robolectric sets up the next test. */
    @After
    public void endRequests() {
        Backend.waitRequests();
    }

    private static String device(String product, String codes) {
        return String.format(DEVICE, product, codes);
    }

    /** The caller's order of this type with these device codes, as the list gives it. */
    private WokerOrderBean mine(String type, String codes) {
        // Only the type argument is set, and only the entries returned by this one call are
        // searched, so an order outside that result fails the lookup.
        for (WokerOrderBean o : api.screenWork(null, type, null, null, null, 1, 100).blockingFirst().getResult()) {
            // The match is on the whole equipment_code string, which for an order with several
            // codes is the comma-joined list, as in the mount test.
            if (codes.equals(o.getEquipment_code())) {
                return o;
            }
        }
        // Failing with the codes in the message makes a missing order show which one was sought.
        throw new AssertionError("no order " + codes);
    }

    private int fid(String type, String codes) {
        // Each call repeats the list request, so the fid is read fresh after any save.
        return mine(type, codes).getFid();
    }

    /** Opens the work-order list on this tab and there the order listed with these device codes, once loaded. */
    private <T extends Activity> T open(int tab, String codes, Class<T> screen) {
        // Built lazily, so a test that reopens an order taps rows on the same list that waitDone
        // later polls.
        if (orders == null) {
            orders = Robolectric.buildActivity(WorkerOrderActivity.class).setup().get();
        }
        // Tabs as the tests use them: 0 overhaul, 1 repair, 2 mount, 3 delivery, 4 inspection.
        orders.vpWorkOrder.setCurrentItem(tab);
        Ui.tap(Ui.row(orders, "NO:" + codes).findViewById(R.id.item));
        final T todo = Ui.open(orders, screen);
        // The to-do screen fills its RecyclerView only after the order details arrive, and callers
        // look up views inside it, so the wait comes before returning.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return ((RecyclerView) todo.findViewById(R.id.recyclerView)).getChildCount() > 0;
            }
        });
        return todo;
    }

    /** Taps save (修改, tv_tool_right1) or complete (完成, tv_tool_right) and waits for the screen to close. */
    private static void save(Activity todo, int button) {
        Ui.tap(todo.findViewById(button));
        // A save that does not close the screen leaves the test stuck here rather than going on
        // with an unsaved order.
        Ui.waitFinishing(todo);
    }

    /** Waits until the list row of these codes shows the done mark. */
    private void waitDone(final String codes) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // The label text may sit deep inside the row, so the loop climbs to the direct
                // child of the RecyclerView, the whole row, where orderState lives.
                View row = Ui.find(orders.getWindow().getDecorView(), "NO:" + codes);
                while (row != null && !(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                // While the label is not shown yet, row is null and the condition stays false, so
                // polling goes on.
                ImageView state = row == null ? null : (ImageView) row.findViewById(R.id.orderState);
                // The done mark is recognised by the resource the drawable was created from, read
                // through its shadow.
                return state != null
                        && shadowOf(state.getDrawable()).getCreatedFromResId() == R.mipmap.img_yiwancheng2;
            }
        });
    }

    private static void addPhoto(Activity todo) {
        Ui.addPhoto(todo, (RecyclerView) todo.findViewById(R.id.rv_add_pic), "order");
    }

    /** The customer signs on the pad (签名 › 拍照 › SignatureActivity). */
    private static void signOnPad(Activity todo) {
        Ui.tap(todo.findViewById(R.id.signName));
        Ui.pick("拍照");
        // The pad is built from the very intent the to-do screen started, so its result can later
        // be matched to that request.
        Intent request = Ui.next(todo, SignatureActivity.class);
        SignatureActivity pad = Robolectric.buildActivity(SignatureActivity.class, request).setup().get();
        View sv = pad.findViewById(R.id.sv);
        long t = SystemClock.uptimeMillis();
        // One stroke: a down, two moves and an up, 10 ms apart from the same down time.
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            // The points step by (30, 10) from (20, 20): (20, 20), (50, 30), (80, 40), (110, 50).
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, actions[i], 20 + i * 30, 20 + i * 10, 0);
            sv.dispatchTouchEvent(e);
            // Each event is returned to the pool once dispatched.
            e.recycle();
        }
        Ui.tap(pad.findViewById(R.id.btn_ok));
        // The pad's result goes back to the to-do screen under the request it came from.
        Ui.answer(todo, request, pad);
    }

    /** Scans this code on a screen that has just asked for the camera: the scanner's photo shows it as a QR code. */
    private static void scan(Activity screen, String code) {
        // The screen has just asked for the camera; granting it with the same request code and
        // permissions lets it go on to start QRCodeActivity.
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent request = Ui.next(screen, QRCodeActivity.class);
        QRCodeActivity scanner = Robolectric.buildActivity(QRCodeActivity.class, request).setup().get();
        // The scanner starts a camera intent during setup; it is kept so a result can be delivered
        // for it below.
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        try (FileOutputStream out = new FileOutputStream(new File(scanner.getCacheDir(), "qrcode.jpg"))) {
            // A 300 by 300 matrix: set modules become opaque black (0xff000000) and the rest
            // opaque white (0xffffffff).
            BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
            // Setting pixels and compressing need real graphics, which is why the tests that scan
            // run in NATIVE graphics mode.
            Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    qr.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
                }
            }
            qr.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException | WriterException e) {
            // Checked failures while making the image become an AssertionError, so the test fails
            // at this point.
            throw new AssertionError(e);
        }
        // The camera result carries no data; the code reaches the scanner only through the file
        // written above.
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Ui.answer(screen, request, scanner);
    }

    @Test
    public void repairOrderIsEditedThenCompletedWithPartsPhotosAndTheCustomersSignature() {
        String codes = "PM8-2410-0201";
        // The order is created by the logged-in account, which lets the to-do screen offer
        // editing, as the next assertion checks.
        api.appAddRepair(device("E1001", codes), "[]", "KH00201", "陈建国", "13902000001", "", "", "开机黑屏", "待查",
                "", "", "1").blockingFirst();
        RepareOrderToDoActivity todo = open(1, codes, RepareOrderToDoActivity.class);
        assertEquals("修改", todo.tvToolRight1.getText().toString());
        // Picking this option is stored as fis_insure "2", as checked after the save.
        Ui.pick(todo.baoNeiBaoWai, "保外");
        addPhoto(todo);
        // tv_tool_right1 saves the edit without completing the order.
        save(todo, R.id.tv_tool_right1);
        WorkOrderInfo info = api.getRepairByFid(fid("1", codes)).blockingFirst().getResult();
        assertEquals("2", info.fis_insure);
        // The uploaded photo comes back stored as a URL.
        assertTrue(info.problem_photo.startsWith("http"));

        // Reopening through the same list shows that the saved edits load back before completing.
        todo = open(1, codes, RepareOrderToDoActivity.class);
        Ui.tap(todo.findViewById(R.id.addComParts));
        Intent request = Ui.next(todo, ChooseComPartsActivity.class);
        ChooseComPartsActivity parts = Robolectric.buildActivity(ChooseComPartsActivity.class, request).setup().get();
        // One tap on the row's addNumber adds a single P004, so parts_count is 1.
        Ui.tap(Ui.row(parts, "编码：P004").findViewById(R.id.addNumber));
        Ui.tap(parts.tvToolRight);
        Ui.answer(todo, request, parts);
        todo.orgEt.setText("更换主板");
        signOnPad(todo);
        // tv_tool_right completes the order, which waitDone then sees as the done mark on the list
        // row.
        save(todo, R.id.tv_tool_right);

        waitDone(codes);
        info = api.getRepairByFid(fid("1", codes)).blockingFirst().getResult();
        assertEquals("P004", info.partsList.get(0).parts_code);
        assertEquals("更换主板", info.org);
        assertTrue(info.signPhoto.startsWith("http"));
        // The photo saved in the first pass is still the only one stored: one comma-separated
        // entry.
        assertEquals(1, info.problem_photo.split(",").length);
    }

    @Test
    public void onlyTheCreatorMayEditOrCompleteAnOrder() {
        String codes = "PM8-2410-0202";
        api.appAddRepair(device("E1001", codes), "[]", "KH00201", "陈建国", "13902000001", "", "", "无法开机", "待查",
                "", "", "1").blockingFirst();
        int fid = fid("1", codes);
        // A second account opens an order that the first account created.
        Backend.logIn("13800000002", "xj654321");
        // These extras mirror what a message hands the screen; orderType 0 is what this repair
        // screen receives here.
        Intent fromMessage = new Intent(RuntimeEnvironment.getApplication(), RepareOrderToDoActivity.class)
                .putExtra("fcode", "XS001").putExtra("orderId", fid).putExtra("orderType", 0)
                .putExtra("orderStatus", "02");
        RepareOrderToDoActivity todo = Robolectric.buildActivity(RepareOrderToDoActivity.class, fromMessage).setup().get();
        // The row lookup is used only to wait until the order has loaded before the header is
        // checked.
        Ui.row(todo, codes);
        assertEquals("深圳市南山区人民医院", todo.tvChooseCustomer.getText().toString());
        // For a non-creator both toolbar buttons are disabled and show no text.
        assertFalse(todo.tvToolRight.isEnabled());
        assertFalse(todo.tvToolRight1.isEnabled());
        assertEquals("", todo.tvToolRight.getText().toString() + todo.tvToolRight1.getText());
    }

    @Test
    public void overhaulOrderIsSignedWithAPictureAndGivenARunStateWhichAnEditKeepsThenCompleted() {
        String codes = "DR65-2410-0203";
        api.appAddOverHaul(device("E2001", codes), "KH00201", "陈建国", "13902000001", "", "", "1", "", "")
                .blockingFirst();
        OverHaulOrderToDoActivity todo = open(0, codes, OverHaulOrderToDoActivity.class);
        // The run state picked here is checked again after a later edit that does not touch it.
        Ui.pick(todo.findViewById(R.id.reason_ll), "停机");
        Ui.tap(todo.findViewById(R.id.signName));
        Ui.pick("从相册选择");
        // The picker answers with an image, standing for a signature chosen from the album.
        Ui.answerPicker(todo, Ui.image("signature"));
        save(todo, R.id.tv_tool_right1);
        // Overhaul orders are listed under type "2".
        WorkOrderInfo info = api.getOverhaulByFid(fid("2", codes)).blockingFirst().getResult();
        assertEquals("停机", info.overhaul_process);
        assertTrue(info.signPhoto.startsWith("http"));

        todo = open(0, codes, OverHaulOrderToDoActivity.class);
        addPhoto(todo);
        // This second edit only adds a photo.
        save(todo, R.id.tv_tool_right1);

        todo = open(0, codes, OverHaulOrderToDoActivity.class);
        // The reopened screen still shows the run state, so the photo-only edit kept it.
        assertEquals("停机", ((TextView) todo.findViewById(R.id.spinner_reason)).getText().toString());
        save(todo, R.id.tv_tool_right);
        waitDone(codes);
        info = api.getOverhaulByFid(fid("2", codes)).blockingFirst().getResult();
        assertTrue(info.overhaul_photo.startsWith("http"));
        assertTrue(info.signPhoto.startsWith("http"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void mountOrderGetsCodesTypedAndScannedThenIsCompletedWithAPhoto() {
        String first = "CMS2-2410-0301";
        api.appAddMount(device("E1002", first), "KH00201", "黄丽", "13902000002", "", "", "").blockingFirst();
        MountOrderToDoActivity todo = open(2, first, MountOrderToDoActivity.class);
        View row = Ui.row(todo, first);
        // Two taps raise the product count from 1 to 3, so three codes are needed.
        Ui.tap(row.findViewById(R.id.addNumber));
        Ui.tap(row.findViewById(R.id.addNumber));
        Ui.tap(row.findViewById(R.id.editCode));
        Intent request = Ui.next(todo, EditCodeActivity.class);
        EditCodeActivity editor = Robolectric.buildActivity(EditCodeActivity.class, request).setup().get();
        // The code editor shows its entry dialog only after it has loaded, so the test polls for a
        // showing dialog that holds popup_edit.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                Dialog entry = ShadowDialog.getLatestDialog();
                return entry != null && entry.isShowing() && entry.findViewById(R.id.popup_edit) != null;
            }
        });
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.popup_edit)).setText("CMS2-2410-0302");
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.popup_confirm));
        Ui.tap(editor.findViewById(R.id.submitTv));
        // With two codes for three products the submit is refused with a toast.
        assertEquals("编号个数不符合所选产品个数", ShadowToast.getTextOfLatestToast());
        Ui.tap(editor.findViewById(R.id.saoyisao));
        scan(editor, "EQ20190002");
        // Three codes now match three products, so the submit succeeds.
        Ui.tap(editor.findViewById(R.id.submitTv));
        Ui.answer(todo, request, editor);
        save(todo, R.id.tv_tool_right1);
        // After the save the list reports all three codes joined by commas, so the lookup must use
        // the joined string.
        String codes = first + ",CMS2-2410-0302,EQ20190002";
        // The codes are stored in order: the one the order was created with, the typed one, then
        // the scanned one.
        assertEquals(Arrays.asList(first, "CMS2-2410-0302", "EQ20190002"),
                api.getMountByFid(fid("3", codes)).blockingFirst().getResult().equipmentList.get(0).codeList);

        todo = open(2, first, MountOrderToDoActivity.class);
        addPhoto(todo);
        save(todo, R.id.tv_tool_right);
        waitDone(codes);
        // Mount orders are listed under type "3".
        assertTrue(api.getMountByFid(fid("3", codes)).blockingFirst().getResult().mount_photo.startsWith("http"));
    }

    @Test
    public void deliveryOrderIsEditedThenCompletedWithAPhoto() {
        String codes = "PM8-2410-0401";
        api.appAddEsComDeliverGoods(device("E1001", codes), "KH00201", "陈建国", "13902000001", "王强", "", "", "")
                .blockingFirst();
        SendOrderToDoActivity todo = open(3, codes, SendOrderToDoActivity.class);
        ((EditText) todo.findViewById(R.id.et_tips)).setText("放设备科");
        save(todo, R.id.tv_tool_right1);
        // Delivery orders are listed under type "4".
        assertEquals("放设备科", api.appGetDeliverByFid(fid("4", codes)).blockingFirst().getResult().remarks);

        todo = open(3, codes, SendOrderToDoActivity.class);
        addPhoto(todo);
        save(todo, R.id.tv_tool_right);
        waitDone(codes);
        assertTrue(api.appGetDeliverByFid(fid("4", codes)).blockingFirst().getResult().deliver_photo.startsWith("http"));
    }

    @Test
    public void inspectionOrderShowsItsReportIsSignedAndCompleted() {
        String codes = "CMS2-2410-0501";
        api.appAddXunZheng(device("E1002", codes), "KH00201", "黄丽", "13902000002", "", "").blockingFirst();
        // The fid is read before the screen opens, because the report URL is checked against it.
        int fid = fid("5", codes);
        XunZhenOrderToDoActivity todo = open(4, codes, XunZhenOrderToDoActivity.class);
        Ui.tap(todo.findViewById(R.id.lookBaoGao));
        H5WebViewActivity report = Ui.open(todo, H5WebViewActivity.class);
        assertEquals("熏蒸报告", ((TextView) report.findViewById(R.id.tv_tool_title)).getText().toString());
        // The report page is loaded for this order's fid.
        assertTrue(shadowOf((WebView) report.findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("/com/getXunZhengHtml?fid=" + fid));

        ((EditText) todo.findViewById(R.id.et_tips)).setText("已熏蒸两遍");
        signOnPad(todo);
        save(todo, R.id.tv_tool_right1);
        todo = open(4, codes, XunZhenOrderToDoActivity.class);
        // Completing without new input must keep the remarks and signature saved before.
        save(todo, R.id.tv_tool_right);
        waitDone(codes);
        // Inspection orders are read by fid, and are listed under type "5".
        WorkOrderInfo info = api.getXunZhengByFid(fid).blockingFirst().getResult();
        assertEquals("已熏蒸两遍", info.remarks);
        assertTrue(info.signPhoto.startsWith("http"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void orderFromAMessageHasItsCodesCheckedItsCustomerChangedAndIsCompleted() {
        String codes = "EQ20190001";
        api.appAddOverHaul(device("E2001", codes), "KH00203", "周敏", "0571-87000001", "", "", "1", "", "")
                .blockingFirst();
        int fid = fid("2", codes);
        // This screen receives orderType 1 for an overhaul order.
        Intent fromMessage = new Intent(RuntimeEnvironment.getApplication(), OrderToDoActivity2.class)
                .putExtra("fcode", "XS001").putExtra("orderId", fid).putExtra("orderType", 1)
                .putExtra("orderStatus", "02");
        OrderToDoActivity2 todo = Robolectric.buildActivity(OrderToDoActivity2.class, fromMessage).setup().get();
        Ui.row(todo, codes);

        Ui.tap(todo.findViewById(R.id.checkCode));
        SaoCodeActivity check = Ui.open(todo, SaoCodeActivity.class);
        // Confirming before any code has been scanned is refused with a toast.
        Ui.tap(check.findViewById(R.id.tv_tool_right));
        assertEquals("编号校验失败，请重新校验", ShadowToast.getTextOfLatestToast());
        Ui.tap(check.findViewById(R.id.saoysao));
        scan(check, codes);
        // After the one code is scanned the counter reads 1/1: one code checked out of one.
        assertEquals("1/1", ((TextView) check.findViewById(R.id.descTv)).getText().toString());
        Ui.tap(check.findViewById(R.id.tv_tool_right));
        // A complete check closes the check screen.
        assertTrue(check.isFinishing());

        Ui.tap(todo.findViewById(R.id.tvCustomerName));
        Intent request = Ui.next(todo, ChooseOrderCustomerActivity.class);
        ChooseOrderCustomerActivity picker = Robolectric.buildActivity(ChooseOrderCustomerActivity.class, request).setup().get();
        Ui.tapRow(picker, "深圳市南山区人民医院");
        Intent contactsRequest = Ui.next(picker, HospitalInfoActivity.class);
        HospitalInfoActivity contacts = Robolectric.buildActivity(HospitalInfoActivity.class, contactsRequest).setup().get();
        Ui.tapRow(contacts, "黄丽");
        // Answers go back from the innermost screen first: contacts to the customer picker, then
        // the picker to the to-do screen.
        Ui.answer(picker, contactsRequest, contacts);
        Ui.answer(todo, request, picker);
        assertEquals("深圳市南山区人民医院", todo.tvCustomerName.getText().toString());
        assertEquals("黄丽", todo.contacts.getText().toString());

        addPhoto(todo);
        // On this screen the completing button saves and completes in one step.
        save(todo, R.id.tv_tool_right);
        WorkOrderInfo info = api.getOverhaulByFid(fid).blockingFirst().getResult();
        assertTrue(info.overhaul_photo.startsWith("http"));
        assertEquals(Arrays.asList(codes), info.equipmentList.get(0).codeList);
        // The list entry's result_final reads "01" after completion.
        assertEquals("01", mine("2", codes).result_final);
    }

    @Test
    public void pushedOrderIsShownAndCompletedWithAPhoto() {
        String codes = "CMS2-2410-0601";
        api.appAddMount(device("E1002", codes), "KH00201", "黄丽", "13902000002", "配电到位", "", "").blockingFirst();
        int fid = fid("3", codes);
        // These extras mirror a push message: a title, and orderType 2 for a mount order.
        Intent pushed = new Intent(RuntimeEnvironment.getApplication(), OrderToDoActivity.class)
                .putExtra("title", "安装工单").putExtra("fcode", "XS001").putExtra("orderId", fid)
                .putExtra("orderType", 2).putExtra("orderStatus", "02");
        final OrderToDoActivity todo = Robolectric.buildActivity(OrderToDoActivity.class, pushed).setup().get();
        // The details load after setup, so the test waits for the customer name before checking
        // the other fields.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return todo.tvCustomerName.getText().toString().equals("深圳市南山区人民医院");
            }
        });
        assertEquals("配电到位", todo.tvRemarks.getText().toString());
        assertEquals("中央监护系统", todo.tvEquipmentName.getText().toString());
        assertEquals("CMS-2000", todo.tvEquipmentModel.getText().toString());
        assertEquals(codes, todo.tvEquipmentCode.getText().toString());
        addPhoto(todo);
        save(todo, R.id.tv_tool_right);
        assertTrue(api.getMountByFid(fid).blockingFirst().getResult().mount_photo.startsWith("http"));

        // Stored photos joined with "#" get the new one in the comma-joined form that is read back.
        String more = "CMS2-2410-0602";
        String base = APIClient.getInstance().getBaseUrl();
        api.appAddMount(device("E1002", more), "KH00201", "黄丽", "13902000002", "", base + "a.png#" + base + "b.png", "")
                .blockingFirst();
        // The same push intent is reused with only the order id changed.
        pushed.putExtra("orderId", fid("3", more));
        final OrderToDoActivity again = Robolectric.buildActivity(OrderToDoActivity.class, pushed).setup().get();
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return again.tvCustomerName.getText().toString().equals("深圳市南山区人民医院");
            }
        });
        addPhoto(again);
        save(again, R.id.tv_tool_right);
        String[] photos = api.getMountByFid(fid("3", more)).blockingFirst().getResult().mount_photo.split(",");
        // "a.png#b.png" gives two stored photos and the upload adds one, so three entries are
        // expected, with b.png second.
        assertEquals(3, photos.length);
        assertEquals(base + "b.png", photos[1]);
    }
}
