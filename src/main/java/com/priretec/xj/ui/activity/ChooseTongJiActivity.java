/*
 * Filter screen for a statistics query: it receives the current date range, province, industry,
 * department and search text as Intent extras, shows them, lets the user change each one, and
 * hands the full set back as a result. Dates are set through a DatePicker, while province,
 * industry and department come from bottom sheets filled with lists that initData loads over the
 * network. The activity implements the three sheet listener interfaces, and each callback keeps a
 * display name and its code in step. Confirm and reset both end in setResulrBack, which returns
 * result code 110 and finishes.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.DatePicker;

import com.priretec.xj.R;
import com.priretec.xj.addressselector.bean.BaseProvince;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.bean.DoctorLevel;
import com.priretec.xj.bean.IndustryList;
import com.priretec.xj.bean.Relation;
import com.priretec.xj.bottomview.BottomSelctFragment5;
import com.priretec.xj.bottomview.BottomSelctFragment6;
import com.priretec.xj.bottomview.BottomSelctFragment8;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.toolbarutil.StatusBarUtil;
import com.priretec.xj.utils.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChooseTongJiActivity extends BaseActivity implements BottomSelctFragment8.OnItemClickListener, BottomSelctFragment5.OnUserRelationItemClickListener, BottomSelctFragment6.OnUserDoctorLevelItemClickListener {

    /**
     * province and industry pair with provinceCode and industryId below, and keShiName with
     * departmentCode; each name and its code travel together in the result Intent.
     */
    public String startTime = "";
    public String endTime = "";
    public String province = "";
    public String industry = "";
    public String theme = "";
    LinearLayout search_ll;
    TextView startTimeTv;
    TextView endTimeTv;
    TextView provinceTv;
    TextView hangYeTv;
    TextView keShiTv;
    EditText search_et;
    /**
     * Department list; like provinceList and relationList7 it stays null until its request in
     * initData succeeds, and onViewClicked opens the matching sheet only when the list is
     * non-null.
     */
    List<DoctorLevel> doctorLevelList2;
    private List<Province> provinceList;
    private String departmentCode = "";
    private String provinceCode = "";
    private String keShiName = "";
    private String industryId = "";

    @Override
    protected int inflateView() {
        return R.layout.activity_choose_tongji;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // Extras absent from the launching Intent make these fields null rather than empty;
        // TextUtils.isEmpty treats both alike, so a missing value leaves the label as the layout
        // defines it.
        Intent intent = getIntent();
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        province = intent.getStringExtra("province");
        provinceCode = intent.getStringExtra("provinceCode");
        industry = intent.getStringExtra("industry");
        industryId = intent.getStringExtra("industryId");
        theme = intent.getStringExtra("theme");
        keShiName = intent.getStringExtra("keShiName");
        departmentCode = intent.getStringExtra("departmentCode");
        // The two date labels are always written, with the value when present and otherwise a
        // fixed hint string.
        if (TextUtils.isEmpty(startTime)) {
            startTimeTv.setText("起始日期");
        } else {
            startTimeTv.setText(startTime);
        }
        if (TextUtils.isEmpty(endTime)) {
            endTimeTv.setText("结束日期");
        } else {
            endTimeTv.setText(endTime);
        }
        if (!TextUtils.isEmpty(province)) {
            provinceTv.setText(province);
        }
        if (!TextUtils.isEmpty(industry)) {
            hangYeTv.setText(industry);
        }
        if (!TextUtils.isEmpty(keShiName)) {
            keShiTv.setText(keShiName);
        }
        if (!TextUtils.isEmpty(theme)) {
            search_et.setText(theme);
        }
    }

    /**
     * Packs all nine values, names and codes alike, under the same keys initView reads, so the
     * caller can pass them straight back on the next launch; 110 is the result code the caller
     * receives before this screen finishes.
     */
    public void setResulrBack() {
        Intent intent = new Intent();
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("province", province);
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("industry", industry);
        intent.putExtra("industryId", industryId);
        intent.putExtra("theme", theme);
        intent.putExtra("keShiName", keShiName);
        intent.putExtra("departmentCode", departmentCode);
        setResult(110, intent);
        finish();
    }

    @Override
    protected void initData() {
        // Three independent requests fill the sheet lists; their empty onError handlers leave a
        // list null, which only keeps that sheet from opening. The province request, unlike the
        // other two, is not composed with bindToLifecycle.
        APIClient.getInstance().getApiService().getIndustry()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<IndustryList>())
                .compose(this.<IndustryList>bindToLifecycle())
                .subscribe(new BaseObserver<IndustryList>(this) {
                    @Override
                    public void onNext(IndustryList industryList) {
                        relationList7 = industryList.industryList;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

                    }
                });
        APIClient.getInstance().getApiService().getEsBiProvince()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<BaseProvince>())
                .subscribe(new BaseObserver<BaseProvince>(this) {
                    @Override
                    public void onNext(BaseProvince baseProvince) {
                        provinceList = baseProvince.provinceList;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

                    }
                });
        APIClient.getInstance().getApiService().getComOffice()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<List<DoctorLevel>>())
                .compose(this.<List<DoctorLevel>>bindToLifecycle())
                .subscribe(new BaseObserver<List<DoctorLevel>>(this) {
                    @Override
                    public void onNext(List<DoctorLevel> doctorLevels) {
                        doctorLevelList2 = doctorLevels;
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {

                    }
                });
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Province sheet callback; it stores the code as well as the name, so the next opening of the
     * sheet gets it through setCheckPosition(provinceCode).
     */
    @Override
    public void onItemClickListener(String provinceName, String provinceId) {
        provinceTv.setText(provinceName);
        province = provinceName;
        provinceCode = provinceId;
    }

    /**
     * Industry sheet callback; position is ignored, and only the name and code are kept.
     */
    @Override
    public void onUserRelationItemClickListener(int position, String industrName, String industrCode) {
        hangYeTv.setText(industrName);
        industry = industrName;
        industryId = industrCode;
    }

    /**
     * Department sheet callback; the departmentCode parameter shadows the field, hence the this.
     * prefix when storing it.
     */
    @Override
    public void onUserDoctorLevelItemClickListener(int position, String codeName, String departmentCode) {
        keShiTv.setText(codeName);
        keShiName = codeName;
        this.departmentCode = departmentCode;
    }

    /**
     * Industry entries for the industry sheet, filled by getIndustry in initData.
     */
    public ArrayList<Relation> relationList7;

    /**
     * One click handler for every view bound with a listener, dispatched on view id; ids without a
     * case fall through with no effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.startTimeTv:
                // 1 and 2 tell showDate's callback whether the picked date goes to the start field
                // or the end field.
                showDate(1);
                break;
            case R.id.endTimeTv:
                showDate(2);
                break;
            case R.id.provinceTv:
                if (provinceList != null) {
                    BottomSelctFragment8 bottomSelctFragment8 = new BottomSelctFragment8();
                    bottomSelctFragment8.setTitle("请选择省份");
                    bottomSelctFragment8.setData(provinceList);
                    // Passes the current code so the sheet can mark the present choice.
                    bottomSelctFragment8.setCheckPosition(provinceCode);
                    bottomSelctFragment8.show(getFragmentManager(), "bottomSelctFragment8");
                }
                break;
            case R.id.hangYeTv:
                if (relationList7 != null) {
                    BottomSelctFragment5 bottomFragment6 = new BottomSelctFragment5();
                    bottomFragment6.setTitle("请选择行业");
                    bottomFragment6.setData(relationList7);
                    bottomFragment6.setFromWhich(4);
                    bottomFragment6.setCheckPosition(industryId);
                    bottomFragment6.show(getFragmentManager(), "bottomFragment6");
                }
                break;
            case R.id.keShiTv:
                if (doctorLevelList2 != null) {
                    BottomSelctFragment6 bottomFragment6 = new BottomSelctFragment6();
                    bottomFragment6.setTitle("请选择科室");
                    bottomFragment6.setData(doctorLevelList2);
                    bottomFragment6.setFromWhich(1);
                    bottomFragment6.setCheckPosition(departmentCode);
                    bottomFragment6.show(getFragmentManager(), "bottomFragment6");
                }
                break;
            case R.id.reSet:
                // Reset clears every filter, search text included, and returns at once, so the
                // caller receives all-empty values instead of the screen staying open.
                startTime = "";
                endTime = "";
                province = "";
                provinceCode = "";
                industry = "";
                industryId = "";
                keShiName = "";
                departmentCode = "";
                theme = "";
                setResulrBack();
                break;
            case R.id.sure:
                // Only the search text is read at confirm time, since every other value was stored
                // as it was picked; trimming means input of only whitespace returns an empty
                // theme.
                theme = search_et.getText().toString().trim();
                setResulrBack();
                break;
            case R.id.clickLl:
                break;
            case R.id.closeView:
                // Closing finishes without setResult, so the caller gets the default cancelled
                // result rather than code 110.
                finish();
                break;
        }
    }

    /**
     * Opens a date picker limited to the two years up to today, with today selected. If today
     * falls in year Y, the earliest choice is the same month and day in year Y-2 and the latest is
     * today.
     */
    private void showDate(int which) {
        DatePicker picker = new DatePicker(this, 0);
        int[] dates = DateUtils.getDateTime(new Date());
        int year = dates[0];
        int month = dates[1];
        int day = dates[2];
        picker.setDateRangeStart(year - 2, month, day);
        picker.setDateRangeEnd(year, month, day);
        picker.setSelectedItem(year, month, day);
        picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                // Formats the three picked strings in year, month, day order with the
                // text_date_ymd resource, then writes the result to whichever field which selects;
                // any other value of which discards the pick.
                String dateStr = String.format(getResources().getString(R.string.text_date_ymd), year, month, day);
                if (which == 1) {
                    startTime = dateStr;
                    startTimeTv.setText(dateStr);
                } else if (which == 2) {
                    endTime = dateStr;
                    endTimeTv.setText(dateStr);
                }
            }
        });
        picker.show();
    }
}
