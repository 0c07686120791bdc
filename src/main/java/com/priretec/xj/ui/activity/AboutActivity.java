/*
 * Shows the about screen: fixed contact texts, the installed version name, a server check for a
 * newer version, and WeChat QR-code dialogs. The package-private view fields are filled by
 * AboutActivity$$ViewBinder, which also sends clicks on the website text and both WeChat rows to
 * onViewClicked. initData starts checkOnLineVersion, whose result decides whether the new-version
 * row shows and whether tapping the version row opens an update dialog. One QRCodeImageDialog is
 * created on the first WeChat tap, shared by both rows, and dismissed and dropped in onDestroy.
 */
package com.priretec.xj.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priretec.xj.R;
import com.priretec.xj.bean.UpdateInfoResult;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.CheckUpdate;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.view.QRCodeImageDialog;

import io.ganguo.library.util.AndroidUtils;
import io.reactivex.functions.Consumer;

/**
 * <p>
 * 关于
 */

public class AboutActivity extends BaseActivity {

    /**
     * Left without an access modifier so the generated binder in this package can set and clear
     * them.
     */
    TextView tvToolTitle;
    Toolbar toolbar;
    ImageView ivIcon;
    TextView tvWechat;
    TextView tvWechatService;
    TextView tvWebsite;
    TextView tvVersion;
    TextView tvTel;
    TextView tvTeam;
    LinearLayout llNewVersion;
    LinearLayout llVersion;
    /**
     * Null until the first WeChat tap and again after onDestroy; one instance serves both rows.
     */
    private QRCodeImageDialog qrCodeImageDialog;

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        ivIcon.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_launcher));
        tvToolTitle.setText(R.string.about);
        // Shows the version name; the update check below compares the numeric version code
        // instead.
        tvVersion.setText(AndroidUtils.getAppVersionName(this));
        tvWebsite.setText("http://www.company.example");//网站
        tvWechat.setText("example_subscribe");//微信
        tvWechatService.setText("EXAMPLE_SERVICE");
        tvTel.setText("000-00000000");
        tvTeam.setText(R.string.development_team_name);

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

    private void checkOnLineVersion() {
        // bindToLifecycle ends the subscription with the activity's lifecycle, so a late response
        // does not touch the views of a finished screen.
        APIClient.getInstance().getApiService().getOnlineAppInfo()
                .compose(new SchedulersTransformer())
                .compose(this.<UpdateInfoResult<CheckUpdate>>bindToLifecycle())
                .subscribe(new Consumer<UpdateInfoResult<CheckUpdate>>() {

                    @Override
                    public void accept(UpdateInfoResult<CheckUpdate> result) throws Exception {
                        // Only result code 1 counts as success; any other code leaves both version
                        // rows unchanged.
                        if (result.getResult() == 1) {
                            final CheckUpdate updateInfo = result.getData();
                            // For example, server code 12 against installed 11 shows the row; 11
                            // or lower, or no data, hides it.
                            if (updateInfo != null && updateInfo.getVersionCode() > AndroidUtils.getAppVersionCode(AboutActivity.this)) {
                                llNewVersion.setVisibility(View.VISIBLE);
                                // The listener is only set when a newer version exists, capturing
                                // the final updateInfo for the dialog.
                                llVersion.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showUpdateDialog(updateInfo);
                                    }
                                });
                            } else {
                                llNewVersion.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed request leaves both version rows as the layout declared them.
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_wechat_service:
                // The constructor's type only matters on first creation; setType below reselects
                // it on every tap, so a dialog first built for the service row shows the subscribe
                // code when reused.
                if (qrCodeImageDialog == null) {
                    qrCodeImageDialog = new QRCodeImageDialog(this, 0);
                }
                qrCodeImageDialog.setType(0);
                qrCodeImageDialog.show();
                break;
            case R.id.ll_wechat_subscribe:
                if (qrCodeImageDialog == null) {
                    qrCodeImageDialog = new QRCodeImageDialog(this, 1);
                }
                qrCodeImageDialog.setType(1);
                qrCodeImageDialog.show();
                break;
            case R.id.tv_website:
                // Opens the same address shown in tvWebsite with whatever app handles ACTION_VIEW
                // for it.
                Intent intent = new Intent();
                intent.setData(Uri.parse("http://www.company.example"));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int inflateView() {
        return R.layout.activity_about;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the dialog and drops its reference when the screen is destroyed.
        if (qrCodeImageDialog != null) {
            if (qrCodeImageDialog.isShowing()) {
                qrCodeImageDialog.dismiss();
            }
            qrCodeImageDialog = null;
        }
    }
}
