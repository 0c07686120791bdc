/*
 * Shows the signed-in user's details, avatar and three task counts, and routes taps to other
 * screens. upDateUI fills the views from the cached User when the view is set up. Each time the
 * fragment becomes visible, getDeviceHandleCount replaces the counts, their labels and their link
 * addresses with values from the server, and refreshNewVersionRedPoint toggles the update badge.
 * An avatar change runs in four steps: the permission request, the gallery picker,
 * onActivityResult, then the upload, which saves the new address on the cached User. user and
 * furl1–3 are the shared state between these flows and the click handler.
 */
package com.priretec.xj.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.priretec.xj.AppContext;
import com.priretec.xj.AppPreference;
import com.priretec.xj.R;
import com.priretec.xj.bean.DeviceHandleInfo;
import com.priretec.xj.bean.SelfBean;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.CheckUpdate;
import com.priretec.xj.common.UploadFileTools;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;
import com.priretec.xj.ui.activity.AboutActivity;
import com.priretec.xj.ui.activity.CheckActivity;
import com.priretec.xj.ui.activity.H5WebViewActivity;
import com.priretec.xj.ui.activity.LoginActivity;
import com.priretec.xj.ui.activity.MainActivity;
import com.priretec.xj.ui.activity.MessagesActivity;
import com.priretec.xj.ui.activity.MyQRcodeActivity;
import com.priretec.xj.ui.activity.ResetPwdActivity;
import com.priretec.xj.ui.activity.SettingAvtivity;
import com.priretec.xj.ui.activity.SignatureActivity;
import com.priretec.xj.utils.GlideUtil;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.AndroidUtils;
import io.ganguo.library.util.StringUtils;
import io.reactivex.functions.Consumer;

import java.util.List;

public class MyFragment extends BaseFragment {
    // Views are bound by MyFragment$$ViewBinder
    ImageView ivAvatar;
    TextView tvName;
    TextView tvPosition;
    TextView tvOverhaulCount;
    TextView tvRepairCount;
    TextView tvInstallCount;
    LinearLayout llOverhaulRecord;
    LinearLayout llAbout;
    /**
     * Visible only when a stored version code is higher than the installed one; see
     * refreshNewVersionRedPoint.
     */
    View redPointNewVersion;
    TextView tvMobile;
    TextView tvDepartment;
    /**
     * Labels for the three counts. Their text comes only from the server response, paired by
     * position with tvOverhaulCount, tvRepairCount and tvInstallCount.
     */
    TextView typeName1;
    TextView typeName2;
    TextView typeName3;

