/*
 * Collects a new record from a form, checks it and submits it to the server. initData fetches the
 * list of posts into doctorLevelList1. Tapping zhiwuEt shows that list in a BottomSelctFragment6,
 * whose callback stores companyPost and companyPostId. Tapping the unit or area views starts
 * ChCustomerActivity for a result, and onActivityResult fills the unit and region fields from it.
 * The submit button runs rightClick, which reads the text boxes, validates everything, and calls
 * appAddEsComExpert; on success this posts a refresh event and closes the screen.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.addressselector.bean.City;
import com.priretec.xj.addressselector.bean.District;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.addressselector.bean.Town;
import com.priretec.xj.addressselector.bean.Village;
import com.priretec.xj.addressselector.view.AddressSelector;
import com.priretec.xj.addressselector.view.BottomDialog;
import com.priretec.xj.addressselector.view.OnAddressSelectedListener;
import com.priretec.xj.bean.DoctorLevel;
import com.priretec.xj.bottomview.BottomSelctFragment6;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;

import io.ganguo.library.common.UIHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 增加人员档案
 */

public class AddRenYuanDangAnActivity extends BaseActivity implements BottomSelctFragment6.OnUserDoctorLevelItemClickListener {

    // 视图由 AddRenYuanDangAnActivity$$ViewBinder 绑定
    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    EditText nameEt;
    TextView departEt;
    TextView zhiwuEt;
    EditText ageEt;
    RadioGroup radioGroup;
    EditText contactWay;
    EditText xiQuAiHaoEt;
    EditText biHuiEt;
    EditText et_tips;
    TextView areaTv;

    private BottomDialog dialog;


    /**
     * In these fields "" means not entered or not chosen, and rightClick treats empty as missing.
     * Text fields are copied in only at submit time. hospitalCode, the region fields and
     * companyPost/companyPostId are set only by the pickers.
     */
    private String personName = "";//档案联系人姓名
    private String company = "";//	联系人所在单位名称
    private String hospitalCode = "";//	联系人所在单位编码

    private String companyPost = "";//	联系人职位
    /**
     * If the radio group is never touched, the record is sent with sex "1".
     */
    private String sex = "1";//1:男  0:女
    private String age = ""; // 年龄
    private String phone = ""; // 联系方式
    private String expertIntroduce = ""; // 简介
    private String hobby = ""; //	兴趣爱好
    private String taboo = ""; // 	忌讳
    private String provinceCode = ""; // 省
    private String provinceName = ""; // 省份名
    private String cityCode = ""; //	市
    private String cityName = ""; // 市名
    private String districtCode = ""; //	区
    private String districtName = ""; // 区名
    /**
     * type is sent as its decimal string, "1".
     */
    private int type = 1;
    private String companyPostId = "";
    /**
     * Stays null until getComLevel succeeds; onViewClicked uses null to decide whether to retry
     * the load.
     */
    List<DoctorLevel> doctorLevelList1;



    @Override
    protected int inflateView() {
        return R.layout.activity_add_rengyuandangan;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("新建档案");
        tvToolRight.setText("提交");

    }

