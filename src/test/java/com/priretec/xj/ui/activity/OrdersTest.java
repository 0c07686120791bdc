/*
 * Covers the order centre against the seeded backend, logged in as the owner of orders 6001 to
 * 6007. center and details build screens as other screens launch them, with an ftype or id extra.
 * listed reads fids straight from the adapter of the tab for one approval state, so waits end on
 * data, not drawn text. Sub-screens are driven by hand: Ui.next takes the intent a screen started,
 * the test builds and works that screen, then returns its answer with Ui.answer or receiveResult.
 * Most tests end by reading the stored order back through ApiService.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.priretec.xj.R;
import com.priretec.xj.bean.OrderCenderListBean;
import com.priretec.xj.bean.OrderDetailsBean;
import com.priretec.xj.bean.Product;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.adapter.OrderCenderListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order centre: creating an order, the lists by approval state, an order's detail with its stage, receipt and
 * logistics. The seed's orders 6001 to 6007 are 张伟's, 6008 to 6013 his subordinate 李娜's.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    /**
     * Set in setUp after logIn; stored and the discard test read the backend through it, bypassing
     * the screens.
     */
    private ApiService api;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        Ui.forgetFileRoots();
        api = APIClient.getInstance().getApiService();
    }

    private OrderDetailsBean stored(int fid) {
        // Returns only the result part; the discard test reads the message instead, since a
        // discarded order has none to return.
        return api.getOrderDetails(fid).blockingFirst().getResult();
    }

    /** The order centre as the home screen opens it: 1 my orders, 2 my subordinates'. */
    private static OrderCenterActivity center(int ftype) {
        // ftype 1 lists my orders. ftype 2 lists my subordinates' and hides the add button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderCenterActivity.class).putExtra("ftype", ftype);
        return Robolectric.buildActivity(OrderCenterActivity.class, intent).setup().get();
    }

    private static OrderDetailsActivity details(int fid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", fid);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    /** The fids the tab for this approval state lists, or null while the pager has not made that tab. */
    private static List<Integer> listed(OrderCenterActivity center, String approveState) {
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            // Tabs are told apart by their approveState argument; the empty-string tab lists
            // orders of several states, such as 6003 and 6004. A fragment without a view is
            // skipped.
            if (f.getView() != null && approveState.equals(f.getArguments().getString("approveState"))) {
                RecyclerView rows = f.getView().findViewById(R.id.rv_order_center);
                List<Integer> fids = new ArrayList<>();
                // Reads the adapter's data, not drawn rows, so rows off screen count too.
                for (OrderCenderListBean.ListEsComOrderBean row : ((OrderCenderListAdapter) rows.getAdapter()).getData()) {
                    fids.add(row.getOrder().getFid());
                }
                return fids;
            }
        }
        return null;
    }

    private static List<Integer> waitListed(final OrderCenterActivity center, final String approveState, final int fid) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                List<Integer> fids = listed(center, approveState);
                return fids != null && fids.contains(fid);
            }
        });
        // Read again after the wait, so the list returned may have grown since the fid appeared.
        return listed(center, approveState);
    }

    private static void waitShown(final Activity activity, final String text) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return Ui.find(activity.getWindow().getDecorView(), text) != null;
            }
        });
    }

    /** The view of the stage fragment the detail screen shows. */
    private static View stage(OrderDetailsActivity details) {
        // Used after waitShown, when the detail screen has placed its stage fragment in
        // fv_fragment_show.
        return details.getSupportFragmentManager().findFragmentById(R.id.fv_fragment_show).getView();
    }

    /** Enters a unit price in the price popup of the product row showing this code. */
    private static void changePrice(Activity form, String code, String price) {
        // Rows are found by their code text. The discount button opens a popup window for the
        // price, and tv_yes confirms it.
        Ui.tap(Ui.row(form, "编码：" + code).findViewById(R.id.tv_discount));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_repayment_money)).setText(price);
        Ui.tap(popup.findViewById(R.id.tv_yes));
    }

    @Test
    public void createsAnOrderWithItsInstalmentsAndContractPhoto() {
        OrderCenterActivity center = center(1);
        Ui.tap(center.ivToolMore);
        AddOrderActivity form = Ui.open(center, AddOrderActivity.class);
        // Waiting for 经销 lets the form's options load before the empty submit.
        waitShown(form, "经销");
        Ui.tap(form.btnSubmitOrder);
        assertEquals("请选择联系人", ShadowToast.getTextOfLatestToast());

        Ui.tap(form.orderAddAddress);
        // The customer picker starts the customer info screen itself to choose a contact. Answers
        // flow back in order: contact to customer picker, then customer picker to form.
        Intent request = Ui.next(form, ChooseOrderCustomerActivity.class);
        ChooseOrderCustomerActivity customers = Robolectric.buildActivity(ChooseOrderCustomerActivity.class, request).setup().get();
        Ui.tapRow(customers, "深圳市南山区人民医院");
        Intent contactRequest = Ui.next(customers, HospitalInfoActivity.class);
        HospitalInfoActivity contacts = Robolectric.buildActivity(HospitalInfoActivity.class, contactRequest).setup().get();
        Ui.tapRow(contacts, "黄丽");
        Ui.answer(customers, contactRequest, contacts);
        Ui.answer(form, request, customers);
        Ui.tap(form.llFranchiser);
        request = Ui.next(form, ChooseOrderCustomerActivity.class);
        ChooseOrderCustomerActivity dealers = Robolectric.buildActivity(ChooseOrderCustomerActivity.class, request).setup().get();
        Ui.tapRow(dealers, "广州康达医疗器械有限公司");
        Ui.answer(form, request, dealers);

        // Each Ui.pick chooses an option in the dialog that row opens. Payment and invoice type
        // end up stored as the codes "2" and "2".
        Ui.pick(form.llPaymentMethod, "承兑汇票");
        Ui.pick(form.llInvoiceType, "增值税普通发票");
        Ui.pick(form.llOwner, "李娜");
        Ui.pick(form.llKeshiType, "设备科");
        Ui.pick(form.llSalesProvinces, "浙江省");

        // As the product picker (ShowFragmentActivity in position 6) hands a product back.
        Ui.tap(form.addEquipment);
        request = Ui.next(form, ShowFragmentActivity.class);
        // Looked up by the search text PM-8000; the first match is the E1001 product, whose stock
        // of 12 then shows on its row.
        Product monitor = api.getEquipment("", "PM-8000", 1, 10).blockingFirst().getResult().equipmentList.get(0);
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("result", monitor));
        waitShown(form, "库存：12");
        // One tap raises the amount to 2; at a unit price of 30000 the discounted total is 2 ×
        // 30000 = 60000.00.
        Ui.tap(Ui.row(form, "编码：E1001").findViewById(R.id.iv_equipment_number_add));
        changePrice(form, "E1001", "30000");
        assertEquals("折后¥：60000.00", form.totalMoney.getText().toString());

        // On this form copyOrderLogisticsCompany opens the instalment plan, built with the current
        // total.
        Ui.tap(form.copyOrderLogisticsCompany);
        request = Ui.next(form, OrderInstallmentListActivity.class);
        OrderInstallmentListActivity plan = Robolectric.buildActivity(OrderInstallmentListActivity.class, request).setup().get();
        // One tap gives a plan of two instalments over the same 60000.00. The detail screen later
        // shows the second as 30000.00, which is 60000 / 2.
        Ui.tap(plan.btnAddOrderInstallment);
        Ui.answer(form, request, plan);
        assertEquals("共分2期,折后¥：60000.00", form.tvInstallmentAll.getText().toString());
        Ui.addPhoto(form, form.rvAddPic, "contract");

        Ui.tap(form.btnSubmitOrder);
        Ui.waitFinishing(form);
        assertEquals("订单添加成功", ShadowToast.getTextOfLatestToast());
        // The finished form starts the new order's detail screen; its id extra is what stored
        // reads back.
        OrderDetailsActivity details = Ui.open(form, OrderDetailsActivity.class);
        waitShown(details, "共分2期,60000.00");
        Ui.tap(details.copyOrderLogisticsCompany);
        OrderInstallmentInfoListActivity instalments = Ui.open(details, OrderInstallmentInfoListActivity.class);
        assertEquals("总金额：¥60000.00", instalments.tvTolMoney.getText().toString());
        assertNotNull(Ui.find(Ui.row(instalments, "2期"), "¥30000.00"));

        OrderDetailsBean order = stored(details.getIntent().getIntExtra("id", 0));
        assertEquals("李娜", order.getOrder().getOwnerName());
        assertEquals("广州康达医疗器械有限公司", order.getOrder().getDistributor());
        // Payment method and invoice type are stored as codes, while department and province are
        // stored as names.
        assertEquals(Arrays.asList("2", "2", "设备科", "浙江省"), Arrays.asList(order.getOrder().getPaymentMethod(),
                order.getOrder().getInvoiceType(), order.getOrder().getDepartmentName(), order.getOrder().getProvinceName()));
        assertEquals("黄丽", order.getConsignee().getConsigneeName());
        // The consignee and address were never typed: they come from the customer and contact
        // picked.
        assertEquals("广东省深圳市南山区南头街道南联社区", order.getConsignee().getAddress());
        assertEquals(1, order.getOrderDetails().size());
        assertEquals(2, order.getOrderDetails().get(0).getAmount());
        assertEquals("30000.00", order.getOrderDetails().get(0).getUnivalent());
        assertEquals(2, order.getInstalmentPlan().size());
        assertTrue(order.getOrder().getContractUrl().startsWith("http://127.0.0.1"));
    }

    /** The form's open remarks dialog. */
    private static Dialog remarks(AddOrderActivity form) {
        return ((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("custom")).getDialog();
    }

    @Test
    public void aRotationWithTheRemarksDialogOpenKeepsTheConfirmedRemarks() {
        // The controller is kept so recreate can rebuild the activity as a configuration change
        // does.
        ActivityController<AddOrderActivity> controller = Robolectric.buildActivity(AddOrderActivity.class).setup();
        AddOrderActivity form = controller.get();
        // The first tap opens the dialog, confirm stores the text and closes it, and the second
        // tap reopens it, so the dialog is showing at the rebuild.
        Ui.tap(form.imgFujia);
        ((EditText) remarks(form).findViewById(R.id.popup_edit)).setText("周五前送达");
        Ui.tap(remarks(form).findViewById(R.id.popup_confirm));
        Ui.tap(form.imgFujia);
        form = controller.recreate().get();
        Backend.waitRequests();
        // The rebuilt form has no remarks dialog, yet the confirmed remark must come back when the
        // dialog is opened again.
        assertNull(form.getSupportFragmentManager().findFragmentByTag("custom"));
        Ui.tap(form.imgFujia);
        assertEquals("周五前送达", ((EditText) remarks(form).findViewById(R.id.popup_edit)).getText().toString());
    }

    @Test
    public void anEvenTotalInCentsIsSplitIntoTwoEqualInstalments() {
        // A total of 1.10 is 110 cents, an even amount, so each of the two instalments the plan
        // lists is 55 cents, shown as ¥0.55.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderInstallmentListActivity.class)
                .putExtra("tolMoney", 1.1);
        OrderInstallmentListActivity plan = Robolectric.buildActivity(OrderInstallmentListActivity.class, intent).setup().get();
        assertNotNull(Ui.find(Ui.row(plan, "1期"), "¥0.55"));
        assertNotNull(Ui.find(Ui.row(plan, "2期"), "¥0.55"));
    }

    @Test
    public void listsMyOrdersByApprovalStateFiltersThemAndListsMySubordinates() {
        OrderCenterActivity center = center(1);
        waitListed(center, "", 6003);
        // Page 3 is the tab for approval state "4" and page 2 the tab for "2"; each must list its
        // own order and not the other's.
        center.vpOrderCenter.setCurrentItem(3);
        assertFalse(waitListed(center, "4", 6004).contains(6003));
        center.vpOrderCenter.setCurrentItem(2);
        assertFalse(waitListed(center, "2", 6003).contains(6004));

        Ui.tap(center.llScreen);
        Intent request = Ui.next(center, OrderScreenActivity.class);
        OrderScreenActivity screen = Robolectric.buildActivity(OrderScreenActivity.class, request).setup().get();
        screen.orderTheme.setText("血细胞");
        Ui.pick(screen.orderOrderType, "经销");
        // The order centre is rebuilt while the filter screen is open: the new one takes the criteria.
        final OrderCenterActivity rebuilt = center(1);
        waitListed(rebuilt, "", 6004);
        Ui.tap(screen.btnCommit);
        assertTrue(screen.isFinishing());
        // The filter's answer goes to the rebuilt centre. Theme 血细胞 and type 经销 then leave only
        // 6003 in its empty-state tab.
        Ui.answer(rebuilt, request, screen);
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return Arrays.asList(6003).equals(listed(rebuilt, ""));
            }
        });

        OrderCenterActivity subordinates = center(2);
        assertEquals(View.GONE, subordinates.ivToolMore.getVisibility());
        // The subordinates' centre lists 6008 but not my own 6003.
        assertFalse(waitListed(subordinates, "", 6008).contains(6003));
    }

    @Test
    public void aDraftIsChangedThenSubmittedForApproval() {
        OrderCenterActivity center = center(1);
        // Draft 6001 sits in the state "1" tab and shows 待申请 with its action buttons.
        waitListed(center, "1", 6001);
        Ui.tapRow(center, "订单序号：6001");
        OrderDetailsActivity details = Ui.open(center, OrderDetailsActivity.class);
        waitShown(details, "待申请");
        assertEquals(View.VISIBLE, details.getBtnLl().getVisibility());

        // The toolbar's right button opens AddOrderActivity as an edit, titled 修改订单.
        Ui.tap(details.tvToolRight);
        AddOrderActivity form = Ui.open(details, AddOrderActivity.class);
        waitShown(form, "修改订单");
        waitShown(form, "编码：E1001");
        // A unit price of 30000 gives 60000.00 on the reopened detail, so the draft holds 2 of
        // E1001.
        changePrice(form, "E1001", "30000");
        Ui.tap(form.btnSubmitOrder);
        Ui.waitFinishing(form);
        assertEquals("订单修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("30000.00", stored(6001).getOrderDetails().get(0).getUnivalent());

        // Ui.open follows the detail screen the finished form started.
        details = Ui.open(details, OrderDetailsActivity.class);
        waitShown(details, "合计：¥60000.00");
        // Submitting finishes the screen; reopened, the order shows 待审批, and its stage names the
        // approval step and approver.
        Ui.tap(details.getBtnSubmitForApproval());
        Ui.waitFinishing(details);
        details = Ui.open(details, OrderDetailsActivity.class);
        waitShown(details, "待审批");
        assertNotNull(Ui.find(stage(details), "总经理审批"));
        assertNotNull(Ui.find(stage(details), "张伟"));
    }

    @Test
    public void aDraftIsDiscarded() {
        OrderDetailsActivity details = details(6002);
        waitShown(details, "待申请");
        Ui.tap(details.getBtnDiscard());
        Ui.waitFinishing(details);
        assertEquals("订单废弃", ShadowToast.getTextOfLatestToast());
        // A discarded draft is gone from the store: the detail call answers 订单不存在.
        assertEquals("订单不存在", api.getOrderDetails(6002).blockingFirst().getMessage());
    }

    @Test
    public void receiptOfAShippedOrderIsConfirmedWithATimeAndAPhoto() {
        OrderDetailsActivity details = details(6006);
        waitShown(details, "已发货");
        Ui.tap(details.getBtnCommit());
        // Commit without a receipt time is refused first.
        assertEquals("请先填选签收时间", ShadowToast.getTextOfLatestToast());
        Ui.tap(stage(details).findViewById(R.id.ll_equipment_time));
        // The date dialog's positive button accepts its preset time.
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.addPhoto(details, (RecyclerView) stage(details).findViewById(R.id.rv_equipment_list), "receipt");
        Ui.tap(details.getBtnCommit());
        Ui.waitFinishing(details);
        assertEquals("订单完成", ShadowToast.getTextOfLatestToast());

        // Reopened, the order is received: the stage shows the receipt's photo.
        final OrderDetailsActivity received = Ui.open(details, OrderDetailsActivity.class);
        // Once received, the same id names an ImageView instead of a list. The wait checks
        // fragment and view for null while the stage reloads.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                Fragment stage = received.getSupportFragmentManager().findFragmentById(R.id.fv_fragment_show);
                View photo = stage == null || stage.getView() == null ? null : stage.getView().findViewById(R.id.rv_equipment_list);
                return photo instanceof ImageView && photo.getVisibility() == View.VISIBLE;
            }
        });
        OrderDetailsBean order = stored(6006);
        // State "3" and a freserv2 URL on the local backend record the receipt and its photo.
        assertEquals("3", order.getOrder().getState());
        assertTrue(order.getOrder().getFreserv2().startsWith("http://127.0.0.1"));
    }

    @Test
    public void aShipmentIsTrackedAndItsDevicesShown() {
        // 李娜's partly shipped order, which her manager may see.
        OrderDetailsActivity details = details(6009);
        // The shipment row is found by its tracking number, and its copy_order_logistics_company
        // button opens tracking.
        View shipment = Ui.row(details, "ZT7730018265");
        assertNotNull(Ui.find(shipment, "中通快递"));
        Ui.tap(shipment.findViewById(R.id.copy_order_logistics_company));
        LogisticsInfoActivity tracking = Ui.open(details, LogisticsInfoActivity.class);
        waitShown(tracking, "【广州市】中通快递 已收取快件");
        assertNotNull(Ui.find(tracking.getWindow().getDecorView(), "共 1 件"));

        // getEquipmentInfo opens the devices of this shipment, found by stock code.
        Ui.tap(tracking.getEquipmentInfo);
        OrderLogisticsDetailsActivity devices = Ui.open(tracking, OrderLogisticsDetailsActivity.class);
        View device = Ui.row(devices, "库存编码：E4001");
        assertNotNull(Ui.find(device, "产品编号：ECG50-2502"));
    }
}
