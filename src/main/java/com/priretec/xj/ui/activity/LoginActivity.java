/*
 * Logs a user in with a mobile number and password, and also attempts an automatic login from
 * credentials stored on the server under the device's ANDROID_ID. initView configures the two
 * input fields, reads the device id and calls getLoginInfo; if that returns saved user JSON, the
 * fields are filled in and login runs. login validates the input, sends the mobile number and an
 * MD5 of the password, sets the plain password on the returned User and calls save on it. addLogin
 * then uploads that User as JSON under the device id. Either outcome of the upload leads to
 * goToMain, which shows a success toast, sets the push alias, opens the main screen and finishes
 * this activity.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.LoginInfo;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.toolbarutil.StatusBarUtil;
import com.priretec.xj.utils.ZZCom;
import com.priretec.xj.view.ZZCustomEditText;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.StringUtils;
import io.ganguo.library.util.crypto.CyptoUtils;

public class LoginActivity extends BaseActivity {

    ZZCustomEditText etMobile;
    ZZCustomEditText etPwd;
    TextView tvLogin;
    TextView loginWell;
    TextView forgetPass;
    TextView yinshi;

    /**
     * mobile and pwd hold the trimmed input from the last check; login sends them, and pwd is
     * copied into the saved User.
     */
    private String mobile;
    private String pwd;
    /**
     * isPwdVisibility is toggled by the password field's right icon; false means the input is
     * masked.
     */
    private boolean isPwdVisibility = false;


    @Override
    protected int inflateView() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setTranslucentStatus(this);

        // Starting from empty strings means the selection call below places the cursor at position
        // 0.
        mobile = "";
        pwd = "";
        etMobile.setHintText(R.string.login_account_hint);
        etMobile.setEditTextString(mobile);
        etMobile.setInputType(InputType.TYPE_CLASS_PHONE);
        etPwd.setHintText(R.string.login_pwd_hint);
        etPwd.setEditTextString(pwd);
        etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etMobile.getEditText().setSelection(mobile.length());
        etMobile.setViewSelected(true);
        etPwd.setViewSelected(false);
        // The ANDROID_ID is read through Settings.System using the Settings.Secure key. deviceId
        // is the key both for fetching the saved login and for storing it after a successful
        // login.
        deviceId = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // getLoginInfo runs on every initView, so a saved account is logged in without the user
        // doing anything.
        getLoginInfo();
    }

    @Override
    protected void initListener() {
        etPwd.setRightImageSelected(isPwdVisibility);
        etPwd.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the flag, updates the icon, and switches the input type between a
                // masked password and a visible password.
                isPwdVisibility = !isPwdVisibility;
                etPwd.setRightImageSelected(isPwdVisibility);
                if (isPwdVisibility) {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    etPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        etMobile.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etMobile.getEditText().getText().clear();
            }
        });
        etMobile.getEditText().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Gaining focus highlights the mobile field; any loss of focus highlights the
                // password field instead. The eye icon is then re-synced with the flag.
                if (b) {
                    etMobile.setViewSelected(true);
                    etPwd.setViewSelected(false);
                } else {
                    etPwd.setViewSelected(true);
                    etMobile.setViewSelected(false);
                }
                etPwd.setRightImageSelected(isPwdVisibility);
            }
        });
        yinshi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LoginActivity.this,YinshiActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the "mobile" extra is placed into the field.
        String m = intent.getStringExtra("mobile");
        intent.getStringExtra("pswd");

        etMobile.setContent(m);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                login();
                break;
            case R.id.forgetPass:
                startActivity(new Intent(this, GetCodeActivity.class));
                break;
        }
    }

    private boolean checkInvalid() {
        // Input is trimmed first, so a field holding only spaces counts as empty. A 5-character
        // password such as "12345" passes the empty check but fails the length rule of at least 6.
        mobile = etMobile.getEditTextString().trim();
        pwd = etPwd.getEditTextString().trim();
        if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(pwd)) {
            Toast.makeText(this, R.string.login_fail_empty, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (pwd.length() < 6) {
            UIHelper.toastMessage(this, R.string.login_pwd_rule);
            return false;
        }
        return true;
    }

    private void login() {
        if (!checkInvalid()) {
            return;
        }
        mobile = etMobile.getEditTextString().trim();
        pwd = etPwd.getEditTextString().trim();

        // The password is sent as an MD5 hash of the trimmed text.
        APIClient.getInstance().getApiService().login(mobile, CyptoUtils.md5(pwd))
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<User>())
                .subscribe(new BaseObserver<User>(this) {

                    @Override
                    protected void hideDialog() {
                        hideLoadingView();
                    }

                    @Override
                    protected void showDialog() {
                        showLoadingView();
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.toastMessage(LoginActivity.this, throwable.message);
                    }

                    @Override
                    public void onNext(User rst) {
                        // A null user leaves the screen as it is, with no toast.
                        if (rst != null) {
                            rst.setPwd(pwd);
                            rst.save();
                            addLogin(rst);
                        }
                    }
                });
    }

    private void goToMain(User rst) {

        UIHelper.toastMessage(getAppContext(), R.string.login_success);
        AppContext.getInstance().setPushAlias(rst.getAccountName());
        MainActivity.launchActivity(this);

        // Finishing removes the login screen, so going back from the main screen does not return
        // here.
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the view fields and attaches the click handlers defined in
        // LoginActivity$$ViewBinder.
        ButterKnife.bind(this);
    }


    //登陆
    private String deviceId = "";
    public void getLoginInfo() {
        APIClient.getInstance().getApiService().getEsComPhoneLoginById(deviceId)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<LoginInfo>())
                .compose(this.<LoginInfo>bindToLifecycle())
                .subscribe(new BaseObserver<LoginInfo>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.hideLoading();
                        UIHelper.toastMessage(LoginActivity.this, throwable.message);
                    }
                    @Override
                    public void onNext(LoginInfo info) {
                        // Without a saved entry, or when phonename is empty, the user stays on the
                        // form.
                        if(info==null||TextUtils.isEmpty(info.phonename))return;
                        // phonename holds a User serialized as JSON. Its account name and password
                        // are put into the fields, and login then checks and submits them just as
                        // a manual tap would, so a stored password shorter than 6 characters stops
                        // at the check.
                        User user = ZZCom.getGson().fromJson(info.phonename, User.class);

                        etMobile.setText(user.getAccountName());
                        etPwd.setText(user.getPwd());
                        LoginActivity.this.login();
                    }
                });
    }
    //登陆
    public void addLogin(final User user) {
        // The serialized User includes the password that onNext set on it.
        String json = ZZCom.getGson().toJson(user);
        APIClient.getInstance().getApiService().addEsComPhoneLogin(deviceId,json)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .compose(this.<String>bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.hideLoading();
                        // A failed upload still opens the main screen; it only affects whether the
                        // next launch can log in automatically.
                        goToMain(user);
                    }

                    @Override
                    public void onNext(String str) {
                        UIHelper.hideLoading();
                        goToMain(user);                     }
                });
    }
}
