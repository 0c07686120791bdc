/*
 * Splash screen that moves on after about one second, or earlier when skip is tapped. It opens
 * MainActivity if the user is logged in, otherwise LoginActivity, and then finishes. Login state
 * is read once in initView and the timer starts in initData, so the destination is fixed before
 * the countdown begins. checkNewVersion asks the server for app info: it shows an update dialog
 * when the online version code is higher and otherwise moves on through the same
 * defaultStartAction.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.UpdateInfoResult;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.CheckUpdate;
import com.priretec.xj.common.net.SchedulersTransformer;

import io.ganguo.library.util.AndroidUtils;
import io.reactivex.functions.Consumer;

/**
 * 欢迎界面
 */
public class StartActivity extends BaseActivity {

    TextView tv_skip_ads;

    private boolean isLogined;

    /**
     * 倒计时工具类
     */
    private CountDownTimer countDownTimer = new CountDownTimer(1000, 1000) {
        @Override
        public void onTick(long l) {

        }

        @Override
        public void onFinish() {
            defaultStartAction();
        }
    };

    @Override
    protected int inflateView() {
        return R.layout.activity_start;
    }

    @Override
    protected void initView() {
        //初始化状态
        isLogined = AppContext.getInstance().isLogined();
        setNeedCheck(false);
    }

    @Override
    protected void initListener() {
        //跳过广告按钮
        tv_skip_ads.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultStartAction();
            }
        });
    }

    @Override
    protected void initData() {
        countDownTimer.start();
    }

    @Override
    protected void trackingScreen() {

    }

    /**
     * On API 12 to 18 only the navigation bar is hidden. From 19 on, fullscreen and
     * immersive-sticky are added, so swiped-in bars reappear only briefly. Level 11 and below are
     * left unchanged.
     */
    protected void hideBottomUIMenu() {
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    /**
     * 默认跳转方法
     */
    private void defaultStartAction() {
        // The timer is cancelled first, so a skip tap or version check that leads here does not
        // get a second launch from onFinish.
        countDownTimer.cancel();
        if (isLogined) {
            MainActivity.launchActivity(this);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from opening a screen after this activity is destroyed
        // another way, such as by back press.
        countDownTimer.cancel();
        super.onDestroy();
    }


    @Override
    public void checkNewVersion() {
        APIClient.getInstance().getApiService().getOnlineAppInfo()
                .compose(new SchedulersTransformer())
                .subscribe(new Consumer<UpdateInfoResult<CheckUpdate>>() {
                    @Override
                    public void accept(UpdateInfoResult<CheckUpdate> result) throws Exception {
                        // Only result 1 with non-null data whose version code is greater is taken
                        // as an update. For example, online 25 against installed 24 shows the
                        // dialog, while 24 against 24 proceeds. Every other outcome proceeds.
                        if (result.getResult() == 1) {
                            CheckUpdate data = result.getData();
                            if (data == null) {
                                defaultStartAction();
                            } else {
                                //对比当前版本号和网络版本号
                                //如果网络版本号大于当前版本号 更新
                                if (data.getVersionCode() > AndroidUtils.getAppVersionCode(StartActivity.this)) {
                                    showUpdateDialog(data);
                                } else {
                                    defaultStartAction();
                                }
                            }
                        } else {
                            defaultStartAction();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The countdown timer still opens the next screen.
                    }
                });
    }
}
