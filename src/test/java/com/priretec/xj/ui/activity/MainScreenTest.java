/*
 * Exercises MainActivity after login: setUp builds it, and each test selects one of its four
 * bottom tabs, home, products, customers or my. tab selects a tab, idles the main looper so the
 * fragment switch runs, and returns the hosted fragment's view. shown and gone wait through
 * Backend.waitFor for text that arrives with network answers. Launches are not followed: Ui.next
 * takes the intent MainActivity started and checks its target, so extras such as ftype, fcode or
 * fid can be asserted without building that screen.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.AppPreference;
import com.priretec.xj.R;
import com.priretec.xj.bean.SelfBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.workorder.ChooseCustomerActivity;
import com.priretec.xj.ui.activity.workorder.WorkerOrderActivity;
import com.priretec.xj.ui.fragment.FragmentCustomerList;
import com.priretec.xj.ui.fragment.FragmentProductList;
import com.priretec.xj.ui.fragment.MyFragment;
import com.priretec.xj.ui.fragment.NewhomeFragment;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after logging in: its four tabs, home, products, customers and my. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Passed as one set when grantLocation grants, answers and denies again.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private MainActivity main;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        // Built only after logIn, so the screen starts with a session in place.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The page of this tab, after selecting the tab. */
    private View tab(int position, Class<? extends Fragment> page) {
        // Selecting the tab only posts the fragment switch. Idling the main looper runs it, so
        // getFragments includes the page.
        main.mainTab.getTabAt(position).select();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        // Fails the test when no attached fragment is of the page's class after the switch.
        throw new AssertionError(page.getSimpleName() + " is not hosted");
    }

    /** The text view under root showing this text, once it shows. */
    private static TextView shown(final View root, final String text) {
        // A one-slot array lets the anonymous Condition hand the found view out, since captured
        // locals must be final.
        final TextView[] hit = new TextView[1];
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                hit[0] = Ui.find(root, text);
                return hit[0] != null;
            }
        });
        return hit[0];
    }

    private static void gone(final View root, final String text) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return Ui.find(root, text) == null;
            }
        });
    }

    private static String text(View root, int id) {
        // Casts without a check, so the id must name a TextView under root.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the home tile with this title and answers the screen it opens. */
    private Intent tile(int title, Class<? extends android.app.Activity> screen) {
        // The tile is found by its string resource's text, and the started intent is returned for
        // assertions on its extras.
        Ui.tapRow(main, main.getString(title));
        return Ui.next(main, screen);
    }

    @Test
    public void homeShowsTheBannerAndTilesThatOpenTheirScreensAndTheToolbarOpensMessages() {
        // The Banner keeps its ViewPager as child 0. The wait ends when that adapter holds as many
        // pages as the API's banner list, which the seed sets at 3.
        final ViewPager banner = (ViewPager) ((Banner) tab(0, NewhomeFragment.class).findViewById(R.id.home_banner)).getChildAt(0);
        final int pictures = APIClient.getInstance().getApiService().HomeBannerImgList().blockingFirst().getResult().size();
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return banner.getAdapter() != null && banner.getAdapter().getCount() == pictures;
            }
        });
        assertEquals(3, pictures);

        // Both order-centre tiles open the same screen: ftype 1 for mine, 2 for my subordinates'.
        // The default 0 would show the extra is missing.
        assertEquals(1, tile(R.string.order_center, OrderCenterActivity.class).getIntExtra("ftype", 0));
        assertEquals(2, tile(R.string.order_center_xia, OrderCenterActivity.class).getIntExtra("ftype", 0));
        tile(R.string.workorder_management, WorkerOrderActivity.class);
        tile(R.string.daily_report, ReportActivity.class);
        tile(R.string.movement_plan, MovementActivity.class);
        tile(R.string.information_baodan, DeclarationFormActivity.class);
        tile(R.string.sign_name, SignatureActivity.class);
        tile(R.string.renyuandangan, RenYuanDangAnActivity.class);
        tile(R.string.tongjiguanli, TongJiActivity.class);
        // The two location tiles ask for the permission first; once it is granted, each opens its own screen.
        Ui.tapRow(main, main.getString(R.string.around_the_customer));
        grantLocation();
        // Position 0 of ShowFragmentActivity is the nearby-customer page. The default -1 would
        // reveal a missing extra.
        assertEquals(0, Ui.next(main, ShowFragmentActivity.class).getIntExtra("position", -1));
        Ui.tapRow(main, main.getString(R.string.attendance_sign_in));
        grantLocation();
        Ui.next(main, SignActivity.class);

        // The toolbar's more icon opens the messages screen.
        Ui.tap(main.ivToolMore);
        Ui.next(main, MessagesActivity.class);
    }

    private void grantLocation() {
        // Reads the request code of the permission request the tile just made, so the answer
        // reaches that branch of onRequestPermissionsResult.
        int request = shadowOf(main).getLastRequestedPermission().requestCode;
        // Granting at application level first means permission checks made while handling the
        // result pass too.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        main.onRequestPermissionsResult(request, LOCATION, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Denied again at once, so the next location tile asks anew and has a request of its own
        // to answer.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
    }

    @Test
    public void theVersionCheckKeepsTheOnlineVersion() {
        // The version check runs by itself once MainActivity starts; the test waits for the entity
        // it stores.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return AppPreference.getNewVersionEntity() != null;
            }
        });
        assertEquals("1.0.0", AppPreference.getNewVersionEntity().getVersionName());
        // The installed version is the online one, so no update is offered.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // Only progress dialogs may have been shown; any other kind fails the test.
            assertTrue(shown instanceof ProgressDialog);
        }
    }

    @Test
    public void theProductsTabBrowsesCategoriesAndOpensSearch() {
        View products = tab(1, FragmentProductList.class);
        // The products tab hides the activity's toolbar.
        assertEquals(View.GONE, main.toolbar.getVisibility());
        shown(products, "多参数监护仪");
        // The tab asks for the first category twice; a late answer would replace the one tapped next.
        Backend.waitRequests();
        // Tapping another category replaces the list: its product appears, and the first
        // category's product disappears.
        Ui.tap(shown(products, "影像设备"));
        shown(products, "数字化X射线摄影系统");
        gone(products, "多参数监护仪");
        Ui.tap(products.findViewById(R.id.search));
        Ui.next(main, ZZSearchActivity.class);
    }

    @Test
    public void theCustomersTabListsSearchesAddsEditsAndOpensContacts() {
        View customers = tab(2, FragmentCustomerList.class);
        View row = Ui.row(main, "深圳市南山区人民医院");
        // The row's item area opens the customer's info screen with the code. ll_editing opens the
        // edit screen with the fid as a string. The tab's search opens the customer chooser with
        // from 1.
        Ui.tap(row.findViewById(R.id.item));
        assertEquals("KH00201", Ui.next(main, HospitalInfoActivity.class).getStringExtra("fcode"));
        Ui.tap(row.findViewById(R.id.ll_editing));
        assertEquals("201", Ui.next(main, UpdateCustomerActivity.class).getStringExtra("fid"));
        Ui.tap(customers.findViewById(R.id.search));
        assertEquals(1, Ui.next(main, ChooseCustomerActivity.class).getIntExtra("from", 0));
        Ui.tap(customers.findViewById(R.id.addCustomer));
        Ui.next(main, AddCustomerActivity.class);
        // Another's customer that is not shared with me shows greyed and opens nothing.
        shadowOf(main).clearNextStartedActivities();
        Ui.tap(Ui.row(main, "杭州市西湖区中医院").findViewById(R.id.item));
        assertEquals("请联系客服共享", ShadowToast.getTextOfLatestToast());
        // The queue of started activities was cleared before this tap, so null proves the tap
        // launched nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theMyTabShowsMyFiguresAndTheirPagesChangesMyAvatarOpensItsPagesAndLogsOut() throws IOException {
        // Camera and storage are granted up front, so the avatar tap is not held up by a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.forgetFileRoots();
        View my = tab(3, MyFragment.class);
        assertEquals("张伟", text(my, R.id.tv_name));
        assertEquals("华南销售部", text(my, R.id.tv_department));
        // The expected figures come from the same API the tab uses. Waiting for the first name
        // means the tab has rendered them.
        List<SelfBean> figures = APIClient.getInstance().getApiService().appGetMyselfShow().blockingFirst().getResult();
        shown(my, figures.get(0).fname);
        // Row i pairs the label and value views of figure i, and only the first three figures are
        // checked.
        int[][] shownAt = {{R.id.typeName1, R.id.tv_overhaul_count}, {R.id.typeName2, R.id.tv_repair_count},
                {R.id.typeName3, R.id.tv_install_count}};
        for (int i = 0; i < 3; i++) {
            assertEquals(figures.get(i).fname, text(my, shownAt[i][0]));
            assertEquals(figures.get(i).fvalue, text(my, shownAt[i][1]));
        }
        Ui.tap(my.findViewById(R.id.typeName2));
        // The second figure's label opens a web page. Its furl is fetched for real and must
        // contain a seeded equipment code.
        String repairs = Ui.next(main, H5WebViewActivity.class).getStringExtra("furl");
        // The \A delimiter makes next return the whole stream at once; try-with-resources closes
        // it.
        try (Scanner page = new Scanner(new URL(repairs).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("PM8-2306-0042"));
        }

        Ui.tap(my.findViewById(R.id.iv_avatar));
        Ui.answerPicker(main, Ui.image("face"));
        Ui.waitForToast("头像修改成功");
        // The new avatar URL points at the local backend. A fresh login returns the same URL, so
        // the backend kept it, not only AppContext.
        assertTrue(AppContext.getInstance().getUser_2().getAvatar().startsWith("http://127.0.0.1"));
        assertEquals(AppContext.getInstance().getUser_2().getAvatar(), Backend.login("13800000001", "xj123456").getResult().getAvatar());

        // Each pair is a view id on the tab and the screen its tap must start. The unchecked cast
        // relies on every second entry being an Activity class.
        Object[][] pages = {{R.id.ll_about, AboutActivity.class}, {R.id.ll_reset_pwd, ResetPwdActivity.class},
                {R.id.ll_my_msg, MessagesActivity.class}, {R.id.setting_iv, SettingAvtivity.class},
                {R.id.ll_overhaul_record, CheckActivity.class}, {R.id.qrcode_iv, MyQRcodeActivity.class},
                {R.id.ll_my_sign, SignatureActivity.class}};
        for (Object[] page : pages) {
            Ui.tap(my.findViewById((Integer) page[0]));
            Ui.next(main, (Class<? extends android.app.Activity>) page[1]);
        }

        Ui.tap(my.findViewById(R.id.tv_logout));
        // Logout asks for confirmation. After the positive button the login screen starts,
        // MainActivity finishes and the cached user is cleared.
        Ui.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Ui.next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(AppContext.getInstance().getUser_2());
    }
}
