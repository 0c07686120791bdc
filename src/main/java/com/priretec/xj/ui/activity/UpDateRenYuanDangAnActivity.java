/*
 * Edits one person archive record and submits it. initView reads the record type (extra
 * "position", default 1) and fid; a non-empty fid loads the record and upDataUI fills both the
 * form and the backing fields. initData separately loads the post list that the bottom picker
 * needs, and the area comes from a lazily created address dialog. The submit text in the toolbar
 * copies the form into the fields, checks them in a fixed order and stops at the first failure
 * with a toast. When every check passes, it sends the update, posts a "renYuanRefresh" event and
 * closes.
 */
package com.priretec.xj.ui.activity;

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
 * The picker calls back through this interface with the chosen post's name and id.
 */
public class UpDateRenYuanDangAnActivity extends BaseActivity implements BottomSelctFragment6.OnUserDoctorLevelItemClickListener {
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

    /**
     * sex holds "1" or "0" and defaults to "1" until the radio group or a loaded record changes
     * it. The area fields are set only by a loaded record or the address dialog, never read from a
     * text view.
     */
    private String personName = "", company = "", companyPost = "", sex = "1", age = "", phone = "", expertIntroduce = "", hobby = "", taboo = "",
            provinceCode = "", provinceName = "", cityCode = "", cityName = "", districtCode = "", districtName = "";
    private String fid = "";
    /**
     * type is sent as a string with every request and decides in upDataUI whether hospital or
     * company fields are read.
     */
    private int type;
    /**
     * The post id is set only by the picker or a loaded record; rightClick does not check it.
     */
    private String companyPostId = "";

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected int inflateView() {
        return R.layout.activity_add_rengyuandangan_zj;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("档案详情");
        tvToolRight.setText("提交");
        // When the "position" extra is absent, type is 1.
        type = getIntent().getIntExtra("position", 1);
        fid = getIntent().getStringExtra("fid");


        // Without a fid nothing is loaded, so the form starts blank with sex "1".
        if (fid != null && !TextUtils.isEmpty(fid)) {
            getAppEsComExpert();
        }

    }

