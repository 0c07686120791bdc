/*
 * Adds a customer relation. The customer, contact person, phone and position are filled from the
 * result of ChooseOrderCustomerActivity, checked, and then sent to the server. initView reads the
 * ftype and fcode extras from the starting intent. onViewClicked either opens the picker or
 * validates and submits, and onActivityResult copies the picked values into the fields that
 * checkData and addKeHuGuanXi read. On success a BusEvent tells subscribers to refresh, and the
 * activity finishes.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.Product;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;
import com.priretec.xj.utils.UIUtils;
import com.priretec.xj.zzadapter.ZZ_RecycleAdapter;

import io.ganguo.library.common.UIHelper;

import org.greenrobot.eventbus.EventBus;

public class AddKeHuGuanXiActivity extends BaseActivity {

    @Override
    protected int inflateView() {
        return R.layout.activity_add_kehuguanxi;
    }

    // Views are bound by AddKeHuGuanXiActivity$$ViewBinder
    TextView tvToolTitle;
    TextView tvToolRight;
    Toolbar toolbar;
    TextView tvChooseCustomer;
    TextView etMountPerson;
    TextView etMountTel;
    TextView zhiWuTv;
    EditText chengJiaoLiangEt;
    EditText jinEEt;

    /**
     * The activity itself, used as the context for toasts, intents and the observer.
     */
    private Context mContext = this;
    private String customerUnitName;
    private String fcode = "";
    private String positions = "";
    private String contacts;
    private String contactWay;

    private String ftype = "";
    private String chengJiaoLiang = "";
    private String jinE = "";
    private ZZ_RecycleAdapter<Product> adapter;
    /**
     * Holds the intent's "fcode" extra, not the picked customer's code, which goes into fcode; the
     * request sends this value.
     */
    private String customerCode = "";

    /**
     * Matched in onActivityResult to recognise results coming back from the picker.
     */
    private static final int REQUEST_CODE_GET_CUSTOMER = 0xa2;

    @Override
    protected void initView() {
        tvToolRight.setText("确定");
        tvToolRight.setEnabled(true);
        tvToolTitle.setText("添加客户关系");
        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, so ftype and customerCode can be
        // null and are sent as they are.
        ftype = intent.getStringExtra("ftype");
        customerCode = intent.getStringExtra("fcode");
    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before finishing so it does not stay open over the previous
                // screen.
                UIUtils.hideKeyboard(v);
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // All four contact-related ids fall through to the same picker launch; the picker
            // decides what the "position" extra of 1 means.
            case R.id.tv_choose_customer:
            case R.id.lianxiren:
            case R.id.et_mount_tel:
            case R.id.et_mount_person:
                Intent intent = new Intent();
                intent.setClass(mContext, ChooseOrderCustomerActivity.class);
                intent.putExtra("position", 1);
                startActivityForResult(intent, REQUEST_CODE_GET_CUSTOMER);
                break;
            case R.id.tv_tool_right:
                // Submission happens only when checkData passes.
                UIUtils.hideKeyboard(view);
                if (checkData()) {
                    addKeHuGuanXi();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing one toast. For example, a picked
     * customer with an empty phone shows "请输入联系电话". A phone of "1234567" (7 characters) fails the
     * length check, while "12345678" passes. Length counts characters, not digits.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(customerUnitName)) {
            UIHelper.toastMessage(mContext, "请选择客户");
            return false;
        }
        if (TextUtils.isEmpty(contacts)) {
            UIHelper.toastMessage(mContext, "请输入联系人");
            return false;
        }
        if (TextUtils.isEmpty(contactWay)) {
            UIHelper.toastMessage(mContext, "请输入联系电话");
            return false;
        }
        if (contactWay.length() < 8) {
            UIHelper.toastMessage(this, "请输入正确的联系方式");
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // State changes only for RESULT_OK together with the picker's request code, so a cancelled
        // pick keeps the previous values.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case REQUEST_CODE_GET_CUSTOMER:
                        // Each picked value is stored in a field and also shown in its view.
                        // checkData and the request read the fields, not the views, so the text
                        // shown matches what is sent.
                        customerUnitName = data.getStringExtra("fname");
                        fcode = data.getStringExtra("customer");
                        tvChooseCustomer.setText(customerUnitName);
                        contacts = data.getStringExtra("customerPersonName");
                        etMountPerson.setText(contacts);
                        contactWay = data.getStringExtra("customerPersonPhone");
                        etMountTel.setText(contactWay);
                        positions = data.getStringExtra("zhiWu");
                        zhiWuTv.setText(positions);
                        break;
                }
                break;
        }
    }

    public void addKeHuGuanXi() {
        // Both onError and onNext hide this loading view.
        showLoadingView();
        APIClient.getInstance().getApiService().addCustomerRelationForApp(customerCode, ftype,
                customerUnitName, contacts, contactWay, positions)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<String>(mContext) {

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        // On failure the screen stays open with its values, so the user can tap
                        // confirm again.
                        hideLoadingView();
                        UIHelper.toastMessage(mContext, responseThrowable.message);
                    }

                    @Override
                    public void onNext(String string) {
                        hideLoadingView();
                        // Toasts the string the server returns, then posts "keHuGuanXiRefresh" so
                        // subscribers reload before this screen closes.
                        UIHelper.toastMessage(mContext, string);
                        EventBus.getDefault().post(new BusEvent("keHuGuanXiRefresh"));
                        finish();
                    }
                });
    }

}
