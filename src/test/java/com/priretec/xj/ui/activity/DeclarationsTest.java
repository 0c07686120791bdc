/*
 * Drives the declaration screens through Robolectric against the test backend. Each test logs in
 * as the same account in setUp, then builds DeclarationFormActivity or a screen it starts, and
 * works it through the Ui helpers. Results are checked by reading the store back through
 * ApiService, so each assertion compares what the screens did with what the backend kept. declare
 * seeds forms straight through the API before a screen is built. Pickers are not launched for
 * real: pickIn builds the requested activity from the intent the caller started and hands its
 * answer back.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.priretec.xj.R;
import com.priretec.xj.bean.DeclarationFormBean;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.ApiService;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Declarations (报单): creating one, my list with its filter, editing, discarding, turning into an order; subordinates'. */
@RunWith(RobolectricTestRunner.class)
public class DeclarationsTest {

    /**
     * Set in setUp only after Backend.start and logIn. The helpers below use it to seed and read
     * the store directly, bypassing the screens.
     */
    private ApiService api;

    @Before
    public void setUp() {
        Backend.start();
        Backend.logIn("13800000001", "xj123456");
        Ui.allowPictures();
        api = APIClient.getInstance().getApiService();
    }

    /** Opens the picker the caller started last, taps the row with this text there and hands its answer back. */
    private static void pickIn(Activity caller, Class<? extends Activity> picker, String row) {
        // Building the picker from the very intent the caller started keeps its extras. Passing
        // that request to Ui.answer lets the result be matched to the call that asked for it.
        Intent request = Ui.next(caller, picker);
        Activity screen = Robolectric.buildActivity(picker, request).setup().get();
        Ui.tapRow(screen, row);
        Ui.answer(caller, request, screen);
    }

    private List<DeclarationFormBean> mine() {
        // Asks for page 1 with 20 rows and empty filters, so only the first 20 forms are seen;
        // blockingFirst waits for the first emission. The tests take index 0 as the form created
        // last.
        return api.getDeclarationFormList("", "", "", 1, 20, "").blockingFirst().getResult().getList();
    }

    private DeclarationFormBean stored(int fid) {
        // The detail call takes the fid as a string, hence the concatenation. It returns the form
        // with its detail lines, images and edit history.
        return api.getDeclarationFormDetail("" + fid).blockingFirst().getResult();
    }

    private void declare(String equipmentNo, String state) {
        // One line of count 1 for the given equipment number, sent as a JSON array string. state
        // passes through unchanged: "5" in the filter test, "1" in the conversion test.
        api.createDeclarationForm("KH00201", "深圳市南山区人民医院", "2025-09-01", "", "", "陈建国", "13902000001",
                "[{\"fcount\":\"1\",\"fequipmentNo\":\"" + equipmentNo + "\"}]", state, "", "").blockingFirst();
    }