    @Override
    protected void initListener() {
        tvToolRight.setEnabled(true);
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });

        // Any other checked id leaves sex unchanged. radioGroup.check in upDataUI also fires this
        // listener.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.manRadio:
                        sex = "1";
                        break;
                    case R.id.woManRadio:
                        sex = "0";
                        break;
                }
            }
        });


    }

    @Override
    protected void initData() {
        getCompanyPost();
    }

    /**
     * Stays null until getComLevel succeeds. An error is shown, and the post picker does not
     * open.
     */
    List<DoctorLevel> doctorLevelList1;

    /**
     * 获取职务列表
     */
    private void getCompanyPost() {
        // The level list is requested with an empty argument.
        APIClient.getInstance()
                .getApiService()
                .getComLevel("")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.<List<DoctorLevel>>bindToLifecycle())
                .subscribe(new BaseObserver<List<DoctorLevel>>(this) {


                    @Override
                    public void onNext(List<DoctorLevel> LabelTypes) {

                        // The list reference is stored as received and later handed to the picker.
                        doctorLevelList1 = LabelTypes;

                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, throwable.message);
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areaImg:
            case R.id.areaTv:
                chooseCustomerAddress();
                break;
            case R.id.zhiwuEt:
                if (doctorLevelList1 != null) {

                    BottomSelctFragment6 bottomSelctFragment = new BottomSelctFragment6();
                    bottomSelctFragment.setTitle("请选择职务");
                    bottomSelctFragment.setData(doctorLevelList1);
                    bottomSelctFragment.setFromWhich(0);
                    // The picker receives the current post id, which stays empty until a post is
                    // picked or loaded.
                    bottomSelctFragment.setCheckPosition(companyPostId);
                    bottomSelctFragment.show(getFragmentManager(), "bottomFragment6");

                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onUserDoctorLevelItemClickListener(int listPosition, String companyPostT, String companyPostId1) {
        // Only a callback with listPosition 0 updates the post; any other value is ignored.
        if (listPosition == 0) {
            zhiwuEt.setText(companyPostT);
            this.companyPost = companyPostT;
            this.companyPostId = companyPostId1;
        }
    }


    private void rightClick() {
        // Form text overwrites the stored values, including ones a loaded record set. companyPost
        // comes from the text of zhiwuEt.
        personName = nameEt.getText().toString().trim();
        company = departEt.getText().toString().trim();
        companyPost = zhiwuEt.getText().toString().trim();

        age = ageEt.getText().toString().trim();
        phone = contactWay.getText().toString().trim();
        hobby = xiQuAiHaoEt.getText().toString().trim();
        taboo = biHuiEt.getText().toString().trim();
        expertIntroduce = et_tips.getText().toString().trim();


        // The checks run in this order and the first failure returns. For example, a filled name
        // with an empty company shows "请选择所在单位" and nothing is sent.
        if (TextUtils.isEmpty(personName)) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请输入联系人姓名");
            return;
        }

        if (TextUtils.isEmpty(company)) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请选择所在单位");
            return;
        }

        // The area is checked through provinceName, since no editable view holds it.
        if (TextUtils.isEmpty(provinceName)) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(companyPost)) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请选择职务");
            return;
        }

        if (TextUtils.isEmpty(age)) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请输入年龄");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请输入联系方式");
            return;
        }
        // Length is counted after trimming. For example, "1234567" has 7 characters and is
        // rejected, while "12345678" passes.
        if (phone.length() < 8) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请输入正确的联系方式");
            return;
        }
        if (TextUtils.isEmpty(hobby)) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请输入兴趣爱好");
            return;
        }
        if (TextUtils.isEmpty(taboo)) {
            UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "请输入避讳");
            return;
        }


        appUpdateEsComGover();


    }


    public void appUpdateEsComGover() {
        showLoadingView();
        // company and companyPost are each sent in two positions, followed by two empty strings,
        // then the personal fields and all six area fields.
        APIClient.getInstance()
                .getApiService()
                .appUpdateEsComGover(type + "", fid, personName, company, companyPost, companyPostId, company, companyPost, "", "", sex, age, phone, taboo
                        , hobby, expertIntroduce, provinceCode, provinceName, cityCode, cityName, districtCode, districtName)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        hideLoadingView();
                        UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, throwable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        // The refresh event is posted only on success and before finish, so
                        // subscribers hear about the change as this screen closes.
                        EventBus.getDefault().post(new BusEvent("renYuanRefresh"));
                        UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, "修改成功");
                        finish();

                    }
                });

    }

    public void getAppEsComExpert() {
        showLoadingView();
        APIClient.getInstance()
                .getApiService()
                .appGetEsComGover(type + "", fid)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.<DangAnBean>bindToLifecycle())
                .subscribe(new BaseObserver<DangAnBean>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        hideLoadingView();
                        UIHelper.toastMessage(UpDateRenYuanDangAnActivity.this, throwable.message);
                    }

                    @Override
                    public void onNext(DangAnBean booleanBaseResult) {
                        hideLoadingView();
                        upDataUI(booleanBaseResult);
                    }
                });

    }

    private void upDataUI(DangAnBean bean) {
        // Every form field is replaced from the record, so editing starts from the server's
        // values.
        personName = bean.personName;
        sex = bean.sex;
        age = bean.age;
        phone = bean.phone;
        taboo = bean.taboo;
        hobby = bean.hobby;
        expertIntroduce = bean.expertIntroduce;
        provinceCode = bean.provinceCode;
        provinceName = bean.provinceName;
        cityCode = bean.cityCode;
        cityName = bean.cityName;
        districtCode = bean.districtCode;
        districtName = bean.districtName;

        nameEt.setText(personName);
        // Type 1 reads the hospital name and post; any other type reads the company name and post.
        // The post id comes from levelId in both cases.
        if (type == 1) {
            company = bean.hospital;
            companyPost = bean.hospitalPost;
            companyPostId = bean.levelId;
        } else {
            company = bean.company;
            companyPost = bean.companyPost;
            companyPostId = bean.levelId;
        }
        departEt.setText(company);
        zhiwuEt.setText(companyPost);
        // The three area names are joined without separators; for example, names A, B and C show
        // as "ABC".
        areaTv.setText(provinceName + cityName + districtName);


        ageEt.setText(age);
        // A sex value other than "1" or "0" leaves the radio group as it was.
        switch (sex) {
            case "1":
                radioGroup.check(R.id.manRadio);
                break;
            case "0":
                radioGroup.check(R.id.woManRadio);
                break;
        }

        contactWay.setText(phone);

        xiQuAiHaoEt.setText(hobby);

        biHuiEt.setText(taboo);

        et_tips.setText(expertIntroduce);
    }

    /**
     * The dialog is created on first use and kept for later selections.
     */
    private BottomDialog dialog;


    private void chooseCustomerAddress() {
        // Later taps reuse the existing dialog instead of building a new one.
        if (dialog != null) {
            dialog.show();
            return;
        }

        dialog = new BottomDialog(this);
        dialog.setTextSize(14);
        dialog.setIndicatorBackgroundColor(R.color.title_bg_color);
        dialog.setTextSelectedColor(R.color.black);
        dialog.setTextUnSelectedColor(R.color.title_bg_color);
        dialog.show();
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, District county, Town town, Village village) {

                // A null level keeps its previous code and name. For example, choosing only a
                // province keeps an earlier city and district.
                dialog.dismiss();
                if (province != null) {
                    provinceCode = province.code;
                    provinceName = province.name;
                }
                if (city != null) {
                    cityCode = city.code;
                    cityName = city.name;
                }
                if (county != null) {
                    districtCode = county.code;
                    districtName = county.name;
                }

                areaTv.setText(provinceName + cityName + districtName);
            }
        });

        dialog.setDialogDismisListener(new AddressSelector.OnDialogCloseListener() {
            @Override
            public void dialogClose() {
                // Closing from inside the selector also dismisses the dialog itself.
                dialog.dismiss();
            }
        });


    }


}
