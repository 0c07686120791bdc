/*
 * Writes a weekly report from ReportActivity's editor and checks that it appears first in the
 * screen's own list. The first submit has no report type chosen, so it must be refused with a
 * toast. After the weekly type is picked, the submit closes the editor. The test then polls until
 * item 0 of the list, captured before the editor opened, carries the note.
 */
package com.priretec.xj.ui.activity;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.priretec.xj.R;
import com.priretec.xj.bean.ReportInfo;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Writing a daily report from ReportActivity (ReportFragment in ShowFragmentActivity), which then heads my list. */
@RunWith(RobolectricTestRunner.class)
public class WritingReportsTest {

    private static final String NOTE = "本周拜访三家医院，完成两份报单。";

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
    }

    @Test
    public void aWrittenReportHeadsMyList() {
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // The list is taken from the pager's first page before the editor opens, so the later poll
        // reads the list on the report screen itself.
        final ListView mine = ((ViewGroup) a.viewpager.getChildAt(0)).findViewById(R.id.customer_list);
        Ui.tap(a.ivToolMore);
        ShowFragmentActivity w = Ui.open(a, ShowFragmentActivity.class);
        ((EditText) w.findViewById(R.id.et_content)).setText(NOTE);
        Ui.tap(w.tvToolRight);
        assertEquals("请选择报告类型", ShadowToast.getTextOfLatestToast());
        Ui.tap(w.findViewById(R.id.byWeek));
        Ui.tap(w.tvToolRight);
        Ui.waitFinishing(w);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // The list refresh arrives after the editor closes, so item 0 is polled until its note
        // matches rather than read once.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                ReportInfo first = (ReportInfo) mine.getAdapter().getItem(0);
                return first != null && NOTE.equals(first.fnote);
            }
        });
        // Rendering row 0 through the adapter checks the heading the row shows, not only the data
        // behind it.
        assertNotNull(Ui.find(mine.getAdapter().getView(0, null, mine), "张伟的周报"));
    }
}
