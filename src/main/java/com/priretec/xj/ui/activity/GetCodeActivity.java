/*
 * Runs the forgotten-password screen: the user enters a phone number, asks for an SMS code, types
 * the code and a new password, and submits. The isgetcode flag gates code requests: a tap clears
 * it, and it is set back when the request fails, when the 60-second countdown ends, or when onStop
 * cancels the countdown. Submitting checks the three fields and disables tv_ok until the server
 * answers. It sends the password as an MD5 hash, and on success opens LoginActivity with the phone
 * number and closes this screen.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.view.ZCustomEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.StringUtils;
import io.ganguo.library.util.crypto.CyptoUtils;

/**
 * 定义:忘记密码
 */
public class GetCodeActivity extends BaseActivity {

    /**
     * Filled by the companion view binder; null before bind runs and again after unbind.
     */
    TextView tvToolTitle;
    Toolbar toolbar;
    ZCustomEditText etMobile;
    ZCustomEditText et_code;
    ZCustomEditText et_new_pwd;
    TextView tv_ok;

    /**
     * Kept so onStop can cancel it; null before the first countdown and after onStop cancels one.
     */
    private CountDownTimer countTimer;
    /**
     * Trimmed field texts captured at the moment of a tap; sendmsg and reSetPwd read these instead
     * of the views, so they send exactly what was checked.
     */
    private String mobile, code, pswd;
    //boolean是否能获取验证码
    private boolean isgetcode = true;

    @Override
    protected int inflateView() {
        return R.layout.activity_get_code;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("忘记密码");
        // Pre-fills the phone number from the stored user when one exists; otherwise the field
        // starts empty.
        User user = AppContext.getInstance().getUser_2();

        etMobile.setInputType(InputType.TYPE_CLASS_PHONE);

        if (user != null) {
            etMobile.setContent(user.getAccountName());
        }

        // Starts the new-password field masked with its toggle icon unselected, so the icon state
        // and input type agree before setPwdVisibility begins flipping them together.
        et_new_pwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        et_new_pwd.setViewSelected(false);//设置密码输入框文字隐藏或者显示状态
        et_new_pwd.setRightImageSelected(false);//设置密码输入框右边图标显示状态
        setPwdVisibility(et_new_pwd);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        toolbar.setNavigationOnClickListener(v -> finish());
        et_code.setOnGetCodeClickListener(new ZCustomEditText.OnGetCodeClickListener() {
            @Override
            public void onGetCodeClickListener() {
                // Taps are ignored while a request is pending or a countdown runs, because the
                // flag is false during both.
                if (isgetcode) {
                    mobile = etMobile.getEditTextString().trim();
                    if (!TextUtils.isEmpty(mobile)) {
                        // Clearing the flag before the request blocks a second request from
                        // repeated taps; sendmsg's onError sets it back.
                        isgetcode = false;
                        sendmsg();
                    } else {
                        UIHelper.toastMessage(GetCodeActivity.this, "请输入你的手机号");
                    }
                }
            }
        });

        // The phone field's right icon clears its text.
        etMobile.setRightClickListener(v -> etMobile.getEditText().getText().clear());
    }

    @Override
    protected void trackingScreen() {

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Checks run in the order phone, code, password, and the first empty one stops with
            // its own toast, so only one message shows per tap.
            case R.id.tv_ok:
                mobile = etMobile.getEditTextString().trim();
                pswd = et_new_pwd.getEditTextString().trim();
                code = et_code.getEditTextString().trim();
                if (StringUtils.isEmpty(mobile)) {
                    UIHelper.toastMessage(GetCodeActivity.this, "请输入你的手机号");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    UIHelper.toastMessage(GetCodeActivity.this, "请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(pswd)) {
                    UIHelper.toastMessage(GetCodeActivity.this, "请输入新密码");
                    return;
                }
                //重置按钮不可选 避免错误点击
                tv_ok.setEnabled(false);
                // reSetPwd re-enables tv_ok in both its success and error callbacks.
                reSetPwd();
                break;


        }
    }

    /**
     * 开始验证码倒计时
     *
     * @param time 倒计时秒数
     */
    private void startCountDownTime(long time) {
        // CountDownTimer works in milliseconds: time 60 gives a 60000 ms span with a tick every
        // 1000 ms. onTick shows the whole seconds left rounded down, e.g. 59400 ms shows "59s".
        countTimer = new CountDownTimer(time * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                et_code.setGetCodeDesc((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Restores the label and allows a new request once the full span has run.
                et_code.setGetCodeDesc("获取验证码");
                isgetcode = true;
            }
        };
        countTimer.start();
    }

    public void sendmsg() {
        UIHelper.showLoading(this);
        APIClient.getInstance().getApiService().sendmsg(mobile)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                // Bound to destroy, not to the pause that follows a tap, so the answer still
                // starts the countdown or frees the button after the screen was left.
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.hideLoading();
                        // A failure allows another request at once, and no countdown starts.
                        isgetcode = true;
                        UIHelper.toastMessage(GetCodeActivity.this, throwable.message);
                    }

                    @Override
                    public void onNext(String data) {
                        UIHelper.hideLoading();
                        // The countdown starts only after the server accepts the request, and the
                        // flag stays false until the countdown ends.
                        startCountDownTime(60);
                    }
                });
    }

    /**
     * Makes the field's right icon a show/hide toggle: each click flips the icon's selected state
     * and then picks the input type from the new state, with selected showing plain text and
     * unselected masking it.
     */
    private void setPwdVisibility(ZCustomEditText editText) {
        editText.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.isImageSelected();
                editText.setRightImageSelected(!editText.isImageSelected());
                if (editText.isImageSelected()) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
    }

    /**
     * 销毁CountDownTime
     */
    @Override
    protected void onStop() {
        // The timer is non-null here whether it is running or has already finished. Cancelling
        // stops further ticks from touching the view after the screen stops, and resetting the
        // label and flag lets the user ask for a new code on return.
        if (countTimer != null) {
            countTimer.cancel();
            countTimer = null;
            // 倒计时被取消，恢复可获取验证码的状态
            et_code.setGetCodeDesc("获取验证码");
            isgetcode = true;
        }
        super.onStop();

    }

    public void reSetPwd() {
        UIHelper.showLoading(this);
        // Only the MD5 hash of the new password goes into the request, never the typed text.
        APIClient.getInstance().getApiService().reSetPwd(mobile, code, CyptoUtils.md5(pswd))
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable throwable) {
                        UIHelper.hideLoading();
                        UIHelper.toastMessage(GetCodeActivity.this, throwable.message);
                        // Re-enabling lets the user correct a field and submit again.
                        tv_ok.setEnabled(true);
                    }

                    @Override
                    public void onNext(String data) {
                        UIHelper.hideLoading();
                        tv_ok.setEnabled(true);
                        // The success toast shows AppContext.messsage rather than the response
                        // data.
                        UIHelper.toastMessage(GetCodeActivity.this, AppContext.messsage);
                        Intent intent = new Intent(GetCodeActivity.this, LoginActivity.class);
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                        // finish removes this screen, so going back from the login screen does not
                        // return here.
                        finish();
                    }
                });
    }
}
