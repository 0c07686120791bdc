/*
 * Shows the logged-in user's avatar, name, user code and a QR code built from the user id, and
 * lets the user save that QR image to the gallery. initView fills the views and starts encoding.
 * The success callback stores the bitmap in bmp, which the save button later passes to
 * saveImageToPhotos. Saving writes a PNG file, inserts it into the media store and broadcasts a
 * scan request. The share button only shows a message.
 */
package com.priretec.xj.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.priretec.xj.AppContext;
import com.priretec.xj.R;
import com.priretec.xj.bean.User;
import com.priretec.xj.utils.AAPath;
import com.priretec.xj.utils.GlideUtil;
import com.priretec.xj.utils.QRCodeEncoder;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyQRcodeActivity extends BaseActivity {


    Toolbar toolbar;
    TextView tvToolTitle;
    TextView tvToolRight;
    ImageView head_img;
    TextView userName;
    TextView yq_code;
    TextView save_qr;
    TextView tv_share;
    ImageView qrcode_img;
    private User user;
    /**
     * Set only when encoding succeeds with a non-null bitmap, so a save tap before that does
     * nothing.
     */
    Bitmap bmp;

    @Override
    protected int inflateView() {
        return R.layout.actiivty_qrcode;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setSupportActionBar(toolbar);
        tvToolTitle.setText("我的二维码");
        user = AppContext.getInstance().getUser_2();
        // With no logged-in user only the title is set, no QR code is made and bmp stays null.
        if (user == null) {
            return;
        }

        String avatar = user.getAvatar();
        // When StringUtils.isEmpty reports the avatar as empty, the bundled default header image
        // is loaded instead.
        if (StringUtils.isEmpty(avatar)){
            GlideUtil.loadCircleImage(MyQRcodeActivity.this, R.mipmap.default_header, head_img);
        }else {
            GlideUtil.loadCircleImage(MyQRcodeActivity.this, avatar, head_img);
        }

        userName.setText(user.getFullName());
        yq_code.setText(user.getUserCode());

        // The QR content is the user id, while the text above shows the user code.
        QRCodeEncoder.encodeQRCode(user.getUserId(), 360, new QRCodeEncoder.Delegate() {
            @Override
            public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                if (bitmap!=null){
                    bmp=bitmap;
                    qrcode_img.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onEncodeQRCodeFailure() {

            }
        });

    }

    @Override
    protected void initListener() {

    }



    /**
     * 保存二维码到相册
     */
    private void saveImageToPhotos(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        // The file name is fixed, so each save overwrites the previous file in the photo
        // directory.
        String absolutePath = AAPath.getPhotoPath() + File.separator
                + "xyyl_my_qr.png";
        File file = new File(absolutePath);
        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);// 压缩保存到本地
                outputStream.flush();
            } finally {
                // close runs in finally so the stream is released even when compress or flush
                // throws; the exception then reaches the catch blocks below.
                outputStream.close();
            }
            UIHelper.toastMessage(MyQRcodeActivity.this, "保存成功");
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            UIHelper.toastMessage(MyQRcodeActivity.this, "保存失败");
            return;
        } catch (IOException e) {
            e.printStackTrace();
            UIHelper.toastMessage(MyQRcodeActivity.this, "保存失败");
            return;
        }
        // 其次把文件插入到系统图库
        try {
            // If this insert fails, the method returns before the scan broadcast, but the file
            // stays on disk and the success message has already been shown.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), "xyyl_my_qr.png", null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        // 最后通知图库更新
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        // The scan broadcast asks the media scanner to index the saved file so gallery apps can
        // list it.
        intent.setData(Uri.fromFile(file));
        sendBroadcast(intent);
    }




    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.save_qr:
                // Ignores taps made before a QR bitmap exists.
                if (bmp!=null){
                    saveImageToPhotos(bmp);
                }
                break;
            case R.id.tv_share:
                UIHelper.toastMessage(MyQRcodeActivity.this, "敬请期待");
                break;
        }
    }

    @Override
    protected void trackingScreen() {

    }
}
