/*
 * Covers signing in to the day's attendance slots and listing past sign-ins, with the device's
 * position faked through Robolectric. setUp grants location permissions, and placeDevice stores a
 * GPS fix as the LocationManager's last known one while the Geocoding shadow is handed place
 * names. A tap on a slot then signs in, and the backend keeps it, so a second SignActivity also
 * shows it as signed. With no fix, a tap only toasts and the backend's slot stays unchecked.
 * CheckActivity lists sign-ins newest first, ten to a page, and a pull-up adds older ones.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.priretec.xj.R;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Geocoding;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.view.SignInView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance: SignActivity signs in to the day's slots, CheckActivity lists the sign-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Geocoding.class)
public class AttendanceTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        // Both fine and coarse location are granted before any screen is built, so the location
        // lookups the sign screen makes are not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Puts the device at this place, as its GPS would, where the geocoder names 深圳湾科技生态园 first. */
    private static void placeDevice(double latitude, double longitude) {
        Geocoding.places("广东省", "深圳市", "南山区", "科苑南路", "深圳湾科技生态园", "深圳湾体育中心");
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(8);
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // Storing the fix on the shadow makes getLastKnownLocation for the GPS provider return it
        // to the code under test.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    private static String state(SignInView slot) {
        // The slot's second child is its state label (未签到 or 已签到); the cast breaks if that child
        // stops being a TextView.
        return ((android.widget.TextView) slot.getChildAt(1)).getText().toString();
    }


    @Test
    public void signsInToASlotWithTheDevicesPosition() {
        placeDevice(22.5431, 113.9345);
        SignActivity s = Robolectric.buildActivity(SignActivity.class).setup().get();
        // The slot labels come from the backend, so they are read only after loading ends.
        Ui.waitLoaded();
        assertNotNull(Ui.find(s.sign1, "午间 13:30"));
        assertEquals("未签到", state(s.sign1));
        Ui.tap(s.sign1);
        Ui.waitForToast("签到成功");
        assertEquals("已签到", state(s.sign1));

        // A new screen reads the slots from the backend again, so 已签到 here shows the sign-in was
        // stored, not only redrawn.
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        Ui.waitLoaded();
        assertEquals("已签到", state(again.sign1));
    }

    @Test
    public void refusesToSignInBeforeAPositionHasArrived() {
        // On a device with no fix, the location SDK's answer is an error result, which is no position.
        SignActivity shown = Robolectric.buildActivity(SignActivity.class).setup().get();
        // Lets the screen's requests finish, so the click meets loaded slots but still no
        // position.
        Backend.waitRequests();
        shown.sign2.performClick();
        assertEquals("定位中，请稍后", ShadowToast.getTextOfLatestToast());

        // create() runs only onCreate, so the click comes before the screen starts or asks for a
        // position.
        SignActivity s = Robolectric.buildActivity(SignActivity.class).create().get();
        // Created only, so no position has been asked for; the screen isn't shown yet.
        s.sign2.performClick();
        assertEquals("定位中，请稍后", ShadowToast.getTextOfLatestToast());
        // Reading the backend directly: the third slot's siteIsCheck is still 0, so neither
        // refused click stored a sign-in.
        assertEquals(0, APIClient.getInstance().getApiService().timeForSite().blockingFirst().getResult().get(2).siteIsCheck);
    }

    @Test
    public void listsMySignInsPageByPageWithTheNewestFirst() {
        placeDevice(22.5431, 113.9345);
        SignActivity s = Robolectric.buildActivity(SignActivity.class).setup().get();
        Ui.tap(s.sign0);
        Ui.waitForToast("签到成功");

        CheckActivity c = Robolectric.buildActivity(CheckActivity.class).setup().get();
        RecyclerView list = c.findViewById(R.id.recyclerView);
        // The newest row is found by today's date in yyyy-MM-dd form, i.e. the sign-in just made
        // on sign0, named by the first geocoded place.
        View newest = Ui.row(c, new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        assertNotNull(Ui.find(newest, "深圳湾科技生态园"));
        // The first page holds exactly ten items, one page's worth.
        assertEquals(10, list.getAdapter().getItemCount());
        // Pulling up the refresh layout asks for the next page, and the row lookup below waits for
        // an older sign-in to show.
        Ui.pullUp((ViewGroup) c.findViewById(R.id.refresh_layout), list);
        Ui.row(c, "2025-06-03");
        int count = list.getAdapter().getItemCount();
        assertTrue(count > 10);
        list.scrollToPosition(count - 1);
        // scrollToPosition only requests a layout; idling the main looper runs it, so
        // findViewByPosition returns the last row instead of null.
        shadowOf(Looper.getMainLooper()).idle();
        View oldest = list.getLayoutManager().findViewByPosition(count - 1);
        assertNotNull(Ui.find(oldest, "2025-06-03"));
        assertNotNull(Ui.find(oldest, "08:52:10"));
        assertNotNull(Ui.find(oldest, "深圳市南山区桃园路89号"));
    }
}
