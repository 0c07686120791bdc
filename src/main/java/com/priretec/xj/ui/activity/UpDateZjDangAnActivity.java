/*
 * Lets the user view and edit a person's record. When it is started with a non-empty fid extra, it
 * loads that record and fills the form, and the toolbar's right button validates the form and
 * sends the whole record back. Typed values are copied from the views into private String fields
 * only at submit time. The unit code, the area names and codes and the post id live only in
 * fields, set by the loaded record, by the customer picker's result in onActivityResult, or by the
 * post picker's callback. A successful save posts a refresh event on the default EventBus and
 * closes the screen.
 */
package com.priretec.xj.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.priretec.xj.R;
import com.priretec.xj.addressselector.bean.City;
import com.priretec.xj.addressselector.bean.District;
import com.priretec.xj.addressselector.bean.Province;
import com.priretec.xj.addressselector.bean.Town;
import com.priretec.xj.addressselector.bean.Village;
import com.priretec.xj.addressselector.view.AddressSelector;
import com.priretec.xj.addressselector.view.BottomDialog;
import com.priretec.xj.addressselector.view.OnAddressSelectedListener;
import com.priretec.xj.bean.DangAnBean;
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
 * 编辑人员档案
 */
public class UpDateZjDangAnActivity extends BaseActivity implements BottomSelctFragment6.OnUserDoctorLevelItemClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_tool_title)
    TextView tvToolTitle;
    @Bind(R.id.tv_tool_right)
    TextView tvToolRight;
    @Bind(R.id.nameEt)
    EditText nameEt;
    @Bind(R.id.departEt)
    TextView departEt;
    @Bind(R.id.zhiwuEt)
    TextView zhiwuEt;
    @Bind(R.id.ageEt)
    EditText ageEt;
    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.contactWay)
    EditText contactWay;
    @Bind(R.id.xiQuAiHaoEt)
    EditText xiQuAiHaoEt;
    @Bind(R.id.biHuiEt)
    EditText biHuiEt;
    @Bind(R.id.et_tips)
    EditText et_tips;
    @Bind(R.id.areaTv)
    TextView areaTv;

    /**
     * These are the values sent on save. They start empty, are filled by upDataUI when a record
     * loads, and the typed ones are re-read from the views in rightClick.
     */
    private String personName = "";
    private String company = "";
    private String companyPost = "";
    private String hospital = "";
    private String hospitalPost = "";
    /**
     * Holds "1" or "0", updated by the radio listener. It starts at "1", so a form whose radio is
     * never changed submits "1".
     */
    private String sex = "1";
    private String age = "";
    private String phone = "";
    private String expertIntroduce = "";
    private String hobby = "";
    private String taboo = "";
    /**
     * The area names and codes never come from a view. Only a loaded record or the customer picker
     * sets them, and rightClick rejects the form while provinceName is empty.
     */
    private String provinceCode = "";
    private String provinceName = "";
    private String cityCode = "";
    private String cityName = "";
    private String districtCode = "";
    private String districtName = "";
    /**
     * Identifies the record to load and update. It is null when the starting intent has no fid
     * extra.
     */
    private String fid = "";
    /**
     * The unit code, taken from the record or from the picker's fcode extra. rightClick requires
     * it to be non-empty.
     */
    private String hospitalCode = "";
    private String companyPostId = "";//职务id
    /**
     * Read from the position extra. It is sent as text with both the load and the save, and it
     * chooses which record fields upDataUI shows.
     */
    private int type;
    /**
     * Equal to the 162 that onViewClicked passes to startActivityForResult, since 0xa2 is 162. If
     * either value changes alone, onActivityResult ignores the picker's result.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 0xa2;

    /**
     * Stays null until getComLevel answers; the post field's tap checks it before opening the
     * picker.
     */
    List<DoctorLevel> doctorLevelList1;

    private BottomDialog dialog;
    private String villageCode;
    private String townCode;

    @Override
    protected int inflateView() {
        return R.layout.activity_add_rengyuandangan;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("档案详情");
        tvToolRight.setText("提交");
        // Defaults to 1 when the extra is absent. It is read before the load starts, so the
        // request and upDataUI both see it.
        type = getIntent().getIntExtra("position", 1);

        fid = getIntent().getStringExtra("fid");
        // The load runs only when fid has text. Otherwise the form stays blank and the save later
        // sends fid as it is.
        if (fid != null && !TextUtils.isEmpty(fid)) {
            getAppEsComExpert();
        }
    }

    @Override
    protected void initListener() {
        tvToolRight.setEnabled(true);
        // The right toolbar text acts as the submit button.
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Ids other than the two radios leave sex as it was.
                switch (checkedId) {
                    case R.id.manRadio://男
                        sex = "1";
                        break;
                    case R.id.woManRadio://女
                        sex = "0";
                        break;
                }
            }
        });
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initData() {
        // The post list is fetched when the screen opens; until it arrives tapping the post field
        // opens no picker. If it fails, onError shows the error and a tap fetches it again.
        APIClient.getInstance().getApiService().getComLevel("").compose(new SchedulersTransformer()).compose(new ErrorTransformer<List<DoctorLevel>>()).compose(this.<List<DoctorLevel>>bindToLifecycle()).subscribe(new BaseObserver<List<DoctorLevel>>(UpDateZjDangAnActivity.this) {
            @Override
            public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                UIHelper.toastMessage(UpDateZjDangAnActivity.this, responseThrowable.message);
            }

            @Override
            public void onNext(List<DoctorLevel> doctorLevels) {
                // Kept for the post picker; the list is neither sorted nor filtered here.
                doctorLevelList1 = doctorLevels;
            }
        });
    }

    @OnClick({R.id.departEt, R.id.zhiwuEt, R.id.areaImg, R.id.areaTv,R.id.lianxiren})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Unit, area and contact all open the same customer picker; its result fills the unit
            // and the area names and codes together.
            case R.id.departEt://所在单位
            case R.id.areaImg://所在地区
            case R.id.areaTv://所在地区
            case R.id.lianxiren://联系人
                Intent intent = new Intent();
                intent.setClass(UpDateZjDangAnActivity.this, ChCustomerActivity.class);
                intent.putExtra("position", 1);
                // The result comes back to onActivityResult under this request code.
                startActivityForResult(intent, 162);
                break;
            case R.id.zhiwuEt://职务
                // Without the list, the tap only retries the fetch; the user must tap again once
                // it arrives.
                if (doctorLevelList1 != null) {
                    //查看职务
                    BottomSelctFragment6 fragment = new BottomSelctFragment6();
                    fragment.setTitle("请选择职务");
                    fragment.setData(doctorLevelList1);
                    // fromWhich 0 comes back as fromWhichItemClick in
                    // onUserDoctorLevelItemClickListener, and 0 is the only case handled there.
                    fragment.setFromWhich(0);
                    // Passes the current post id so the picker can mark the post already chosen.
                    fragment.setCheckPosition(companyPostId);
                    fragment.show(getFragmentManager(), "bottomFragment6");
                } else {
                    initData();
                }
                break;
        }
    }

    /**
     * 右上角提交按钮
     */
    private void rightClick() {
        // Text is trimmed, so an entry of only spaces counts as empty in the checks below.
        personName = nameEt.getText().toString().trim();
        company = departEt.getText().toString().trim();
        companyPost = zhiwuEt.getText().toString().trim();
        age = ageEt.getText().toString().trim();
        phone = contactWay.getText().toString().trim();
        hobby = xiQuAiHaoEt.getText().toString().trim();
        taboo = biHuiEt.getText().toString().trim();
        expertIntroduce = et_tips.getText().toString().trim();
        // The checks run in this order; the first failure shows its message and returns without
        // sending anything. The unit is judged by hospitalCode, not by departEt's text.
        if (TextUtils.isEmpty(personName)) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请输入联系人姓名");
            return;
        } else if (TextUtils.isEmpty(hospitalCode)) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请选择所在单位");
            return;
        } else if (TextUtils.isEmpty(provinceName)) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请选择所在地区");
            return;
        } else if (TextUtils.isEmpty(companyPost)) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请选择职务");
            return;
        } else if (TextUtils.isEmpty(age)) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请输入年龄");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请输入联系方式");
            return;
        } else if (phone.length() < 8) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请输入正确的联系方式");
            return;
        } else if (TextUtils.isEmpty(hobby)) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请输入兴趣爱好");
            return;
        } else if (TextUtils.isEmpty(expertIntroduce)) {
            UIHelper.toastMessage(UpDateZjDangAnActivity.this, "请输入简介");
            return;
        }
        // Reached only when every check above has passed.
        appUpdateEsComGover();
    }

    /**
     * 编辑档案
     */
    public void appUpdateEsComGover() {
        // The loading view is hidden in both onError and onNext, so either outcome clears it.
        showLoadingView();
        // Arguments are positional and must follow the service method's parameter order. type goes
        // as text, so 1 becomes "1".
        APIClient.getInstance().getApiService().appUpdateEsComGover(
                type + "", fid, personName, company, companyPost, companyPostId, company, companyPost,hospitalCode, "",sex, age, phone, taboo, hobby, expertIntroduce, provinceCode,
                provinceName, cityCode, cityName, districtCode, districtName)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(UpDateZjDangAnActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        hideLoadingView();
                        UIHelper.toastMessage(UpDateZjDangAnActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        // Subscribers to the renYuanRefresh event can reload; it is posted before
                        // finish closes this screen.
                        EventBus.getDefault().post(new BusEvent("renYuanRefresh"));
                        UIHelper.toastMessage(UpDateZjDangAnActivity.this, "修改成功");
                        finish();
                    }
                });
    }

    /**
     * 获取档案详情
     */
    public void getAppEsComExpert() {
        showLoadingView();
        // The same type and fid that the save sends later.
        APIClient.getInstance().getApiService().appGetEsComGover(type + "", fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<DangAnBean>())
                .compose(this.<DangAnBean>bindToLifecycle())
                .subscribe(new BaseObserver<DangAnBean>(UpDateZjDangAnActivity.this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        hideLoadingView();
                        UIHelper.toastMessage(UpDateZjDangAnActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(DangAnBean dangAnBean) {
                        hideLoadingView();
                        // The form is filled only after the reply, so text typed before it arrives
                        // is overwritten.
                        upDataUI(dangAnBean);
                    }
                });
    }

    /**
     * Copies the record into the fields first and then into the views, so a submit with no edits
     * sends back what was loaded.
     */
    private void upDataUI(DangAnBean dangAnBean) {
        personName = dangAnBean.personName;
        hospitalCode = dangAnBean.hospitalCode;
        hospital = dangAnBean.hospital;
        hospitalPost = dangAnBean.hospitalPost;
        sex = dangAnBean.sex;
        age = dangAnBean.age;
        phone = dangAnBean.phone;
        taboo = dangAnBean.taboo;
        hobby = dangAnBean.hobby;
        provinceCode = dangAnBean.provinceCode;
        provinceName = dangAnBean.provinceName;
        cityCode = dangAnBean.cityCode;
        cityName = dangAnBean.cityName;
        districtCode = dangAnBean.districtCode;
        districtName = dangAnBean.districtName;
        expertIntroduce = dangAnBean.expertIntroduce;

        nameEt.setText(personName);

        // A type of 1 shows the record's hospital and hospitalPost; any other type shows company
        // and companyPost. For example, type 2 shows the company values.
        if (type == 1) {
            company = dangAnBean.hospital;
            companyPost = dangAnBean.hospitalPost;
        } else {
            company = dangAnBean.company;
            companyPost = dangAnBean.companyPost;
        }
        // The post id comes from levelId whichever branch ran, and it is used both to preselect
        // the picker and in the save.
        companyPostId = dangAnBean.levelId;

        departEt.setText(company);
        zhiwuEt.setText(companyPost);
        // The names are joined with no separator, so names A, B and C show as ABC. A null name
        // would appear as the text null.
        areaTv.setText(provinceName + cityName + districtName);
        ageEt.setText(age);

        // A value other than "1" or "0" checks neither radio, and sex keeps that value for the
        // save. check() also fires the radio listener, which sets sex to the same value again.
        switch (sex) {
            case "1"://男
                radioGroup.check(R.id.manRadio);
                break;
            case "0"://女
                radioGroup.check(R.id.woManRadio);
                break;
        }


        contactWay.setText(phone);
        xiQuAiHaoEt.setText(hobby);
        biHuiEt.setText(taboo);
        et_tips.setText(expertIntroduce);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker gives the unit's area names and codes, which replace those of the loaded
        // record or an earlier choice.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_GET_CUSTOMER) {
            // fname and fcode fill the unit name and code, which satisfies the unit check in
            // rightClick.
            company = data.getStringExtra("fname");
            hospitalCode = data.getStringExtra("fcode");
            provinceName = data.getStringExtra("provinceName");
            cityName = data.getStringExtra("cityName");
            districtName = data.getStringExtra("districtName");
            provinceCode = data.getStringExtra("provinceCode");
            cityCode = data.getStringExtra("cityCode");
            districtCode = data.getStringExtra("districtCode");

            departEt.setText(company);
            areaTv.setText(provinceName + cityName + districtName);
        }
    }

    /**
     * 选择地址
     */
    private void chooseCustomerAddress() {
        if (dialog != null) {
            dialog.show();
        } else {
            dialog = new BottomDialog(UpDateZjDangAnActivity.this);
            dialog.setTextSize(14);
            //设置指示器颜色
            dialog.setIndicatorBackgroundColor(R.color.title_bg_color);
            //设置文字选中颜色
            dialog.setTextSelectedColor(R.color.black);
            //设置文字未选中颜色
            dialog.setTextUnSelectedColor(R.color.title_bg_color);
            //最后显示
            dialog.show();
            //事件监听
            dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
                @Override
                public void onAddressSelected(Province Province, City City, District District, Town Town, Village Village) {
                    dialog.dismiss();

                    if (Province!=null){
                        provinceCode = Province.code;
                        provinceName = Province.name;
                    }
                    if (City!=null){
                        cityCode = City.code;
                        cityName = City.name;
                    }
                    if (District!=null){
                        districtCode = District.code;
                        districtName = District.name;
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
    public void onUserDoctorLevelItemClickListener(int fromWhichItemClick, String doctorLevel, String doctorLevelId) {
        switch (fromWhichItemClick) {
            case 0://从职务过来的
                zhiwuEt.setText(doctorLevel);
                companyPost = doctorLevel;
                companyPostId = doctorLevelId;
                break;
        }
    }
}
