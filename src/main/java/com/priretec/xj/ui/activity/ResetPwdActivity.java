/*
 * Lets the logged-in user change their password. Three fields are checked, each value is hashed
 * with MD5, and the server's result code decides whether the new hash is stored on the local User
 * and the screen closes. The form button and the toolbar save action both call resetPwd. initView
 * must load the user before either click, because resetPwd reads it without a null check.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.View;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.view.CustomEditText;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.StringUtils;
import io.ganguo.library.util.crypto.CyptoUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ResetPwdActivity extends BaseActivity {

    CustomEditText etOldPwd;
    CustomEditText etNewPwd;
    CustomEditText etNewPwdAgain;
    TextView tvOk;

    /**
     * The current user from AppContext; it supplies the id sent with the request and receives the
     * new hash on success.
     */
    private User user;

    TextView tvToolTitle;
    Toolbar toolbar;
    TextView tvToolRight;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, ResetPwdActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected int inflateView() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText(R.string.reset_pwd);
        tvToolRight.setText("保存");
        tvToolRight.setEnabled(true);
        user = AppContext.getInstance().getUser_2();
        // finish() does not return, so the input types below are still applied when no user is
        // found.
        if (user == null) {
            finish();
        }
        // The fields start with the same flags the toggle uses for its unselected state, which
        // include the visible-password variation.
        etOldPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        etNewPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        etNewPwdAgain.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
    }

    @Override
    protected void initListener() {
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwd();
            }
        });
        setPwdVisibility(etOldPwd);
        setPwdVisibility(etNewPwd);
        setPwdVisibility(etNewPwdAgain);
        tvToolRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetPwd();
            }
        });

    }

    /**
     * Each tap on the field's right icon flips its selected state; selected sets the plain
     * password flags, and unselected adds the visible-password variation.
     */
    private void setPwdVisibility(final CustomEditText editText) {
        editText.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is flipped first, so the check below reads the new state.
                editText.setRightImageSelected(!editText.isImageSelected());
                if (editText.isImageSelected()) {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD |
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });
    }

    private void resetPwd() {
        String id = user.getFid();
        if (StringUtils.isEmpty(etOldPwd.getEditTextString().trim())) {
            UIHelper.toastMessage(ResetPwdActivity.this, "请输入原密码");
            return;
        }
        if (StringUtils.isEmpty(etNewPwd.getEditTextString().trim())) {
            UIHelper.toastMessage(ResetPwdActivity.this, "请输入新密码");
            return;
        }
        // This compares the untrimmed text, while the hashes below use trimmed text, so values
        // that differ only in outer spaces stop here.
        if (!etNewPwd.getEditTextString().equals(etNewPwdAgain.getEditTextString())) {
            UIHelper.toastMessage(ResetPwdActivity.this, "两次新密码输入不一致");
            return;
        }
        // All three values are hashed, so the request carries MD5 strings of the trimmed text
        // rather than the typed passwords.
        String originPwd = CyptoUtils.md5(etOldPwd.getEditTextString().trim());
        final String newPwd = CyptoUtils.md5(etNewPwd.getEditTextString().trim());
        String newAgainPwd = CyptoUtils.md5(etNewPwdAgain.getEditTextString().trim());

        // The request runs on the IO scheduler and its result arrives on the main thread, where
        // the toasts and finish() can touch the UI.
        APIClient.getInstance().getApiService().resetPassword(id, originPwd, newPwd, newAgainPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // Code 0 means success; any other code shows the server's message and
                        // keeps the screen open.
                        if (baseResult.getCode() == 0) {
                            UIHelper.toastMessage(getAppContext(),
                                    R.string.reset_pwd_success);
                            // The stored password becomes the hash of the new password, and save()
                            // persists the user before the screen closes.
                            user.setPwd(newPwd);
                            user.save();
                            finish();
                        } else {
                            UIHelper.toastMessage(getAppContext(), baseResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Request failures end here with a fixed message, and the throwable's
                        // details are not shown.
                        UIHelper.toastMessage(getAppContext(), "修改密码失败");
                    }
                });
    }

    @Override
    protected void trackingScreen() {

    }
}
