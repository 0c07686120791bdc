/*
 * Covers ReportActivity's two tabs of reports, the filter each tab opens in ChooseActivity, and
 * the detail screen ReportInfoActivity. waitShown polls the whole window until a text appears or
 * disappears. filter opens ChooseActivity from the tab shown, applies a Setting to it, confirms it
 * and hands its result back to ReportActivity. The tests check that a filter changes only its own
 * tab's list. They also check that only the user's own report can be edited and saved.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.priretec.xj.bean.ChildReportInfo;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Daily reports: ReportActivity's two lists (FragmentReportList), their filter ChooseActivity, and ReportInfoActivity. */
@RunWith(RobolectricTestRunner.class)
public class DailyReportsTest {

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    /** Waits until the screen shows (true) or no longer shows (false) this text. */
    private static void waitShown(final Activity a, final String text, final boolean shown) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // Compares the text's presence with shown, so the same poll waits for text to
                // appear or to vanish.
                return (Ui.find(a.getWindow().getDecorView(), text) != null) == shown;
            }
        });
    }

    /** Opens the filter from the tab shown, lets it be set, and hands its choice back. */
    private static void filter(ReportActivity a, Setting setting) {
        Ui.tap(a.btn_chooce);
        Intent request = Ui.next(a, ChooseActivity.class);
        // The filter is built from the very intent ReportActivity started, so it sees whatever
        // that intent carries.
        ChooseActivity c = Robolectric.buildActivity(ChooseActivity.class, request).setup().get();
        setting.set(c);
        Ui.tap(c.sure);
        // Ui.answer returns the filter's result to ReportActivity as the answer to request, and
        // the list then reloads with it.
        Ui.answer(a, request, c);
    }

    private interface Setting {
        void set(ChooseActivity c);
    }

    @Test
    public void listsMineAndMySubordinatesReportsFilteredByTypeAndName() {
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        waitShown(a, "张伟的日报", true);
        waitShown(a, "王强的日报", true);
        filter(a, new Setting() {
            @Override
            public void set(ChooseActivity c) {
                // On the first tab the filter's name search is hidden (INVISIBLE).
                assertEquals(View.INVISIBLE, c.search_ll.getVisibility());
                Ui.tap(c.radioWeek);
            }
        });
        waitShown(a, "张伟的日报", false);
        waitShown(a, "张伟的周报", true);
        // After the week filter, 张伟's daily report gives way to the weekly one while 王强的日报 still
        // shows, so the filter only changed the list on its own tab.
        assertTrue(Ui.find(a.getWindow().getDecorView(), "王强的日报") != null);

        // The second tab's filter opens with week already checked, and a name is added to it.
        a.viewpager.setCurrentItem(1);
        filter(a, new Setting() {
            @Override
            public void set(ChooseActivity c) {
                assertTrue(c.radioWeek.isChecked());
                c.search_et.setText("李娜");
            }
        });
        waitShown(a, "王强的日报", false);
        waitShown(a, "李娜的周报", true);
        // Both filters apply at once: 李娜's weekly report shows and her daily one doesn't.
        assertTrue(Ui.find(a.getWindow().getDecorView(), "李娜的日报") == null);
    }

    @Test
    public void showsAReportAndSavesAnEditOfMyOwnOnly() {
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // Rows show the content after a 总结: prefix, so the row is found by that full text.
        Ui.tapRow(a, "总结: 康达医疗渠道订单核对报价，约定下周签约。");
        ReportInfoActivity info = Ui.open(a, ReportInfoActivity.class);
        waitShown(info, "康达医疗渠道订单核对报价，约定下周签约。", true);
        assertEquals("日报", info.tvToolTitle.getText().toString());
        assertEquals("2025-06-12", info.tvDate.getText().toString());
        assertEquals("康达医疗渠道订单核对报价，约定下周签约。", info.tvContent.getText().toString());
        assertNotNull(Ui.find(Ui.row(info, "深圳市南山区人民医院"), "陈建国"));
        // A content of one space counts as empty: the save is refused with a toast and the screen
        // stays open.
        info.tvContent.setText(" ");
        Ui.tap(info.tvToolRight);
        assertEquals("请输入报告内容", ShadowToast.getTextOfLatestToast());
        info.tvContent.setText("康达医疗签约时间改为周五。");
        Ui.tap(info.tvToolRight);
        Ui.waitFinishing(info);
        waitShown(a, "总结: 康达医疗签约时间改为周五。", true);
        // Report 702 is read straight from the backend to confirm the edited content was stored in
        // fnote.
        ChildReportInfo stored = APIClient.getInstance().getApiService().getEsComDailyByIdForApp("702").blockingFirst().getResult();
        assertEquals("康达医疗签约时间改为周五。", stored.fnote);

        Ui.tapRow(a, "总结: 南山医院监护仪上门检修，更换血氧延长线。");
        ReportInfoActivity other = Ui.open(a, ReportInfoActivity.class);
        waitShown(other, "南山医院监护仪上门检修，更换血氧延长线。", true);
        assertEquals("王强", other.tvReporter.getText().toString());
        assertEquals("南山医院监护仪上门检修，更换血氧延长线。", other.tvContent.getText().toString());
        // Another person's report opens with its content field disabled, so it can't be edited.
        assertFalse(other.tvContent.isEnabled());
    }
}
