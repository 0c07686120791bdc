/*
 * Camera-based code scanner. onCreate asks a camera app to save a photo into a fixed cache file.
 * onActivityResult decodes that file with zxing and then finishes, returning the text under
 * "qrCode" only on success.
 */
package com.priretec.xj.ui.activity.workorder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;

import io.ganguo.library.common.UIHelper;
import io.ganguo.library.util.ImageUtils;

/**
 * 扫描二维码：打开相机拍照，用zxing识别照片里的码，以"qrCode"返回（RESULT_OK）；取消或识别不到时直接关闭
 */
public class QRCodeActivity extends Activity {

    private static final int REQUEST_CODE_TAKE_PHOTO = 1;
    /**
     * 解码前把照片缩到宽和高都不超过这个像素数
     */
    private static final int MAX_SIDE = 2048;

    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same path is rebuilt on every creation, so a recreated activity still finds the
        // photo the camera writes.
        photoFile = new File(getCacheDir(), "qrcode.jpg");
        if (savedInstanceState != null) {
            // 相机还开着时本界面被重建，等它的结果即可
            return;
        }
        // Removes any photo left by an earlier scan before the camera writes the new one.
        photoFile.delete();
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(this, "com.priretec.xj.fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write to the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CODE_TAKE_PHOTO);
        } catch (ActivityNotFoundException e) {
            UIHelper.toastMessage(this, "没有可用的相机");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE_PHOTO && resultCode == RESULT_OK) {
            String qrCode = decode(photoFile);
            if (qrCode == null) {
                UIHelper.toastMessage(this, "未识别到二维码");
            } else {
                Intent result = new Intent();
                result.putExtra("qrCode", qrCode);
                setResult(RESULT_OK, result);
            }
        }
        // Finishes in every case. Without setResult the caller gets RESULT_CANCELED, as happens on
        // cancel or when no code is found.
        finish();
    }

    /**
     * @return 照片里码的内容，照片读不出或没有码时为null
     */
    private static String decode(File file) {
        // Scaling caps the pixel array: at 2048 by 2048 it holds 4,194,304 ints, about 16 MB.
        Bitmap bitmap = ImageUtils.getZoomBitmap(file.getPath(), MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Only the copied pixel array is used from here on, so the bitmap's memory is freed before
        // decoding.
        bitmap.recycle();
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // TRY_HARDER spends more time searching for a code, and the charset hint reads the code's
        // bytes as UTF-8.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels))), hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
