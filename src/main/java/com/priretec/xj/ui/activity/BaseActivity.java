/*
 * Base class for the app's activities, built on an RxJava-lifecycle activity. onCreate inflates
 * the subclass layout and binds views. It then calls the tracking hook, initView, initListener and
 * initData in that order, so each step can rely on the ones before it. The first onResume asks for
 * any of Constants.MULTI_PERMISSIONS not yet granted. Shared helpers show a loading view, a
 * confirm dialog and a version check that offers an APK download.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import com.priretec.xj.AppPreference;
import com.priretec.xj.bean.UpdateInfoResult;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.CheckUpdate;
import com.priretec.xj.common.Constants;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.utils.DownloadUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.reactivex.functions.Consumer;

/**
 * 所有界面的基类：设置布局、绑定控件，再依次调用 initView、initListener、initData
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE = 0;

    /**
     * 是否在界面显示时申请所需权限
     */
    private boolean needCheck = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(inflateView());
        // Binding needs the views created by setContentView, and initView needs the bound fields,
        // so this order must stay.
        ButterKnife.bind(this);
        trackingScreen();
        initView();
        initListener();
        initData();
    }

    /**
     * 界面在工具栏里的 tv_tool_title 显示自己的标题，动作栏不再显示应用名
     */
    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks only once per instance; call setNeedCheck(true) to check again at the next
        // onResume.
        if (needCheck) {
            needCheck = false;
            List<String> denied = new ArrayList<>();
            for (String permission : Constants.MULTI_PERMISSIONS) {
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            // Only the missing permissions are requested, and nothing is requested when all are
            // granted. The answer comes back with request code 0.
            if (!denied.isEmpty()) {
                ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSION_REQUEST_CODE);
            }
        }
    }

    protected abstract int inflateView();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Empty by default; it runs after binding and before initView.
     */
    protected void trackingScreen() {
    }

    public void setNeedCheck(boolean needCheck) {
        this.needCheck = needCheck;
    }

    public Context getAppContext() {
        return getApplicationContext();
    }

    public void showLoadingView() {
        UIHelper.showLoading(this);
    }

    public void hideLoadingView() {
        UIHelper.hideLoading();
    }

    /**
     * The button has no listener, so tapping it only dismisses the dialog.
     */
    public void showConfirmDialog(String message) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * 检查线上版本，有新版本时提示更新
     */
    public void checkNewVersion() {
        APIClient.getInstance().getApiService().getOnlineAppInfo()
                .compose(new SchedulersTransformer<UpdateInfoResult<CheckUpdate>>())
                .compose(this.<UpdateInfoResult<CheckUpdate>>bindToLifecycle())
                .subscribe(new Consumer<UpdateInfoResult<CheckUpdate>>() {
                    @Override
                    public void accept(UpdateInfoResult<CheckUpdate> result) throws Exception {
                        CheckUpdate data = result.getData();
                        // A result of 1 with data counts as success, and the info is saved even
                        // when it is not newer. The dialog appears only if its versionCode exceeds
                        // the installed one, for example 12 over 11.
                        if (result.getResult() == 1 && data != null) {
                            AppPreference.setNewVersionEntity(data);
                            if (data.getVersionCode() > AndroidUtils.getAppVersionCode(BaseActivity.this)) {
                                showUpdateDialog(data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    protected void showUpdateDialog(final CheckUpdate checkUpdate) {
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + checkUpdate.getVersionName())
                .setMessage(checkUpdate.getContent())
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The file name is built from the version code, so versionCode 12 gives
                        // "xj_12.apk".
                        new DownloadUtil(BaseActivity.this).downloadAPK(checkUpdate.getUrl(), "xj_" + checkUpdate.getVersionCode() + ".apk");
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
