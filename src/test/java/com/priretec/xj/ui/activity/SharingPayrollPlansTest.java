/*
 * Robolectric tests that start from the home grid of MainActivity and follow its customer-sharing,
 * U8 request, payroll and marketing-plan tiles. Account 13800000002 files requests and 13800000001
 * decides them. For that reason the second test seeds its requests through the API under the first
 * account before logging in as the other. The helpers pick a customer through the order customer
 * picker, wait for a new undecided request at the top of a list, find the list of requests
 * awaiting my decision among the sharing screen's fragments, and answer the confirmation popup.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.workorder.ChooseCustomerActivity;
import com.priretec.xj.ui.fragment.FragmentCustomerList;
import com.priretec.xj.ui.fragment.InformationSharingListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The home grid's sharing, U8 request, payroll and marketing-plan tiles and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class SharingPayrollPlansTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** The main screen with its home grid, as the app shows it to a logged-in user. */
    private static MainActivity home(String account, String password) {
        // Logs in first, then builds MainActivity through its full setup.
        Backend.logIn(account, password);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Picks the customer in the picker the form's customer row opens. */
    private static void choose(Activity form, View customerRow, String customer) {
        // The picker is built from the intent the form started, a row is tapped, and its result is
        // handed back to the form. The customer must be one the picker lists for the logged-in
        // account.
        Ui.tap(customerRow);
        Intent request = Ui.next(form, ChooseOrderCustomerActivity.class);
        ChooseOrderCustomerActivity picker = Robolectric.buildActivity(ChooseOrderCustomerActivity.class, request).setup().get();
        Ui.tapRow(picker, customer);
        Ui.answer(form, request, picker);
    }

    /** Waits until the screen's (first) list starts with a request for this customer, not yet decided. */
    private static void waitForUndecidedOnTop(Activity screen, final String customer) {
        // Only the first child, the top row on screen, is checked. It counts as undecided when its
        // state image was created from img_weishenpi.
        final RecyclerView list = screen.findViewById(R.id.rv_order_center);
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                View row = list.getChildAt(0);
                // While the list is still loading, the row or its state view may be missing, and
                // either being null keeps the wait going.
                ImageView state = row == null ? null : (ImageView) row.findViewById(R.id.tv_my_information_sharing_state);
                return state != null && Ui.find(row, customer) != null
                        && shadowOf(state.getDrawable()).getCreatedFromResId() == R.mipmap.img_weishenpi;
            }
        });
    }

    /** The list of the requests that I decide. */
    private static RecyclerView toMe(InformactionSharingListActivity sharing) {
        // If several InformationSharingListFragment tabs exist, the last one wins; null is
        // returned when there is none. The fragment's view must already exist, since getView() is
        // called on it.
        View list = null;
        for (Fragment tab : sharing.getSupportFragmentManager().getFragments()) {
            list = tab instanceof InformationSharingListFragment ? tab.getView().findViewById(R.id.rv_order_center) : list;
        }
        return (RecyclerView) list;
    }

    /** Answers the confirmation popup showing this message. */
    private static void confirm(String message) {
        // Uses the latest popup the application shadow recorded, so it must be the one just shown;
        // a different message fails the test.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(message, ((TextView) popup.getContentView().findViewById(R.id.popup_message)).getText().toString());
        Ui.tap(popup.getContentView().findViewById(R.id.popup_confirm));
    }


    @Test
    public void asksToShareACustomerAndToHaveOneInU8AndListsEachAmongMine() {
        MainActivity main = home("13800000002", "xj654321");
        Ui.tapRow(main, "客户共享");
        InformactionSharingListActivity sharing = Ui.open(main, InformactionSharingListActivity.class);
        Ui.tap(sharing.ivToolMore);
        AddMyInformationsharingActivity offer = Ui.open(sharing, AddMyInformationsharingActivity.class);
        // Submitting before a customer is chosen is refused with a toast.
        Ui.tap(offer.tvToolRight);
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        choose(offer, offer.llChooseCustomer, "杭州市西湖区中医院");
        Ui.tap(offer.tvToolRight);
        Ui.waitFinishing(offer);
        waitForUndecidedOnTop(sharing, "杭州市西湖区中医院");

        // The U8 tile is tapped on the same home screen, which the sharing screens were opened
        // over.
        Ui.tapRow(main, "申请客户到U8");
        MyInformationSharingListActivity u8 = Ui.open(main, MyInformationSharingListActivity.class);
        Ui.tap(u8.ivToolMore);
        AddMyCustonentActivity apply = Ui.open(u8, AddMyCustonentActivity.class);
        choose(apply, apply.llChooseCustomer, "深圳市南山区人民医院");
        Ui.tap(apply.tvToolRight);
        Ui.waitFinishing(apply);
        waitForUndecidedOnTop(u8, "深圳市南山区人民医院");
    }

    @Test
    public void refusesOneRequestToMeAndApprovesAnotherWhoseCustomerTheCustomerSearchThenOpens() {
        ApiService api = APIClient.getInstance().getApiService();
        Backend.logIn("13800000002", "xj654321");
        // As 13800000002, adds the customer 湖滨社区诊所 and files two sharing requests. One is for
        // KH00203 and one for the new customer, whose code is looked up by name in the first page
        // of up to 10 customers.
        api.addEsComCustomer("湖滨社区诊所", "", "2", "04", "3", "1", "3", "1", "1", "330000", "330100", "330106", "", "",
                "浙江省杭州市西湖区", "", "", "", "", "", "", "", "", "", "", "", "", "").blockingFirst();
        api.addMyInformationsharing("KH00203", "1").blockingFirst();
        api.addMyInformationsharing(api.getCustomerApp(1, 10, "湖滨社区诊所", "", "").blockingFirst().getResult()
                .customerList.get(0).fcode, "1").blockingFirst();
        // Logs in as the deciding account, under which the two requests appear in 待我审批.
        MainActivity main = home("13800000001", "xj123456");
        Ui.tapRow(main, "客户共享");
        InformactionSharingListActivity sharing = Ui.open(main, InformactionSharingListActivity.class);
        Ui.tapRow(sharing, "待我审批");
        assertEquals("姓名：李娜", ((TextView) Ui.row(sharing, "湖滨社区诊所").findViewById(R.id.tv_information_sharing_name))
                .getText().toString());
        final RecyclerView requests = toMe(sharing);
        // Counts the undecided rows before the refusal, so the wait below expects exactly one row
        // fewer.
        int undecided = requests.getAdapter().getItemCount();
        // A request is refused through the row's tv_information_sharing_no view, while it is
        // approved by tapping the row itself.
        Ui.tap(Ui.row(sharing, "杭州市西湖区中医院").findViewById(R.id.tv_information_sharing_no));
        confirm("确定驳回客户共享");
        Ui.waitForToast("已驳回共享");
        // A reload asked for while one runs is dropped, so the next decision waits for this one's.
        Ui.waitForCount(requests, undecided - 1);
        Ui.tapRow(sharing, "湖滨社区诊所");
        confirm("确定同意客户共享");
        Ui.waitForToast("已同意共享");
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // The approved request must leave the list of requests to decide.
                return Ui.find(requests, "湖滨社区诊所") == null;
            }
        });

        // The approved customer must now be found by this account's customer search. The search
        // button sits in the FragmentCustomerList tab, and tapping the hit opens the hospital info
        // screen.
        Ui.tapRow(main, "客户名录");
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof FragmentCustomerList) {
                Ui.tap(tab.getView().findViewById(R.id.search));
            }
        }
        ChooseCustomerActivity search = Ui.open(main, ChooseCustomerActivity.class);
        Ui.search(search, "湖滨");
        Ui.tapRow(search, "湖滨社区诊所");
        Ui.next(search, HospitalInfoActivity.class);
    }

    @Test
    public void payrollAndMarketingPlansShowTheMonthsOfAYearAndOpenWhatTheirCodeBuilds() {
        MainActivity main = home("13800000001", "xj123456");
        // The payroll list starts on the current year, and timeMinus moves it back one year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        Ui.tapRow(main, "工资单");
        AccruedPayrollListActivity payroll = Ui.open(main, AccruedPayrollListActivity.class);
        Ui.tap(payroll.timeMinus);
        assertEquals(String.valueOf(year - 1), payroll.tvTime.getText().toString());
        // Month rows are labelled with the year followed by 年, the month and 月, and the detail
        // title repeats that label before 工资详情.
        Ui.tapRow(payroll, (year - 1) + "年3月");
        assertEquals((year - 1) + "年3月工资详情",
                Ui.open(payroll, AccruedPayrollDetileActivity.class).tvToolTitle.getText().toString());

        Ui.tapRow(main, "销售计划");
        MarketingPlanListActivity plans = Ui.open(main, MarketingPlanListActivity.class);
        Ui.tapRow(plans, year + "年12月");
        MarketingPlanDetileActivity plan = Ui.open(plans, MarketingPlanDetileActivity.class);
        // The current year's December plan lists 3 items, one of them with the row text HY_GT_TT.
        assertEquals(3, ((RecyclerView) plan.findViewById(R.id.rv_order_center)).getAdapter().getItemCount());
        Ui.row(plan, "HY_GT_TT");
        Ui.tap(plans.ivToolMore);
        MarketingPlanAddActivity add = Ui.open(plans, MarketingPlanAddActivity.class);
        // After the submit button is tapped, the add form's list holds 4 items.
        Ui.tap(add.btnSubmitOrder);
        assertEquals(4, ((RecyclerView) add.findViewById(R.id.rv_order_center)).getAdapter().getItemCount());
    }
}