    /**
     * Set only in upDateUI; while it is null, getDeviceHandleCount sends no request.
     */
    private User user;
    /**
     * Link addresses for the three counts, in the same order. They start empty, so a tap on a
     * count or its label does nothing until a server response supplies a non-empty address.
     */
    private String furl1 = "",furl2="",furl3="";

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView() {
        upDateUI();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns before touching any view when no user is cached, leaving the layout's default text.
     * An empty avatar address falls back to the bundled default image. The counts set here last
     * only until a successful server response overwrites them.
     */
    private void upDateUI() {
        user = AppContext.getInstance().getUser_2();
        if (user == null) return;
        tvName.setText(user.getFullName());
        tvPosition.setText(user.getJob());
        tvDepartment.setText(user.getDivision());
        tvMobile.setText(user.getAccountName());

        String avatar = user.getAvatar();
        if (StringUtils.isEmpty(avatar)) {
            GlideUtil.loadCircleImage(getActivity(), R.mipmap.default_header, ivAvatar);
        } else {
            GlideUtil.loadCircleImage(getActivity(), avatar, ivAvatar);
        }
        DeviceHandleInfo handleInfo = user.getDeviceHandleInfo();
        if (handleInfo != null) {
            // The mount value fills the install count; the overhaul and repair values map by name.
            tvInstallCount.setText(handleInfo.getMount());
            tvOverhaulCount.setText(handleInfo.getOverhaul());
            tvRepairCount.setText(handleInfo.getRepair());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onFragmentVisibleChange(boolean visible) {
        super.onFragmentVisibleChange(visible);
        if (visible) {
            getDeviceHandleCount();
            refreshNewVersionRedPoint();
        }
    }

    /**
     * Each clickable view wired in MyFragment$$ViewBinder arrives here and is dispatched by id. An
     * id without a case falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // RxPermissions emits true only when both camera and storage access are granted; a
                // denial ends the flow without a message.
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    choosePictureFromAlbum();
                                }
                            }
                        });
                break;
            case R.id.tv_logout:
                // Logout waits for confirmation, and cancelling only closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setTitle("提醒")
                        .setMessage("确定要退出登录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                exitApp();
                            }
                        }).create().show();
                break;
            case R.id.ll_about:
                AboutActivity.launchActivity(getActivity());
                break;
            case R.id.ll_reset_pwd:
                ResetPwdActivity.launchActivity(getActivity());
                break;
            case R.id.ll_my_msg:
                MessagesActivity.launchActivity(getActivity());
                break;
            case R.id.setting_iv:
                startActivity(new Intent(getActivity(), SettingAvtivity.class));
                break;
            case R.id.ll_overhaul_record:
                CheckActivity.launchActivity(getContext());
                break;
            case R.id.qrcode_iv:
                startActivity(new Intent(getActivity(), MyQRcodeActivity.class));
                break;
            // A count and its label open the same web page. The tap is ignored while furl1 is
            // empty, for example before the first response or when the server sent an empty
            // address.
            case R.id.tv_overhaul_count:
            case R.id.typeName1:
                if(!TextUtils.isEmpty(furl1)){
                    Intent intent = new Intent(getActivity(), H5WebViewActivity.class);
                    intent.putExtra("from",3);
                    intent.putExtra("furl",furl1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_repair_count:
            case R.id.typeName2:
                if(!TextUtils.isEmpty(furl2)){
                    Intent intent = new Intent(getActivity(), H5WebViewActivity.class);
                    intent.putExtra("from",3);
                    intent.putExtra("furl",furl2);
                    startActivity(intent);
                }
                break;
            case R.id.tv_install_count:
            case R.id.typeName3:
                if(!TextUtils.isEmpty(furl3)){
                    Intent intent = new Intent(getActivity(), H5WebViewActivity.class);
                    intent.putExtra("from",3);
                    intent.putExtra("furl",furl3);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_sign:
                Intent intent = new Intent(getActivity(), SignatureActivity.class);
                intent.putExtra("from",11);
                startActivity(intent);
                break;
        }
    }

    /**
     * Opens the login screen before finishing the host activity, then clears the session through
     * logOut.
     */
    private void exitApp() {
        startActivity(new Intent(getContext(), LoginActivity.class));
        getActivity().finish();
        AppContext.getInstance().logOut();
    }

    private void choosePictureFromAlbum() {
        // Lets the user pick a single image, cropped square and compressed, with a camera shortcut
        // in the grid. The result returns under PictureConfig.CHOOSE_REQUEST, which
        // onActivityResult matches.
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .imageSpanCount(4)
                .previewImage(true)
                .previewVideo(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .minimumCompressSize(200)
                .setOutputCameraPath("/xyyl")
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Ignores cancelled picks and other request codes. When compression ran, the compressed file
     * is uploaded instead of the original. An empty result list uploads nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
                    if (localMedias.size() > 0) {
                        LocalMedia localMedia = localMedias.get(0);
                        String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
                        Log.e(TAG, "onActivityResult: image path= " + path);
                        uploadAvatar(path);
                    }
                    break;
            }
        }
    }

    /**
     * Assumes the host is MainActivity, whose loading view is shown here and hidden in both the
     * success and the failure callback. On success only the first returned address is used: it is
     * shown, stored on the cached user and saved. An empty list hides the loader without a toast.
     */
    private void uploadAvatar(String avatarPath) {
        ((MainActivity) getActivity()).showLoadingView();
        UploadFileTools.uploadAvatar(getActivity(), avatarPath, new UploadFileTools.OnFileUploadListener() {
            @Override
            public void onUploadSuccess(List<String> paths) {
                if (paths.size() > 0) {
                    UIHelper.toastMessage(getContext(), "头像修改成功");
                    String path = paths.get(0);
                    GlideUtil.loadCircleImage(getContext(), path, ivAvatar);
                    user.setAvatar(path);
                    user.save();
                }
                ((MainActivity) getActivity()).hideLoadingView();
            }

            @Override
            public void onUploadFail() {
                UIHelper.toastMessage(getContext(), "头像修改失败");
                ((MainActivity) getActivity()).hideLoadingView();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void getDeviceHandleCount() {
        // With no cached user nobody is signed in, so no request is sent.
        if (user == null) return;
        // SchedulersTransformer sets the threads, ErrorTransformer converts failures into the
        // ResponseThrowable seen in onError, and bindToLifecycle ties the subscription to this
        // fragment's lifecycle.
        APIClient.getInstance().getApiService()
                .appGetMyselfShow()
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<>())
                .compose(bindToLifecycle())
                .subscribe(new BaseObserver<List<SelfBean>>(getActivity()) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable responseThrowable) {
                        UIHelper.toastMessage(getContext(), responseThrowable.message);
                    }

                    @Override
                    public void onNext(List<SelfBean> selfBeans) {
                        // Only a list of exactly three items is used, with positions 0, 1 and 2
                        // feeding the overhaul, repair and install rows. With two or four items
                        // nothing changes, and the links stay as they were.
                        if (selfBeans != null && selfBeans.size() == 3) {
                            typeName1.setText(selfBeans.get(0).fname);
                            tvOverhaulCount.setText(selfBeans.get(0).fvalue);
                            typeName2.setText(selfBeans.get(1).fname);
                            tvRepairCount.setText(selfBeans.get(1).fvalue);
                            typeName3.setText(selfBeans.get(2).fname);
                            tvInstallCount.setText(selfBeans.get(2).fvalue);
                            furl1 = selfBeans.get(0).furl;
                            furl2 = selfBeans.get(1).furl;
                            furl3 = selfBeans.get(2).furl;
                        }

                    }
                });
    }

    /**
     * Compares the stored newest version code with the installed one. For example, a stored 12
     * against an installed 11 shows the dot, and 11 against 11 hides it. With nothing stored, the
     * dot keeps its current visibility.
     */
    public void refreshNewVersionRedPoint() {
        CheckUpdate newVersionEntity = AppPreference.getNewVersionEntity();
        if (newVersionEntity == null) return;
        int newVersionCode = newVersionEntity.getVersionCode();
        int currentVersionCode = AndroidUtils.getAppVersionCode(getActivity());
        if (newVersionCode > currentVersionCode) {
            redPointNewVersion.setVisibility(View.VISIBLE);
        } else {
            redPointNewVersion.setVisibility(View.GONE);
        }
    }
}