    @Override
    protected void initListener() {
        // Submit starts rightClick; nothing is sent until every check there passes.
        tvToolRight.setEnabled(true);
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves sex unchanged.
                switch (checkedId) {
                    case R.id.manRadio:// 男
                        sex = "1";
                        break;
                    case R.id.woManRadio:// 女
                        sex = "0";
                        break;
                }

            }
        });

    }

    /**
     * Also called from onViewClicked when the post list is still null, so a failed load can be
     * retried by tapping zhiwuEt.
     */
    @Override
    protected void initData() {

        // 获取职务列表
        APIClient.getInstance().getApiService().getComLevel("")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<DoctorLevel>>(this) {

                    // On error a message is shown and doctorLevelList1 stays null until a later
                    // load succeeds.
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(AddRenYuanDangAnActivity.this, throwable.message);
                    }

                    @Override
                    public void onNext(List<DoctorLevel> doctorLevelList) {
                        // Each successful load replaces the whole list.
                        doctorLevelList1 = doctorLevelList;
                    }
                });
    }

    /**
     * The unit, contact and both area views lead to one picker screen. Its single result supplies
     * both the unit and the region, and it returns through onActivityResult under
     * REQUEST_CODE_GET_CUSTOMER.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.departEt:// 所在单位
            case R.id.lianxiren:// 责任人
            case R.id.areaTv: // 所在地区
            case R.id.areaImg:
                Intent intent = new Intent();
                intent.setClass(AddRenYuanDangAnActivity.this, ChCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.zhiwuEt:// 职位
                // The post picker opens only after getComLevel has delivered a list. Before that,
                // or after a failed load, a tap requests the list again.
                if (doctorLevelList1 != null) {
                    BottomSelctFragment6 bottomSelctFragment6 = new BottomSelctFragment6();
                    bottomSelctFragment6.setTitle("请选择职务");
                    bottomSelctFragment6.setData(doctorLevelList1);
                    // fromWhich 0 is the value that onUserDoctorLevelItemClickListener checks
                    // before accepting a pick.
                    bottomSelctFragment6.setFromWhich(0);
                    // Passes the current companyPostId, which is "" until a post has been chosen.
                    bottomSelctFragment6.setCheckPosition(companyPostId);
                    bottomSelctFragment6.show(getFragmentManager(), "bottomFragment6");
                } else {
                    initData();
                }
                break;
        }

    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so only one missing
     * item is reported per tap. Typing cannot satisfy the unit, area or post checks, because those
     * values come only from the pickers. taboo is never checked and may be sent empty.
     */
    private void rightClick() {
        personName = nameEt.getText().toString().trim();
        company = departEt.getText().toString().trim();
        age = ageEt.getText().toString().trim();
        phone = contactWay.getText().toString().trim();
        hobby = xiQuAiHaoEt.getText().toString().trim();
        taboo = biHuiEt.getText().toString().trim();
        expertIntroduce = et_tips.getText().toString().trim();
        if (TextUtils.isEmpty(personName)) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(hospitalCode)) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请选择所在单位");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(companyPost)) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请选择职务");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请输入年龄");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请输入联系方式");
            return;
        }
        // Only length is checked: "1234567" (7 characters) is rejected, while "12345678" passes
        // whatever characters it contains.
        if (phone.length() < 8) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请输入正确的联系方式");
            return;
        }
        if (TextUtils.isEmpty(hobby)) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请输入兴趣爱好");
            return;
        }
        if (TextUtils.isEmpty(expertIntroduce)) {
            UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "请输入简介");
            return;
        }
        appAddEsComExpert();
    }


    /**
     * 模块名称：添加医学专家信息
     */
    public void appAddEsComExpert() {
        // Both callbacks hide the loading view, so it clears on success and on error.
        showLoadingView();
        APIClient.getInstance().getApiService().appAddEsComExpert(type + "", personName, company,
                companyPost, companyPostId, company, companyPost, hospitalCode, "", sex
                , age, phone, taboo, hobby, expertIntroduce, provinceCode, provinceName, cityCode, cityName, districtCode, districtName)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        hideLoadingView();
                        UIHelper.toastMessage(AddRenYuanDangAnActivity.this, throwable.message);
                    }

                    @Override
                    public void onNext(String string) {
                        hideLoadingView();
                        // Posted before finish so subscribers can reload their list of records.
                        EventBus.getDefault().post(new BusEvent("renYuanRefresh"));
                        UIHelper.toastMessage(AddRenYuanDangAnActivity.this, "提交成功");
                        finish();
                    }
                });
    }

    /**
     * Marks results coming back from ChCustomerActivity, as started in onViewClicked.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 162;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A cancelled or other result leaves the earlier unit and region
        // untouched.
        if (resultCode == -1 && requestCode == REQUEST_CODE_GET_CUSTOMER) {
            // getStringExtra returns null for an absent key. TextUtils.isEmpty(null) is true, so a
            // missing "fcode" still fails the unit check in rightClick.
            company = data.getStringExtra("fname");
            hospitalCode = data.getStringExtra("fcode");

            provinceName = data.getStringExtra("provinceName");
            cityName = data.getStringExtra("cityName");
            districtName = data.getStringExtra("districtName");
            provinceCode = data.getStringExtra("provinceCode");
            cityCode = data.getStringExtra("cityCode");
            districtCode = data.getStringExtra("districtCode");

            departEt.setText(company);
            // Names are joined with no separator; for example, "A", "B" and "C" show as "ABC".
            areaTv.setText(provinceName + cityName + districtName);
        }
    }

    /**
     * 选择客户省市区
     */
    private void chooseCustomerAddress() {

        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(this);
            dialog.setTextSize(14);
            dialog.setIndicatorBackgroundColor(R.color.title_bg_color);
            dialog.setTextSelectedColor(R.color.black);
            dialog.setTextUnSelectedColor(R.color.title_bg_color);
            dialog.show();
            dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province province, City city, District district, Town town, Village village) {
                    dialog.dismiss();
                    if (province != null) {
                        provinceCode = province.code;
                        provinceName = province.name;
                    }
                    if (city != null) {
                        cityCode = city.code;
                        cityName = city.name;
                    }
                    if (district != null) {
                        districtCode = district.code;
                        districtName = district.name;
                    }
                    areaTv.setText(provinceName + cityName + districtName);

                }
            });
            dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
                @Override
                public void dialogClose() {
                    dialog.dismiss();
                }
            });
        }

    }

    @Override
    public void onUserDoctorLevelItemClickListener(int fromWhichHashCode, String name, String key) {
        if (fromWhichHashCode == 0) {
            zhiwuEt.setText(name);
            companyPost = name;
            companyPostId = key;
        }
    }

    @Override
    protected void trackingScreen() {

    }
}
