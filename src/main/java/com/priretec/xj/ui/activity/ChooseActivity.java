/*
 * Lets the user edit a search filter and hands it back to the screen that opened it. initView
 * reads the current filter from the starting Intent into four string fields and shows it on two
 * groups of radio buttons and a date label. The click handlers set up in initListener then change
 * those fields, and setResulrBack packs them into a result Intent with code 110 and closes the
 * screen. A quick range (week, month or year) and a date picked by hand exclude each other, so
 * choosing one clears the other. Tapping the background also closes the screen, but without
 * setting a result.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.priretec.xj.R;
import com.priretec.xj.toolbarutil.StatusBarUtil;
import com.priretec.xj.utils.DateUtils;

import java.util.Date;

public class ChooseActivity extends BaseActivity {

    /**
     * Assigned by ChooseActivity$$ViewBinder; null until bind runs and again after unbind.
     */
    TextView reSet;
    TextView sure;
    RadioButton radioByWeek;
    RadioButton radioByMonth;
    RadioButton radioByYear;
    RadioButton radioDay;
    RadioButton radioWeek;
    RadioButton radioMonth;
    TextView dateSet;
    EditText search_et;
    LinearLayout clickLl;
    LinearLayout search_ll;

    /**
     * Holds the caller's "from" extra, which defaults to 0. With 0 the name search row is hidden;
     * any other value shows the row filled with searchName.
     */
    private int from;
    public String searchName = "";//查询的名字
    public String searchType = "";//查询的类型：day/week/month
    public String searchDate = "";//查询的时间
    public String searchquickDate = "";//要查询的时间0：全部 1：本周 2：本月 3：本年
    /**
     * Today's date text, read once in initView and shown again whenever a quick range is chosen or
     * the filter is reset.
     */
    private String dateTimeString = "";

    @Override
    protected int inflateView() {
        return R.layout.activity_choose;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        // 透明状态栏
        StatusBarUtil.setTranslucentStatus(this);

        Intent intent = getIntent();
        from = intent.getIntExtra("from", 0);
        // getStringExtra returns null for a missing extra, and a switch on a null String throws
        // NullPointerException, so the caller must always pass both searchquickDate and
        // searchType.
        searchName = intent.getStringExtra("searchName");
        searchquickDate = intent.getStringExtra("searchquickDate");
        searchDate = intent.getStringExtra("searchDate");
        searchType = intent.getStringExtra("searchType");

        if (from == 0) {
            // INVISIBLE rather than GONE, so the row still takes up its space in the layout.
            search_ll.setVisibility(View.INVISIBLE);
        } else {
            search_et.setText(searchName);
        }

        // Any value other than "1", "2" or "3" leaves all three quick ranges unchecked, including
        // "0" after a reset and "" after a date is picked.
        switch (searchquickDate) {
            case "1":
                radioByMonth.setChecked(false);
                radioByWeek.setChecked(true);
                radioByYear.setChecked(false);
                break;
            case "2":
                radioByMonth.setChecked(true);
                radioByWeek.setChecked(false);
                radioByYear.setChecked(false);
                break;
            case "3":
                radioByMonth.setChecked(false);
                radioByWeek.setChecked(false);
                radioByYear.setChecked(true);
                break;
            default:
                radioByMonth.setChecked(false);
                radioByWeek.setChecked(false);
                radioByYear.setChecked(false);
                break;
        }

        // 快捷时间选项点击后会显示当前日期
        dateTimeString = DateUtils.getDateTimeString();
        // An empty searchDate means no date was picked by hand, so the label falls back to today's
        // text.
        if (TextUtils.isEmpty(searchDate)) {
            dateSet.setText(dateTimeString);
        } else {
            dateSet.setText(searchDate);
        }

        switch (searchType) {
            case "day":
                radioDay.setChecked(true);
                radioWeek.setChecked(false);
                radioMonth.setChecked(false);
                break;
            case "week":
                radioDay.setChecked(false);
                radioWeek.setChecked(true);
                radioMonth.setChecked(false);
                break;
            case "month":
                radioDay.setChecked(false);
                radioWeek.setChecked(false);
                radioMonth.setChecked(true);
                break;
            default:
                radioDay.setChecked(false);
                radioWeek.setChecked(false);
                radioMonth.setChecked(false);
                break;
        }
    }

    @Override
    protected void initListener() {
        ((ViewGroup) findViewById(android.R.id.content)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each quick-range button checks itself, unchecks the other two and stores its code. It
        // also drops any picked date, because the two ways of choosing a time exclude each other.
        radioByMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioByMonth.setChecked(true);
                radioByWeek.setChecked(false);
                radioByYear.setChecked(false);
                searchquickDate = "2";
                searchDate = "";
                dateSet.setText(dateTimeString);
            }
        });
        radioByWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioByMonth.setChecked(false);
                radioByWeek.setChecked(true);
                radioByYear.setChecked(false);
                searchquickDate = "1";
                searchDate = "";
                dateSet.setText(dateTimeString);
            }
        });
        radioByYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioByMonth.setChecked(false);
                radioByWeek.setChecked(false);
                radioByYear.setChecked(true);
                searchquickDate = "3";
                searchDate = "";
                dateSet.setText(dateTimeString);
            }
        });

        // The granularity buttons only set searchType and leave the time range untouched.
        radioDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioDay.setChecked(true);
                radioWeek.setChecked(false);
                radioMonth.setChecked(false);
                searchType = "day";
            }
        });
        radioWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioDay.setChecked(false);
                radioWeek.setChecked(true);
                radioMonth.setChecked(false);
                searchType = "week";
            }
        });
        radioMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioDay.setChecked(false);
                radioWeek.setChecked(false);
                radioMonth.setChecked(true);
                searchType = "month";
            }
        });

        // Reset does not wait for the confirm button. It clears the inputs, stores "0" (all time)
        // as the quick range and returns the empty filter at once.
        reSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search_et.setText("");
                radioByMonth.setChecked(false);
                radioByWeek.setChecked(false);
                radioByYear.setChecked(false);
                radioDay.setChecked(false);
                radioWeek.setChecked(false);
                radioMonth.setChecked(false);
                searchType = "";
                searchquickDate = "0";
                searchName = "";
                searchDate = "";
                dateSet.setText(dateTimeString);

                setResulrBack();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the name is read from its widget here; the other three values are already
                // kept current by their click handlers.
                searchName = search_et.getText().toString().trim();

                setResulrBack();
            }
        });
        dateSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDate();
            }
        });
        // 拦截点击，避免点到内容区时关闭页面
        clickLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * The caller must check for result code 110. The four extras use the same keys that initView
     * reads, so a caller can send the same values back when it opens this screen again.
     */
    public void setResulrBack() {
        Intent intent = new Intent();
        intent.putExtra("searchType", searchType);
        intent.putExtra("searchName", searchName);
        intent.putExtra("searchDate", searchDate);
        intent.putExtra("searchquickDate", searchquickDate);
        setResult(110, intent);
        finish();
    }

    private void showDate() {
        // The selectable range runs from the same month and day two years back up to today, with
        // today preselected. The array from getDateTime is read as year, month, day.
        DatePicker picker = new DatePicker(this, DatePicker.YEAR_MONTH_DAY);
        int[] dateTime = DateUtils.getDateTime(new Date());
        int year = dateTime[0];
        int month = dateTime[1];
        int day = dateTime[2];
        picker.setDateRangeStart(year - 2, month, day);
        picker.setDateRangeEnd(year, month, day);
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // The text_date_ymd resource receives year, month and day in that order, and the
                // resulting text is both shown and kept as searchDate.
                String date = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                searchDate = date;
                dateSet.setText(date);
                radioByMonth.setChecked(false);
                radioByWeek.setChecked(false);
                radioByYear.setChecked(false);
                // Set to "" rather than "0". Both leave the quick buttons unchecked in initView,
                // but the caller receives an empty string here.
                searchquickDate = "";
            }
        });
        picker.show();
    }


    /**
     * Nothing to load here; all state comes from the starting Intent in initView.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