    /** The product line of the edit screen that shows this text, once it does. */
    private static View line(final DeclarationFormEditActivity e, final String text) {
        // The edit screen fills llOrderList only after its request answers, so the lookup waits
        // until the text appears.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                return Ui.find(e.llOrderList, text) != null;
            }
        });
        View v = Ui.find(e.llOrderList, text);
        // Ui.find may return a nested view; climbing until the direct child of llOrderList gives
        // the whole product line, whose own buttons such as tv_increase or tv_del can then be
        // found.
        while (v.getParent() != e.llOrderList) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps the item with this text in the list dialog showing last. */
    private static void choose(String text) {
        // The latest dialog is cast to AlertDialog without a check, so a list dialog must be the
        // one showing. performItemClick gets the adapter's view for the row so the dialog's item
        // listener runs as on a real tap.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (text.equals(items.getAdapter().getItem(i).toString())) {
                items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
                return;
            }
        }
        // Reached only when no item's toString equals the text, so the test fails rather than
        // tapping nothing.
        throw new AssertionError("no item " + text);
    }

    private static void waitGone(final Activity activity, final String text) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // Searches the whole decor view, so the text anywhere on screen keeps the wait
                // going; used to tell that a list reload has dropped rows.
                return Ui.find(activity.getWindow().getDecorView(), text) == null;
            }
        });
    }

    @Test
    public void createsADeclarationWhichMyListThenShows() {
        DeclarationFormActivity forms = Robolectric.buildActivity(DeclarationFormActivity.class).setup().get();
        // Waiting for a seeded row lets the list's first load finish before the create screen is
        // opened from its toolbar.
        Ui.row(forms, "多参数监护仪");
        Ui.tap(forms.ivToolMore);
        DeclarationFormCreateActivity c = Ui.open(forms, DeclarationFormCreateActivity.class);
        // Two empty submits check the order of validation: the end customer is demanded first,
        // then at least one product.
        Ui.tap(c.findViewById(R.id.tv_submit));
        assertEquals("请选择终端客户", ShadowToast.getTextOfLatestToast());
        Ui.tap(c.findViewById(R.id.ll_custom));
        pickIn(c, ChooseOrderCustomerActivity.class, "深圳市南山区人民医院");
        Ui.tap(c.findViewById(R.id.tv_submit));
        assertEquals("请至少选择一个商品", ShadowToast.getTextOfLatestToast());

        Ui.tap(c.findViewById(R.id.ll_choose_dealer));
        pickIn(c, ChooseOrderCustomerActivity.class, "广州康达医疗器械有限公司");
        Ui.tap(c.findViewById(R.id.iv_add));
        pickIn(c, ShowFragmentActivity.class, "中央监护系统");
        // One tap raises the new line's count from 1 to 2, which the stored detail line later
        // shows as "2".
        Ui.tap(c.llGoodsList.findViewById(R.id.tv_increase));
        RecyclerView photos = c.ryAddPic;
        // Slot 0 of the photo list adds a picture; the stored form must end with exactly one
        // image.
        Ui.tap(photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_pic));
        Ui.answerPicker(c, Ui.image("form"));
        c.etRemark.setText("三季度采购");
        Ui.tap(c.findViewById(R.id.tv_submit));
        Ui.waitFinishing(c);

        // The list built before creation must show the new row once the create screen has
        // finished.
        assertNotNull(Ui.find(Ui.row(forms, "中央监护系统"), "进行中"));
        DeclarationFormBean d = stored(mine().get(0).getFid());
        assertEquals("深圳市南山区人民医院", d.getFendCustomerName());
        // The dealer code and contact were never typed, so they can only have come from the
        // entries picked above.
        assertEquals("KH00202", d.getFfranchiserCode());
        assertEquals("张伟", d.getFcontact());
        assertEquals("三季度采购", d.getFreserv3());
        assertEquals("E1002", d.getDeclarationDetailList().get(0).getFreserv1());
        assertEquals("2", d.getDeclarationDetailList().get(0).getFcount());
        assertEquals(1, d.getImgList().size());
    }

    @Test
    public void filtersMyDeclarationsByStateAndEditsOne() {
        // Seeded in state "5", which the 预报单 filter then shows while hiding the unfiltered row
        // waited for next.
        declare("E3001", "5");
        DeclarationFormActivity forms = Robolectric.buildActivity(DeclarationFormActivity.class).setup().get();
        Ui.row(forms, "多参数监护仪");
        Ui.tap(forms.findViewById(R.id.fl_filter));
        Ui.pick("预报单");
        Ui.pick("确定");
        // Waiting for the first row to vanish shows the filtered list has replaced the unfiltered
        // one.
        waitGone(forms, "多参数监护仪");
        Ui.tapRow(forms, "全自动生化分析仪");

        DeclarationFormEditActivity e = Ui.open(forms, DeclarationFormEditActivity.class);
        // Raises this line's count from 1 to 2 before the state is changed to 完成 and the toolbar's
        // right button saves.
        Ui.tap(line(e, "全自动生化分析仪BS-800").findViewById(R.id.tv_increase));
        Ui.tap(e.llState);
        choose("完成");
        Ui.tap(e.tvToolRight);
        Ui.waitFinishing(e);

        // Saved as 完成, the row drops out of the 预报单 list, so the filter stays applied on return.
        waitGone(forms, "全自动生化分析仪");
        DeclarationFormBean d = stored(mine().get(0).getFid());
        // freserv4 of 2 is what the store keeps after the change to 完成. The latest history entry
        // records the move from 预报单 to 完成.
        assertEquals(2, d.getFreserv4());
        assertEquals("2", d.getDeclarationDetailList().get(0).getFcount());
        List<DeclarationFormBean.DeclarationEditHistory> history = d.getDeclarationHistoryList();
        assertTrue(history.get(history.size() - 1).getFcontent().contains("状态由预报单改为完成"));
    }

    @Test
    public void turnsOneDeclarationIntoAnOrderAndDiscardsAnother() {
        declare("E3002", "1");
        declare("E4001", "1");
        // mine lists the newest first, so index 0 is the form declared second (E4001) and index 1
        // the one declared first (E3002).
        int discarded = mine().get(0).getFid(), converted = mine().get(1).getFid();
        DeclarationFormActivity forms = Robolectric.buildActivity(DeclarationFormActivity.class).setup().get();
        // tv_order on the row converts that form; its last history entry then records the
        // conversion to an order number beginning with DD.
        Ui.tap(Ui.row(forms, "血细胞分析仪").findViewById(R.id.tv_order));
        Ui.waitForToast("转单成功");
        List<DeclarationFormBean.DeclarationEditHistory> history = stored(converted).getDeclarationHistoryList();
        assertTrue(history.get(history.size() - 1).getFcontent().startsWith("张伟将报单转为订单DD"));

        Ui.tap(Ui.row(forms, "一次性心电电极").findViewById(R.id.fl_edit));
        // fl_edit on this row asks for confirmation, and the positive button discards the form.
        Ui.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitGone(forms, "一次性心电电极");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The discarded form stays in the store with freserv4 of 3 rather than being removed.
        assertEquals(3, stored(discarded).getFreserv4());
    }

    @Test
    public void opensASubordinatesDeclarationReadOnly() {
        DeclarationFormActivity forms = Robolectric.buildActivity(DeclarationFormActivity.class).setup().get();
        // Page 1 of the view pager lists subordinates; tapping one opens ShowFragmentActivity
        // titled with that person's declarations.
        forms.viewPager.setCurrentItem(1);
        Ui.tapRow(forms, "李娜");
        ShowFragmentActivity hers = Ui.open(forms, ShowFragmentActivity.class);
        assertEquals("李娜的报单", hers.tvToolTitle.getText().toString());
        View row = Ui.row(hers, "杭州市西湖区中医院");
        // Rows of another person's forms hide the convert button.
        assertEquals(View.GONE, row.findViewById(R.id.tv_order).getVisibility());
        Ui.tapRow(hers, "杭州市西湖区中医院");

        DeclarationFormEditActivity e = Ui.open(hers, DeclarationFormEditActivity.class);
        // Opened from a subordinate's list, the edit screen is read-only: lines hide delete, the
        // toolbar's right text is empty and the add button is gone, while the state still shows.
        assertEquals(View.GONE, line(e, "血氧探头SPO2-A1").findViewById(R.id.tv_del).getVisibility());
        assertEquals("预报单", e.tvState.getText().toString());
        assertEquals("", e.tvToolRight.getText().toString());
        assertEquals(View.GONE, e.ivAdd.getVisibility());
    }
}
