/*
 * Tests the nearby-customer map, reached by starting ShowFragmentActivity with position 0. setUp
 * logs in, grants fine location and plants a last known GPS fix, so the screen can place itself
 * and ask for customers around that point without a device. The test waits for the Baidu map to
 * carry a marker, clicks it, checks the detail panel and signs in at that customer.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.priretec.xj.R;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The nearby-customer map: ShowFragmentActivity at index 0 hosting HomeFragment. */
@RunWith(RobolectricTestRunner.class)
public class NearbyCustomersTest {

    @Before
    public void setUp() {
        Backend.start();
        // Not the account whose sign-ins the attendance tests count: the store lives as long as the test run.
        Backend.logIn("13800000003", "xj888888");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The latitude set here is what the map's location data must show, and the distance
        // 距您1.3公里 is measured from this point.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5402);
        here.setLongitude(113.9345);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    private static List<Marker> markers(BaiduMap map) {
        List<Marker> markers = new ArrayList<>();
        // Other overlay types on the map are skipped.
        for (Overlay o : map.getOverlays()) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    @Test
    public void showsTheCustomersAroundMeAndSignsInAtOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShowFragmentActivity.class).putExtra("position", 0);
        ShowFragmentActivity s = Robolectric.buildActivity(ShowFragmentActivity.class, intent).setup().get();
        final BaiduMap map = ((MapView) s.findViewById(R.id.bmapView)).getMap();
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return !markers(map).isEmpty();
            }
        });
        // Exactly one seeded customer must lie near the fix, and the map's location must match the
        // planted latitude within 1e-6.
        assertEquals(1, markers(map).size());
        assertEquals(22.5402, map.getLocationData().latitude, 1e-6);

        // Clicking the marker loads that customer's details; the wait ends when tv_detail gets
        // text.
        map.clickMarker(markers(map).get(0));
        final TextView detail = s.findViewById(R.id.tv_detail);
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return detail.getText().length() > 0;
            }
        });
        assertEquals("深圳市南山区人民医院", ((TextView) s.findViewById(R.id.tv_location_desc)).getText().toString());
        assertEquals("所属人:张伟     13800000001", detail.getText().toString());
        assertEquals("距您1.3公里", ((TextView) s.findViewById(R.id.tv_distance)).getText().toString());

        Ui.tap(s.findViewById(R.id.iv_sign_in));
        // The sign-in at the selected customer must end with the success toast.
        Ui.waitForToast("签到成功");
    }
}
