/*
 * Robolectric tests of the sales statistics screen, which renders its table as HTML into a
 * WebView. page() polls the WebView's last loadDataWithBaseURL content until it differs from a
 * given earlier page, so each check reads the page produced after the filters changed. filter()
 * opens the filter screen, records the started intent in a one-element array and returns the built
 * filter activity. The test then answers the statistics screen with that intent and the filter
 * screen's result through Ui.answer.
 */
package com.priretec.xj.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.DatePicker;

import com.priretec.xj.R;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sales statistics: TongJiActivity shows what the server computes for the filters of ChooseTongJiActivity. */
@RunWith(RobolectricTestRunner.class)
public class SalesStatisticsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    /** The page the statistics screen shows once it differs from the one before. */
    private static String page(final TongJiActivity t, final String before) {
        // Passing "" waits for any first page. Passing the earlier page waits for a different one,
        // so a reload with identical HTML never satisfies the wait.
        final WebView web = t.findViewById(R.id.web_view);
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                ShadowWebView.LoadDataWithBaseURL data = shadowOf(web).getLastLoadDataWithBaseURL();
                return data != null && !data.data.equals(before);
            }
        });
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    /** Opens the filter screen from the statistics screen. */
    private static ChooseTongJiActivity filter(TongJiActivity t, Intent[] request) {
        Ui.tap(t.findViewById(R.id.btn_chooce));
        // The intent is handed back through request because the caller needs it later to answer
        // the statistics screen.
        request[0] = Ui.next(t, ChooseTongJiActivity.class);
        return Robolectric.buildActivity(ChooseTongJiActivity.class, request[0]).setup().get();
    }

    /** Picks a date in the date picker the view opens, days from today. */
    private static void pickDate(View opener, int daysFromToday) {
        Ui.tap(opener);
        // The DatePicker is taken as the first child of the dialog's custom view and set directly
        // before the positive button accepts it. A negative offset gives a past day; for example,
        // -1 is yesterday.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        DatePicker picker = (DatePicker) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        Ui.tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void showsTheOrdersOfMyTeamForTheChosenProvinceIndustryAndOffice() {
        TongJiActivity t = Robolectric.buildActivity(TongJiActivity.class).setup().get();
        String all = page(t, "");
        // Unfiltered, 张伟 has 3 orders worth 656600.00 out of a total of 4 worth 659600.00, so one
        // order worth 3000.00 belongs to someone else.
        assertTrue(all, all.contains("<tr><td>张伟</td><td>3</td><td>656600.00</td></tr>"));
        assertTrue(all, all.contains("<tr><td>合计</td><td>4</td><td>659600.00</td></tr>"));

        Intent[] request = new Intent[1];
        ChooseTongJiActivity c = filter(t, request);
        Ui.pick(c.provinceTv, "广东省");
        Ui.pick(c.hangYeTv, "医疗卫生");
        Ui.pick(c.keShiTv, "检验科");
        Ui.tap(c.findViewById(R.id.sure));
        Ui.answer(t, request[0], c);
        String chosen = page(t, all);
        // With province, industry and office chosen, one of 张伟's orders remains, worth 580000.00,
        // and it makes up the whole total.
        assertTrue(chosen, chosen.contains("<tr><td>张伟</td><td>1</td><td>580000.00</td></tr>"));
        assertTrue(chosen, chosen.contains("<tr><td>合计</td><td>1</td><td>580000.00</td></tr>"));
    }

    @Test
    public void aRefusedQueryShowsTheScreensErrorText() {
        TongJiActivity t = Robolectric.buildActivity(TongJiActivity.class).setup().get();
        String all = page(t, "");
        Intent[] request = new Intent[1];
        ChooseTongJiActivity c = filter(t, request);
        // A start of today and an end of yesterday give a range that ends before it begins; the
        // page then holds only the screen's error text instead of a table.
        pickDate(c.startTimeTv, 0);
        pickDate(c.endTimeTv, -1);
        Ui.tap(c.findViewById(R.id.sure));
        Ui.answer(t, request[0], c);
        assertEquals("服务器忙，请稍后重试！", page(t, all));
    }
}
