/*
 * Work-order filter screen that takes a name, a start and end date and a state code from its
 * launching intent, lets the user change them, and hands them back with RESULT_OK. initView fills
 * the widgets from the extras, with today's date-time when a date is missing. initListener keeps
 * state in step with the radio group. onViewClicked opens the date pickers, clears the name, or
 * resets or confirms. Reset and confirm both end in setResulrBack, which returns the four values
 * and closes the screen.
 */
package com.priretec.xj.ui.activity.workorder;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.priretec.xj.R;
import com.priretec.xj.toolbarutil.StatusBarUtil;
import com.priretec.xj.ui.activity.BaseActivity;
import com.priretec.xj.utils.DateUtils;
import com.priretec.xj.utils.SoftKeyBoardUtils;

import java.util.Date;

/**
 * @desc 工单筛选
 */
public class ChooceTiaoJianActivity extends BaseActivity {

    LinearLayout clickLl;
    LinearLayout search_ll;
    EditText search_et;

    TextView startDate;
    TextView endDate;
    RadioGroup radioGroup;

    /**
     * Hold the values that are returned. state is "00", "01" or "02" for the three radio buttons,
     * and "" when none is chosen.
     */
    private String state = "";
    private String startTime = "";
    private String endTime = "";
    private String name = "";

    @Override
    protected int inflateView() {
        return R.layout.activity_choose_tiaojian;
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);

        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        state = intent.getStringExtra("state");

        // TextUtils.isEmpty is true for both null and "", so a missing or blank extra shows the
        // current date-time.
        if (TextUtils.isEmpty(startTime)){
            startTime = DateUtils.getDateTimeString();
        }
        startDate.setText(startTime);
        if (TextUtils.isEmpty(endTime)){
            endTime = DateUtils.getDateTimeString();
        }
        endDate.setText(endTime);
        search_et.setText(name);
        // Any state other than the three codes leaves every radio button unchecked.
        switch (state){
            case "00" :
                radioGroup.check(R.id.yiYanShou);
                break;
            case "01" :
                radioGroup.check(R.id.yiWanCheng);
                break;
            case "02" :
                radioGroup.check(R.id.daiChuLi);
                break;
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The empty listener still makes clickLl clickable, so it takes taps without doing
        // anything.
        clickLl.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {

            }
        });
        // When reset calls clearCheck, the listener fires with id -1, which matches no case. Reset
        // therefore sets state to "" itself.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.yiYanShou:
                        state = "00";
                        break;
                    case R.id.yiWanCheng:
                        state = "01";
                        break;
                    case R.id.daiChuLi:
                        state = "02";
                        break;

                }
            }

        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startDate:
                showDate();
                break;
            case R.id.endDate:
                showEndDate();
                break;
            // Reset returns empty strings for all four values, not today's date. The screen closes
            // at once, so the cleared widgets are never seen.
            case R.id.reSet:
                name = "";
                search_et.setText("");
                startTime = "";
                endTime = "";
                startDate.setText("");
                endDate.setText("");
                radioGroup.clearCheck();
                state = "";
                SoftKeyBoardUtils.closeSoftKeyBoard(ChooceTiaoJianActivity.this, search_et);
                setResulrBack();
                finish();
                break;
            case R.id.sure:
                // Only confirm reads the text box, trimmed. Text typed before a reset is dropped.
                name = search_et.getText().toString().trim();
                SoftKeyBoardUtils.closeSoftKeyBoard(ChooceTiaoJianActivity.this, search_et);
                setResulrBack();
                finish();
                break;
            // Clears just the name and keeps the screen open.
            case R.id.clearImg:
                name = "";
                search_et.setText("");
                break;

        }

    }

    /**
     * Uses the same extra keys that initView reads, so the caller can pass the result back in to
     * reopen the screen with the same filter. Calls finish itself as well.
     */
    public void setResulrBack(){

        Intent intent = new Intent();
        intent.putExtra("name", name);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("state", state);
        setResult(RESULT_OK, intent);

        finish();
    }

    private void showDate() {
        // The picker spans three years either side of today, on today's month and day, and always
        // opens on today rather than on the current startTime.
        DatePicker picker = new DatePicker(ChooceTiaoJianActivity.this,DatePicker.YEAR_MONTH_DAY);
        int[] dateData = DateUtils.getDateTime(new Date());
        int year = dateData[0];
        int month = dateData[1];
        int day = dateData[2];

        picker.setDateRangeStart(year-3,month,day);
        picker.setDateRangeEnd(year+3,month,day);

        picker.setSelectedItem(year, month, day);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Formats the picker's year, month and day strings with the text_date_ymd
                // resource, then overwrites both startTime and its label. The end date is not
                // compared.
                String result = String.format(getResources().getString(R.string.text_date_ymd),year,month,day);
                startTime = result;
                startDate.setText(startTime);
            }
        });

        picker.show();

    }

    /**
     * Same picker setup as showDate, but the chosen date goes to endTime and the end label.
     */
    private void showEndDate() {
        DatePicker picker = new DatePicker(ChooceTiaoJianActivity.this,DatePicker.YEAR_MONTH_DAY);
        int[] dateData = DateUtils.getDateTime(new Date());
        int year = dateData[0];
        int month = dateData[1];
        int day = dateData[2];

        picker.setDateRangeStart(year-3,month,day);
        picker.setDateRangeEnd(year+3,month,day);

        picker.setSelectedItem(year, month, day);

        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                String result = String.format(getResources().getString(R.string.text_date_ymd),year,month,day);
                endTime = result;
                endDate.setText(endTime);
            }
        });

        picker.show();

    }

    /**
     * Adds nothing beyond the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
