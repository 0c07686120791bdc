/*
 * Tests three picker screens whose results sit in a RecyclerView with id rv_customer: product
 * search, the parts picker and the equipment-name picker. Helpers lay that list out at a fixed
 * tall size so every row is a child, read one TextView per row as a column, and poll with
 * Backend.waitFor until a column matches, because results arrive asynchronously from the backend
 * started in setUp. Typing into the search field is enough to run a search. Picks are checked
 * through the activity's result code and result intent; parts are reduced to "code" + "x" +
 * "count" strings for comparison. No login is done here.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.ComParts;
import com.priretec.xj.bean.Product;
import com.priretec.xj.testing.Backend;
import com.priretec.xj.testing.Ui;
import com.priretec.xj.ui.activity.workorder.ChooseComPartsActivity;
import com.priretec.xj.ui.activity.workorder.ChooseEquimentNameActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Product search, the parts picker and the equipment-name picker against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductsAndPartsTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    /** Lays the list out and answers its rows. */
    private static List<View> rows(RecyclerView list) {
        // Exact 1080 by 20000 bounds make the RecyclerView bind every row rather than a screenful,
        // so getChildCount equals the number of rows shown.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** The texts of one view id in every row. */
    private static List<String> column(Activity activity, int id) {
        List<String> texts = new ArrayList<>();
        for (View row : rows((RecyclerView) activity.findViewById(R.id.rv_customer))) {
            TextView text = row.findViewById(id);
            // A row without this view adds null, e.g. the empty-state row has tv_alert but no
            // product_model, so a column only matches once data rows replace it.
            texts.add(text == null ? null : text.getText().toString());
        }
        return texts;
    }

    private static void waitForColumn(final Activity activity, final int id, final String... texts) {
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                // The comparison is ordered, so the rows must arrive in exactly the listed
                // sequence.
                return column(activity, id).equals(Arrays.asList(texts));
            }
        });
    }

    private static View row(Activity activity, int id, String text) {
        for (View row : rows((RecyclerView) activity.findViewById(R.id.rv_customer))) {
            // Every row scanned must contain the view id, since its text is read without a null
            // check.
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                return row;
            }
        }
        // Thrown instead of returning null so the failure names the missing text.
        throw new AssertionError("no row " + text);
    }

    /** A finger drag over the pull-to-refresh layout, from one height to another, with all rows in view. */
    private static void drag(Activity activity, int fromY, int toY) {
        // Lays the list out first so the drag acts on a refresh layout whose content is in place.
        rows((RecyclerView) activity.findViewById(R.id.rv_customer));
        long now = SystemClock.uptimeMillis();
        // A drag from 900 to 1500 sends down at 900, moves to 1000 and 1500, and up at 1500.
        int[][] moves = {{MotionEvent.ACTION_DOWN, fromY}, {MotionEvent.ACTION_MOVE, fromY + (toY - fromY) / 6},
                {MotionEvent.ACTION_MOVE, toY}, {MotionEvent.ACTION_UP, toY}};
        for (int[] move : moves) {
            // Every event shares one timestamp and x of 100, and goes to the refresh layout rather
            // than the list.
            activity.findViewById(R.id.srl).dispatchTouchEvent(MotionEvent.obtain(now, now, move[0], 100, move[1], 0));
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * All eight products in backend order; an empty search must return exactly these.
     */
    private static final String[] ALL_MODELS = {"型号:PM-8000", "型号:CMS-2000", "型号:DR-6500", "型号:DC-70",
            "型号:BS-800", "型号:BC-5390", "型号:ECG-50", "型号:SPO2-A1"};

    @Test
    public void searchByModelListsTheMatchesAndHandsThePickBack() {
        // As the product picker (FragmentProductList in position 6 or 7) opens it.
        Activity activity = Robolectric.buildActivity(ZZSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZZSearchActivity.class).putExtra("from", 6)).setup().get();
        // The first load with no search text lists the whole catalogue.
        waitForColumn(activity, R.id.product_model, ALL_MODELS);

        type(activity, R.id.search_et, "dc-70");
        waitForColumn(activity, R.id.product_model, "型号:DC-70");
        View row = row(activity, R.id.product_model, "型号:DC-70");
        assertEquals("彩色多普勒超声诊断仪", ((TextView) row.findViewById(R.id.product_name)).getText().toString());
        // The type name and available count are joined by two spaces.
        assertEquals("影像设备  可用量:4", ((TextView) row.findViewById(R.id.productTypeName)).getText().toString());
        Ui.tap(row);

        // Tapping a row finishes with RESULT_OK and the Product under "result".
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Product picked = shadowOf(activity).getResultIntent().getParcelableExtra("result");
        assertEquals("E2002", picked.equipment_no);
    }

    @Test
    public void aSearchWithNoMatchShowsTheBackendsMessageAndAnEmptySearchListsEverything() {
        // As the products tab opens it.
        Activity activity = Robolectric.buildActivity(ZZSearchActivity.class).setup().get();
        waitForColumn(activity, R.id.product_model, ALL_MODELS);

        type(activity, R.id.search_et, "XYZ-0");
        // With no match the list shows one alert row carrying the backend's message.
        waitForColumn(activity, R.id.tv_alert, "暂无数据");

        type(activity, R.id.search_et, "");
        // Clearing the text lists the whole catalogue again.
        waitForColumn(activity, R.id.product_model, ALL_MODELS);
    }

    private static ChooseComPartsActivity openParts(String equipmentNo, ArrayList<ComParts> picked) {
        // As the repair order screens open it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseComPartsActivity.class);
        // Earlier picks are passed only when given, under the same "comPartsList" key the result
        // uses; "partSNo" carries the equipment number.
        if (picked != null) {
            intent.putExtra("comPartsList", picked);
        }
        intent.putExtra("partSNo", equipmentNo);
        return Robolectric.buildActivity(ChooseComPartsActivity.class, intent).setup().get();
    }

    private static void tap(Activity activity, String partsCode, int button) {
        // Rows are found by their code text, which carries the "编码：" prefix; button is addNumber
        // or reduceNumber.
        Ui.tap(row(activity, R.id.partsCode, "编码：" + partsCode).findViewById(button));
    }

    @SuppressWarnings("unchecked")
    private static List<String> handedBack(Activity activity) {
        // The toolbar's right button confirms and finishes the picker with the chosen parts.
        Ui.tap(activity.findViewById(R.id.tv_tool_right));
        // Lets ButterKnife's debouncing click listener turn taps back on, as the app's looper does.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> parts = new ArrayList<>();
        // The result is a serialised ArrayList of ComParts, each reduced to e.g. "P012x2".
        for (ComParts p : (ArrayList<ComParts>) shadowOf(activity).getResultIntent().getSerializableExtra("comPartsList")) {
            parts.add(p.parts_code + "x" + p.parts_count);
        }
        return parts;
    }

    @Test
    public void picksPartsFromTheDevicesBomVersionsAndFromTheSearch() {
        ChooseComPartsActivity activity = openParts("E1001", null);
        // The device's default BOM lists these six parts, and the newest version is shown first.
        waitForColumn(activity, R.id.partsCode, "编码：P001", "编码：P002", "编码：P003", "编码：P004", "编码：P006", "编码：P012");
        assertEquals("V2.0版本", ((TextView) activity.findViewById(R.id.versionTv)).getText().toString());

        Ui.tap(activity.findViewById(R.id.versionTv));
        // The version popup's ListView needs the looper idled to lay out its rows before
        // getChildAt can reach them.
        ListView versions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("V1.0版本", ((TextView) versions.getChildAt(1)).getText().toString());
        Ui.tap(versions.getChildAt(1));
        // The older version adds P005 and P011 to the list.
        waitForColumn(activity, R.id.partsCode, "编码：P001", "编码：P002", "编码：P003", "编码：P004", "编码：P005",
                "编码：P006", "编码：P011", "编码：P012");
        tap(activity, "P005", R.id.addNumber);

        // Searching by name finds P012; the P005 pick made on the version list is kept across the
        // search, so both come back, P012 with two taps.
        type(activity, R.id.et_search_content, "锂电");
        waitForColumn(activity, R.id.partsCode, "编码：P012");
        tap(activity, "P012", R.id.addNumber);
        tap(activity, "P012", R.id.addNumber);

        assertEquals(Arrays.asList("P005x1", "P012x2"), handedBack(activity));
    }

    @Test
    public void aDeviceWithoutBomHasNoVersionAndEarlierPicksKeepTheirCountUntilZero() {
        ChooseComPartsActivity noBom = openParts("E1002", null);
        // A device with no BOM shows the no-version label and a single alert row instead of parts.
        Ui.waitText((TextView) noBom.findViewById(R.id.versionTv), "无版本");
        assertEquals(Arrays.asList("暂无配件信息"), column(noBom, R.id.tv_alert));

        ArrayList<ComParts> earlier = new ArrayList<>();
        earlier.add(new ComParts("P005", "电源模块", "PSU-120", null, 3));
        earlier.add(new ComParts("P007", "X射线球管", "XRT-150", null, 1));
        ChooseComPartsActivity activity = openParts("E2001", earlier);
        // Earlier picks appear with their passed counts, 3 and 1.
        waitForColumn(activity, R.id.partsCode, "编码：P005", "编码：P007");
        assertEquals(Arrays.asList("3", "1"), column(activity, R.id.numberTv));
        // Three reductions take P005 from 3 to 0, which drops it from the result while P007 stays
        // at 1.
        for (int i = 0; i < 3; i++) {
            tap(activity, "P005", R.id.reduceNumber);
        }

        assertEquals(Arrays.asList("P007x1"), handedBack(activity));
    }

    @Test
    public void theSearchKeyAfterLoadingMoreListsTheFirstPageAgain() {
        final ChooseComPartsActivity activity = openParts("E1001", null);
        waitForColumn(activity, R.id.partsCode, "编码：P001", "编码：P002", "编码：P003", "编码：P004", "编码：P006", "编码：P012");
        // The first page of a "P0" search holds ten parts; the next page adds two more.
        String[] firstPage = {"编码：P001", "编码：P002", "编码：P003", "编码：P004", "编码：P005", "编码：P006", "编码：P007",
                "编码：P008", "编码：P009", "编码：P010"};
        type(activity, R.id.et_search_content, "P0");
        waitForColumn(activity, R.id.partsCode, firstPage);

        // A short BOM page turned load-more off; pulling down to refresh turns it on again, then
        // pulling up past the end (again while the refresh is still running) loads the next page.
        drag(activity, 900, 1500);
        final List<String> twoPages = new ArrayList<>(Arrays.asList(firstPage));
        twoPages.addAll(Arrays.asList("编码：P011", "编码：P012"));
        // Each poll that does not yet show both pages drags up again, ending with all 12 rows.
        Backend.waitFor(new Backend.Condition() {
            @Override
            public boolean met() {
                if (!column(activity, R.id.partsCode).equals(twoPages)) {
                    drag(activity, 1500, 900);
                }
                return column(activity, R.id.partsCode).equals(twoPages);
            }
        });

        ((TextView) activity.findViewById(R.id.et_search_content)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitForColumn(activity, R.id.partsCode, firstPage);
    }

    @Test
    public void picksAnEquipmentNameFromTheSearchedNames() {
        // Nothing in the app opens this screen; it takes no extras.
        Activity activity = Robolectric.buildActivity(ChooseEquimentNameActivity.class).setup().get();
        // The whole name list loads before any search text is entered.
        waitForColumn(activity, R.id.tv_problem, "多参数监护仪", "中央监护系统", "数字化X射线摄影系统", "彩色多普勒超声诊断仪",
                "全自动生化分析仪", "血细胞分析仪", "一次性心电电极", "血氧探头");

        type(activity, R.id.et_search_content, "监护");
        waitForColumn(activity, R.id.tv_problem, "多参数监护仪", "中央监护系统");
        // Tapping a name finishes with RESULT_OK and the name under "equipmentName".
        Ui.tap(row(activity, R.id.tv_problem, "中央监护系统"));

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("中央监护系统", shadowOf(activity).getResultIntent().getStringExtra("equipmentName"));
    }
}
