/*
 * Settings screen showing the app version state, with password reset, address management, logout
 * and two web pages. initView sets the title and reads the device id, and initData starts an
 * online version query that relabels the version view. onViewClicked sends each bound view to its
 * action by id. Logout asks for confirmation and then calls addLogin, which posts the device id
 * and, on success, calls AppContext.logOut, posts a "loginOut" BusEvent and closes the screen.
 * Both network calls are composed with bindToLifecycle, so their results are not delivered once
 * the activity's lifecycle ends.
 */
package com.priretec.xj.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.UpdateInfoResult;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.CheckUpdate;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.event.BusEvent;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

public class SettingAvtivity extends BaseActivity{

    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    TextView version;
    /**
     * Last version info from the server. It stays null until a response with result 1 arrives, and
     * the version click reads it to decide between the update dialog and a new query.
     */
    CheckUpdate updateInfo;
    /**
     * Set to true only by a version click and never reset. After the first manual check, every
     * later query that finds no newer version also shows a toast.
     */
    boolean isClick = false;
    private GeoCoder mGeoCoder;  //百度地址

    /**
     * Read in initView and sent by addLogin as the first request argument.
     */
    private String deviceId;

    @Override
    protected int inflateView() {
        return R.layout.actiivty_setting;
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("设置");
        deviceId = Settings.System.getString(SettingAvtivity.this.getContentResolver(), Settings.System.ANDROID_ID);
    }

    @Override
    protected void initData() {
        checkOnLineVersion();
    }

    @Override
    protected void trackingScreen() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Shared handler for all six views bound with listeners. The version id is also a stored
     * field; the other ids are bound only for clicks.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.version:
                // A newer build is already known when the server versionCode is above the
                // installed one. For example, server 12 against installed 11 opens the dialog,
                // while 11 against 11 queries the server again.
                if (updateInfo != null && updateInfo.getVersionCode() > AndroidUtils.getAppVersionCode(this)) {
                    showUpdateDialog(updateInfo);
                } else {
                    // Marks this query as user-started, so a "no update" result also shows a
                    // toast.
                    isClick = true;
                    checkOnLineVersion();
                }
                break;
            case R.id.tv_logout:
                // The negative button has a null listener, so it only dismisses the dialog;
                // addLogin runs only from the positive button.
                new android.app.AlertDialog.Builder(this).setTitle("提醒").setMessage("确定要退出登录？")
                        .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        addLogin();
                    }
                }).create().show();

                break;
            case R.id.about_us:
                // Both web-page entries open the same activity. The "from" extra picks the page: 2
                // here and 1 for service_xy.
                Intent intent1 = new Intent(this, H5WebViewActivity.class);
                intent1.putExtra("from",2);
                startActivity(intent1);
                break;

            case R.id.service_xy:
                Intent intent2 = new Intent(this, H5WebViewActivity.class);
                intent2.putExtra("from",1);
                startActivity(intent2);
                break;
            case R.id.ll_reset_pwd:
                ResetPwdActivity.launchActivity(this);
                break;
            case R.id.ll_address_manage:
                // This is the last case, so the missing break does not reach other code.
                startActivity(new Intent(this,AddressManageActivity.class));
        }
    }

    /**
     * 获取最新版本号
     */
    private void checkOnLineVersion() {
        // Fetches version info on the scheduler set by SchedulersTransformer and updates the
        // version label. The same path is used at start-up and on a version click when no newer
        // build is already known.
        APIClient.getInstance().getApiService()
                .getOnlineAppInfo()
                .compose(new SchedulersTransformer())
                .compose(this.bindToLifecycle())
                .subscribe(new Consumer<UpdateInfoResult<CheckUpdate>>() {
                    @Override
                    public void accept(UpdateInfoResult<CheckUpdate> updateInfo) throws Exception {
                        // Only result 1 is handled. Any other result leaves updateInfo and the
                        // label unchanged.
                        if (updateInfo.getResult() == 1) {
                            // The lambda parameter shadows the field, so the qualified name is
                            // needed to store the data on the activity.
                            SettingAvtivity.this.updateInfo = updateInfo.getData();
                            if (SettingAvtivity.this.updateInfo != null && SettingAvtivity.this.updateInfo.getVersionCode()
                                    > AndroidUtils.getAppVersionCode(SettingAvtivity.this)) {
                                version.setText("有最新版本，请点击更新");
                            } else {
                                version.setText("已是最新版本");
                                if (isClick)
                                    UIHelper.toastMessage(SettingAvtivity.this, "目前已是最新版本");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures are only logged, and the label keeps its previous text.
                        Log.e("SettingAvtivity", "checkOnLineVersion failed", throwable);
                    }
                });
    }

    private void getAddress(LatLng loc) {
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(loc);
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
                Log.e("xxxxx", "------" + geoCodeResult.getAddress());
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                Log.e("xxxxx", "=======" + reverseGeoCodeResult.getAddress());
            }
        });
        mGeoCoder.reverseGeoCode(reverseGeoCodeOption);
    }

    /**
     * Sends the device id with an empty second argument. ErrorTransformer turns failures into a
     * ResponseThrowable, which arrives in onError and is shown as a toast. The loading indicator
     * is hidden on both paths.
     */
    public void addLogin() {
        APIClient.getInstance().getApiService()
                .addEsComPhoneLogin(deviceId, "")
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(this.bindToLifecycle())
                .subscribe(new BaseObserver<String>(this) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.hideLoading();
                        UIHelper.toastMessage(SettingAvtivity.this, responseThrowable.message);
                    }

                    @Override
                    public void onNext(String loginResult) {
                        UIHelper.hideLoading();
                        // logOut runs first, then the "loginOut" event is posted, and finish()
                        // comes last, so the session is cleared before anything reacts to the
                        // event.
                        AppContext.getInstance().logOut();
                        EventBus.getDefault().post(new BusEvent("loginOut"));
                        finish();
                    }
                });
    }

}
