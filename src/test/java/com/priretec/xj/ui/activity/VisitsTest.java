/*
 * Exercises the visit screens under Robolectric with a geocoding shadow: recording a visit from
 * the current location, refusing one without a customer, a day's list with its map pins and route
 * line, deleting and editing, read-only viewing of another user's visit, and the month calendar.
 * Each test logs in as the same user first. What was saved is checked straight through the API
 * with day and stored, not through the screens. Screens hand off by Intent: a test reads the
 * Intent started, builds the next activity from it and returns results with Ui.answer.
 */
package com.priretec.xj.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.necer.calendar.MonthCalendar;
import com.priretec.xj.R;
import com.priretec.xj.bean.MyMovementListDBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Geocoding;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.workorder.ChooseCustomerActivity;

import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Visits: recording one where I am, a day's visits as a list and on the map, editing, my month. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Geocoding.class)
public class VisitsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    private static List<MyMovementListDBean> day(String userCode, String date) {
        // blockingFirst waits for the backend's first answer and returns that day's visits.
        return APIClient.getInstance().getApiService().getMovementListD(userCode, date).blockingFirst().getResult();
    }

    /**
     * Matches on the note alone and returns the first hit, or null if none, which the delete test
     * relies on.
     */
    private static MyMovementListDBean stored(String userCode, String date, String note) {
        for (MyMovementListDBean v : day(userCode, date)) {
            if (note.equals(v.getUser_record())) {
                return v;
            }
        }
        return null;
    }

    /** A day's visits on their list and map, as the month screen opens them. */
    private static MovementListMapActivity openDay(String userCode, String date) {
        // The extras are the date, the user code and that day's visits fetched beforehand, the
        // same three the month screen passes in its Intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovementListMapActivity.class).putExtra("time", date)
                .putExtra("code", userCode).putParcelableArrayListExtra("myMovementListDBeans", new ArrayList<>(day(userCode, date)));
        return Robolectric.buildActivity(MovementListMapActivity.class, intent).setup().get();
    }

    private static BaiduMap map(Activity screen) {
        return ((MapView) screen.findViewById(R.id.bmapView)).getMap();
    }

    /**
     * Keeps only pins; the route Polyline and any other overlay are left out, so the count equals
     * the visits shown.
     */
    private static List<Marker> markers(Activity screen) {
        List<Marker> markers = new ArrayList<>();
        for (Overlay o : map(screen).getOverlays()) {
            if (o instanceof Marker) {
                markers.add((Marker) o);
            }
        }
        return markers;
    }

    @Test
    public void recordsAVisitWhereIAmWithCustomerContactsTimeAndNote() {
        // The permission is granted before the location is set, so the map screen may read the
        // last known fix on open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.533015);
        here.setLongitude(113.929912);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // The address checked below is the first four parts joined with the tapped place's name.
        Geocoding.places("广东省", "深圳市", "南山区", "桃园路", "南山医院门诊楼", "南山书城");

        AddMovementMapTActivity m = Robolectric.buildActivity(AddMovementMapTActivity.class).setup().get();
        Ui.tapRow(m, "南山书城");
        // The map's location data is centred on the fix set above.
        assertEquals(22.533015, map(m).getLocationData().latitude, 1e-6);
        Ui.tap(m.tvToolRight);
        Intent request = Ui.next(m, AddMovementTextActivity.class);
        AddMovementTextActivity t = Robolectric.buildActivity(AddMovementTextActivity.class, request).setup().get();
        assertEquals("广东省深圳市南山区桃园路南山书城", t.tvLocationDesc.getText().toString());

        Ui.tap(t.llMovementName);
        Intent pick = Ui.next(t, ChooseCustomerActivity.class);
        ChooseCustomerActivity customers = Robolectric.buildActivity(ChooseCustomerActivity.class, pick).setup().get();
        Ui.tapRow(customers, "深圳市南山区人民医院");
        // Returns the chooser's result to the text screen for the pick Intent that opened it.
        Ui.answer(t, pick, customers);
        Ui.tap(t.llLinkmanName);
        pick = Ui.next(t, AddMovementHospitalInfoActivity.class);
        AddMovementHospitalInfoActivity contacts = Robolectric.buildActivity(AddMovementHospitalInfoActivity.class, pick).setup().get();
        Ui.tapRow(contacts, "黄丽");
        Ui.tap(contacts.tvToolRight);
        Ui.answer(t, pick, contacts);
        View linkman = Ui.row(t, "黄丽");
        assertEquals("黄丽", ((TextView) linkman.findViewById(R.id.tv_linkman_name)).getText().toString());
        assertEquals("13902000002", ((TextView) linkman.findViewById(R.id.tv_linkman_pon)).getText().toString());
        // Joda's LocalDate prints yyyy-MM-dd, the same form the API's date takes.
        String yesterday = LocalDate.now().minusDays(1).toString();
        Ui.pick(t.llMovementTime, yesterday);

        Ui.tap(t.tvToolRight);
        Ui.waitLoaded();
        // The first save is refused because the note is still empty.
        assertEquals("请填写行动内容", ShadowToast.getTextOfLatestToast());
        t.etMovmentAction.setText("送新品资料，约下周演示");
        Ui.tap(t.tvToolRight);
        Ui.waitFinishing(t);
        // The text screen's result goes back to the map screen, which then finishes too.
        Ui.answer(m, request, t);
        assertTrue(m.isFinishing());

        // Looked up under the logged-in user's code for the chosen day.
        MyMovementListDBean v = stored("XS001", yesterday, "送新品资料，约下周演示");
        assertEquals("深圳市南山区人民医院", v.getFname());
        assertEquals("广东省深圳市南山区桃园路南山书城", v.getFlocation());
        // The longitude is stored as text exactly as located.
        assertEquals("113.929912", v.getFxway());
        assertEquals(1, v.getPsersonList().size());
        assertEquals("13902000002", v.getPsersonList().get(0).getFcontactWay());
    }

    @Test
    public void aVisitWithoutCustomerShowsTheMessage() {
        // The extras give the location directly, so the map screen is skipped.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddMovementTextActivity.class).putExtra("type", 1)
                .putExtra("fxway", "113.929912").putExtra("fyway", "22.533015").putExtra("address", "桃园路");
        AddMovementTextActivity t = Robolectric.buildActivity(AddMovementTextActivity.class, intent).setup().get();
        t.etMovmentAction.setText("路过");
        Ui.tap(t.llLinkmanName);
        // Contacts cannot be picked before a customer is chosen.
        assertEquals("请先选择客户！", ShadowToast.getTextOfLatestToast());
        Ui.tap(t.tvToolRight);
        Ui.waitLoaded();
        // Even with a note, saving is refused while no customer is chosen.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
    }

    @Test
    public void listsADaysVisitsPutsThemOnTheMapAndDeletesMine() {
        MovementListMapActivity d = openDay("XS001", "2025-06-12");
        View row = Ui.row(d, "与经销商洽谈季度订货");
        assertNotNull(Ui.find(row, "广东省广州市天河区体育西路103号"));
        assertEquals(View.VISIBLE, d.ivToolMore.getVisibility());
        // Two visits give two pins, and the route line is the last overlay added.
        assertEquals(2, markers(d).size());
        assertTrue(map(d).getOverlays().get(map(d).getOverlays().size() - 1) instanceof Polyline);

        Ui.tap(row.findViewById(R.id.bt_delete));
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Deleting goes through a confirmation popup; only its confirm button removes the visit.
        Ui.tap(confirm.getContentView().findViewById(R.id.popup_confirm));
        // Waits until the list shrinks to one row before checking the backend.
        Ui.waitForCount((RecyclerView) d.findViewById(R.id.rv_order_center), 1);
        assertNull(stored("XS001", "2025-06-12", "与经销商洽谈季度订货"));
        // The pins are redrawn after the list, so the test waits until one remains.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return markers(d).size() == 1;
            }
        });
    }

    @Test
    public void editsAVisitOfMine() {
        MovementListMapActivity d = openDay("XS001", "2025-06-12");
        Ui.tapRow(d, "拜访设备科，了解超声设备更新计划");
        AddMovementTextActivity t = Ui.open(d, AddMovementTextActivity.class);
        assertEquals("深圳市南山区人民医院", t.tvMovementName.getText().toString());
        assertNotNull(Ui.find(Ui.row(t, "陈建国"), "13902000001"));
        t.etMovmentAction.setText("拜访设备科，确认超声设备更新预算");
        Ui.tap(t.tvToolRight);
        Ui.waitFinishing(t);
        assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
        Ui.row(d, "拜访设备科，确认超声设备更新预算");
        assertNotNull(stored("XS001", "2025-06-12", "拜访设备科，确认超声设备更新预算"));
    }

    @Test
    public void anotherUsersVisitOpensReadOnly() {
        // Another user's day: the more button and every delete button are hidden.
        MovementListMapActivity d = openDay("XS002", "2025-06-12");
        View row = Ui.row(d, "回访检验科耗材使用情况");
        assertEquals(View.GONE, d.ivToolMore.getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.bt_delete).getVisibility());
        // Tapping a pin opens the visit's details just as tapping its row does.
        map(d).clickMarker(markers(d).get(0));
        AddMovementTextActivity t = Ui.open(d, AddMovementTextActivity.class);
        assertEquals("轨迹详情", t.tvToolTitle.getText().toString());
        assertEquals(View.GONE, t.tvToolRight.getVisibility());
        assertFalse(t.etMovmentAction.isEnabled());
        assertEquals("回访检验科耗材使用情况", t.etMovmentAction.getText().toString());
    }

    /** The calendar alone is 300dp high: a phone's height leaves room for the day's list below it. */
    @Test
    @Config(qualifiers = "h800dp")
    public void myMonthMarksTheDaysWithVisitsAndListsTheChosenDays() {
        String today = LocalDate.now().toString();
        // Today's visit is added before the screen opens, so today's list and calendar dot include
        // it.
        APIClient.getInstance().getApiService().addMovement("现场培训", "KH00202", today, "113.328143", "23.136741",
                "广州市天河区体育西路103号", "303").blockingFirst();
        MovementActivity a = Robolectric.buildActivity(MovementActivity.class).setup().get();
        assertNotNull(Ui.find(Ui.row(a, "现场培训"), "广州市天河区体育西路103号"));
        final MonthCalendar calendar = a.findViewById(R.id.monthCalendar);
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // The painter's point list holds the dates that have visits.
                return calendar.getCalendarPainter().getPointList().contains(LocalDate.now());
            }
        });

        Ui.tap(a.findViewById(R.id.ll_movment_list));
        Intent day = Ui.next(a, MovementListMapActivity.class);
        assertEquals(today, day.getStringExtra("time"));
        // The Intent carries only the chosen day's visits, here the one added above.
        assertEquals(1, day.getParcelableArrayListExtra("myMovementListDBeans").size());
    }
}
