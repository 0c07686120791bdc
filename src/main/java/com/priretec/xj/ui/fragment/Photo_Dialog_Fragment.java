/*
 * Presents a full-width bottom dialog with cancel, camera and gallery buttons. Camera and gallery
 * report 0 or 1 to the host activity through OnModeSelectListner and then close the dialog. A
 * separate path launches the picker directly. A checkMyPer overload requests the camera or storage
 * permission if it is missing. The reply reaches onRequestPermissionsResult, and doNext then opens
 * the PictureSelector camera or gallery, or shows a toast on denial. Cropping follows isEnableCrop
 * at launch time, and onStop hides any open soft keyboard.
 */
package com.priretec.xj.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.priretec.xj.R;
import com.priretec.xj.zzadapter.AAViewCom;

import io.ganguo.library.common.UIHelper;

public class Photo_Dialog_Fragment extends DialogFragment{

    public static final int REQUEST_CODE_4_SIGN = 888;
    /**
     * Request code the gallery selector returns with; the camera launch passes the literal 188
     * instead.
     */
    public static final int REQUEST_CODE_5_SIGN = 889;
    /**
     * Read only when the camera or gallery is launched, so setisEnableCrop must be called before
     * the permission reply arrives; defaults to false.
     */
    boolean isEnableCrop = false;
    /**
     * Request code for the storage permission prompt; doNext maps it to selectPhoto, so it must
     * stay different from Req_Camera.
     */
    final int selectFrAlbum = 101;

    /**
     * Request code for the camera permission prompt; doNext maps it to takePhoto.
     */
    public static final int Req_Camera = 5;
    public static final int photomark = 51;
    public static final int selectPhoto = 52;


    TextView tv_cancel;
    TextView tv_camera;
    TextView tv_gallery;



    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(),R.style.BottomDialog);
        // A ColorDrawable of color 0 is fully transparent, so only the inflated layout is drawn
        // and the theme's window background is hidden.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Window features must be requested before setContentView, or Android throws, so these two
        // calls cannot be swapped.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.fragment_photo_dialog);
        dialog.setCanceledOnTouchOutside(true);



        Window window = dialog.getWindow();
        //设置弹窗位于底部
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // MATCH_PARENT width together with bottom gravity spans the sheet edge to edge; the
        // changed attributes only take effect once they are set back on the window.
        window.setAttributes(layoutParams);

        // The content is set on the Dialog itself, so the buttons are looked up from the window's
        // decor view rather than from a fragment view.
        initView(dialog.getWindow().getDecorView());

        return dialog;
    }

    @Override

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    public void setisEnableCrop(boolean isEnableCrop){
        this.isEnableCrop = isEnableCrop;
    }

    private void initView(View view){

        tv_cancel = AAViewCom.getTv(view, R.id.tv_cancel);
        tv_camera = AAViewCom.getTv(view, R.id.tv_camera);
        tv_gallery = AAViewCom.getTv(view, R.id.tv_gallery);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });


        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cast throws ClassCastException unless the host activity implements
                // OnModeSelectListner; the null check covers clicks that arrive after the fragment
                // has detached.
                OnModeSelectListner activity = (OnModeSelectListner) getActivity();
                if (activity != null) {
                    activity.onModeSelectListner(0);
                }
                dismiss();
            }
        });

        tv_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnModeSelectListner activity = (OnModeSelectListner) getActivity();
                if (activity != null) {
                    activity.onModeSelectListner(1);
                }
                dismiss();
            }
        });

    }

    //拍照
    private void takePhoto() {
        // dismiss only schedules the fragment's removal, so getActivity still returns the host on
        // the next call. Because the selector is created from the activity, the 188 result goes to
        // the activity, not to this fragment.
        dismiss();
        // 打开相机拍照
        PictureSelector.create(getActivity())
                .openCamera(PictureMimeType.ofImage())//单独拍照，也可录像或也可音频 看你传入的类型是图片or视频
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(isEnableCrop)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160,160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1,1)// 裁剪比例 1:1
                .isGif(false)// 是否显示gif图片 true or false
                .minimumCompressSize(500)// 小于500kb的图片不压缩
                .setOutputCameraPath("/xyyl_risk")// 自定义拍照保存路径
                .forResult(188);


    }

    //选择相册
    private void selectPhoto() {
        // Same order as takePhoto: dismiss first, then launch from the activity, with the result
        // coming back under REQUEST_CODE_5_SIGN.
        dismiss();
        // 进入相册
        PictureSelector.create(getActivity())
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .selectionMode(1)// 单选
                .imageSpanCount(4)// 每行显示个数
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(isEnableCrop)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160,160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(1,1)// 裁剪比例 1:1
                .isGif(false)// 是否显示gif图片
                .minimumCompressSize(200)// 小于200kb的图片不压缩
                .setOutputCameraPath("/xyyl_risk")// 自定义拍照保存路径
                .forResult(REQUEST_CODE_5_SIGN);

    }


    /**
     * The host activity must implement this for the camera and gallery buttons to work; the
     * argument is 0 for camera and 1 for gallery.
     */
    public static interface OnModeSelectListner {
        //0表示拍照，1表示选择相册
        public void onModeSelectListner(int position);
    }


    /**
     * 检测权限
     */
    public boolean checkMyPer() {
        // Returns true when storage read permission is already held. If it is missing, the prompt
        // is raised and false is returned, and the gallery opens later from doNext. If the check
        // throws, the trace is printed and true is returned.
        try {
            int permission = ContextCompat.checkSelfPermission(
                    getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, selectFrAlbum);
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Camera counterpart of the storage check, always prompting under Req_Camera so that doNext
     * routes a grant to takePhoto.
     */
    public boolean checkMyPer(int requestCode) {
        try {
            int permission = ContextCompat.checkSelfPermission(
                    getActivity(), Manifest.permission.CAMERA);
            if (permission != PackageManager.PERMISSION_GRANTED) {

                requestPermissions(new String[]{Manifest.permission.CAMERA}, Req_Camera);
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each check asks for a single permission, so the request code alone tells doNext which
        // picker to open.
        doNext(requestCode, grantResults);
    }

    /**
     * Only the first entry of grantResults is read, because each check asks for exactly one
     * permission. An empty array means the request was interrupted and is ignored.
     */
    public void doNext(int requestCode, int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return;
        }
        switch (requestCode) {
            // On a grant the camera opens and the dialog is dismissed; on a denial only a toast is
            // shown and the dialog stays open.
            case Req_Camera:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePhoto();
                } else {
                    UIHelper.toastMessage(getActivity(),"获取拍照权限失败，请在手机中设置允许拍照");
                }
                break;
            case selectFrAlbum:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    selectPhoto();
                } else {
                    UIHelper.toastMessage(getActivity(),"获取读写权限失败，请在手机中设置允许读写");
                }
                break;
            default:
                break;
        }
    }



    @Override
    public void onStop() {
        // The keyboard is hidden before super.onStop, while the activity's focused view and window
        // token are still available.
        hideSoftKeyboard(getActivity());
        super.onStop();
    }
    protected void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            int showType = activity.getWindow().getAttributes().softInputMode;
            // A window whose soft input mode is already the hidden state needs no call.
            if (showType == WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
                return;
            }
            // hideSoftInputFromWindow needs the window token of the focused view, so nothing is
            // done when no view has focus.
            if (activity.getCurrentFocus() == null)
                return;
            if (inputMethodManager == null)
                return;
            // Passes flag value 2 and the focused view's token; any exception is printed and
            // ignored.
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }

}
