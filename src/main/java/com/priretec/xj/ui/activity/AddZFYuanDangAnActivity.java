/*
 * Collects a new person record on a form, checks it and sends it to the server, then tells other
 * screens to refresh and closes. On start, initData asks the server for the list of posts. The
 * post field opens a bottom sheet with that list, and the chosen name and id come back through
 * onUserDoctorLevelItemClickListener. The area field opens an address dialog whose callback fills
 * the province, city and district codes and names. rightClick reads the text fields, validates
 * them in order and only then calls appAddEsComExpert, which sends everything in one request.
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

public class AddZFYuanDangAnActivity extends BaseActivity implements BottomSelctFragment6.OnUserDoctorLevelItemClickListener {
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
     * Stays null until getComLevel answers. On error it stays null, and a tap on the post field
     * requests it again.
     */
    List<DoctorLevel> doctorLevelList1;
    private BottomDialog dialog;
    private String townCode;
    private String villageCode;

    /**
     * Each of these starts empty, so a value the user never set is sent as an empty string rather
     * than null.
     */
    private String personName = "";
    private String company = "";
    private String companyPost = "";
    private String companyPostId = "";
    /**
     * Starts as "1", the value set when manRadio is checked; woManRadio sets "0", and only the
     * radio group listener changes it.
     */
    private String sex = "1";
    private String age = "";
    private String phone = "";
    private String expertIntroduce = "";
    private String hobby = "";
    private String taboo = "";
    private String provinceCode = "";
    private String provinceName = "";
    private String cityCode = "";
    private String cityName = "";
    private String districtCode = "";
    private String districtName = "";

    /**
     * Sent as the first request argument as the text "2"; nothing in this class changes it.
     */
    private int type = 2;


    private String townName = "";
    private String villageName = "";

    @Override
    protected int inflateView() {
        return R.layout.activity_add_rengyuandangan_zj;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("新建档案");
        tvToolRight.setText("提交");


    }


    @Override
    protected void initData() {
        APIClient.getInstance().getApiService().getComLevel("")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<DoctorLevel>>(this) {
                    // Shows the error in a toast, and doctorLevelList1 keeps its previous
                    // value.
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(AddZFYuanDangAnActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(List<DoctorLevel> doctorLevelList) {
                        doctorLevelList1 = doctorLevelList;
                    }
                });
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
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id, such as -1 after the group is cleared, leaves sex
                // unchanged.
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
    protected void trackingScreen() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.areaImg:
            case R.id.areaTv:
                chooseCustomerAddress();
                break;
            case R.id.zhiwuEt:
                // A tap before the list has loaded does nothing; after a failed load, a tap
                // requests the list again.
                if (doctorLevelList1 != null) {
                    // A new sheet is made on each tap. setFromWhich(0) is the tag that
                    // onUserDoctorLevelItemClickListener checks to know the answer is for the post
                    // field, and the id of the earlier choice is passed along.
                    BottomSelctFragment6 bottomSelctFragment6 = new BottomSelctFragment6();
                    bottomSelctFragment6.setTitle("请选择职务");
                    bottomSelctFragment6.setData(doctorLevelList1);
                    bottomSelctFragment6.setFromWhich(0);
                    bottomSelctFragment6.setCheckPosition(companyPostId);
                    bottomSelctFragment6.show(getFragmentManager(), "bottomFragment6");
                } else {
                    initData();
                }

                break;
            default:
                break;
        }
    }

    private void rightClick() {
        // Text fields are read and trimmed first, so input of only spaces counts as empty. The
        // post and area values are not read here because the selection callbacks already set them.
        personName = nameEt.getText().toString().trim();
        company = departEt.getText().toString().trim();
        age = ageEt.getText().toString().trim();
        phone = contactWay.getText().toString().trim();
        hobby = xiQuAiHaoEt.getText().toString().trim();
        taboo = biHuiEt.getText().toString().trim();
        expertIntroduce = et_tips.getText().toString().trim();

        // Checks run in order and stop at the first failure with a toast, so the user sees one
        // message at a time. expertIntroduce, read from et_tips, is the one field read here that
        // is never required.
        if (TextUtils.isEmpty(personName)) {
            UIHelper.toastMessage(this, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(company)) {
            UIHelper.toastMessage(this, "请选择所在单位");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            UIHelper.toastMessage(this, "请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(companyPost)) {
            UIHelper.toastMessage(this, "请选择职务");
            return;
        }
        if (TextUtils.isEmpty(age)) {
            UIHelper.toastMessage(this, "请输入年龄");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            UIHelper.toastMessage(this, "请输入联系方式");
            return;
        }
        // Only length is checked, after trimming: "1234567" (7 characters) is rejected and
        // "12345678" passes.
        if (phone.length() < 8) {
            UIHelper.toastMessage(this, "请输入正确的联系方式");
            return;
        }

        if (TextUtils.isEmpty(hobby)) {
            UIHelper.toastMessage(this, "请输入兴趣爱好");
            return;
        }
        if (TextUtils.isEmpty(taboo)) {
            UIHelper.toastMessage(this, "请输入避讳");
            return;
        }
        appAddEsComExpert();
    }

    public void appAddEsComExpert() {
        // The loading view is hidden in both onError and onNext, so either ending of the request
        // clears it.
        showLoadingView();

        // Arguments are passed by position, so their order must match the service method. company
        // and companyPost are each passed twice, and two empty strings fill positions this form
        // does not set.
        APIClient.getInstance().getApiService().appAddEsComExpert("" + type, personName, company, companyPost, companyPostId, company, companyPost, "", "", sex, age, phone, taboo, hobby, expertIntroduce, provinceCode, provinceName, cityCode, cityName, districtCode, districtName)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        hideLoadingView();
                        UIHelper.toastMessage(AddZFYuanDangAnActivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(String s) {
                        hideLoadingView();
                        // Posting "renYuanRefresh" on the default EventBus lets any subscribed
                        // screen reload before this one finishes.
                        EventBus.getDefault().post(new BusEvent("renYuanRefresh"));
                        UIHelper.toastMessage(AddZFYuanDangAnActivity.this, "提交成功");
                        finish();
                    }
                });
    }

    private void chooseCustomerAddress() {
        // The dialog is built and wired once, on the first tap. Later taps show the same instance,
        // so the listeners set below stay in place.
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
                public void onAddressSelected(Province province, City city, District county, Town town, Village village) {
                    // Each level is copied only when it is non-null, so a level left null keeps
                    // what an earlier selection stored.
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
                    if (town != null) {
                        townCode = town.code;
                        townName = town.name;
                    }
                    if (village != null) {
                        villageCode = village.code;
                        villageName = village.name;
                    }

                    // Names are joined with no separator, and empty ones add nothing. For example,
                    // province "A", city "B" and district "C" with no town or village show as
                    // "ABC".
                    areaTv.setText(provinceName + cityName + districtName + townName + villageName);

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
    public void onUserDoctorLevelItemClickListener(int fromWhich, String name, String selectPosition) {
        // Only fromWhich 0, the value set when the post sheet is opened, is handled. The name is
        // shown and stored as companyPost, which rightClick requires, and selectPosition becomes
        // companyPostId.
        switch (fromWhich) {
            case 0:
                zhiwuEt.setText(name);
                companyPost = name;
                companyPostId = selectPosition;
                break;

        }


    }
}
