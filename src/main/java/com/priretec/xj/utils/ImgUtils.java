/*
 * Writes bitmaps as full-quality PNG files named by the current time in milliseconds. One path
 * writes into the photo directory and then registers the file with the system gallery; the other
 * writes into the cache directory and returns the File. Both paths share writeBitmap.
 */
package com.priretec.xj.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存
 */
public class ImgUtils {

    /**
     * 存到图片目录并加入系统图库，成功返回true
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        // Two saves in the same millisecond get the same name, and the later one overwrites the
        // earlier file.
        File file = new File(AAPath.getPhotoPath(), System.currentTimeMillis() + ".png");
        if (!writeBitmap(bitmap, file)) {
            return false;
        }
        try {
            // insertImage adds a copy to MediaStore. If it throws, the whole save reports false,
            // but the PNG already written stays on disk.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        // The scan broadcast asks the media scanner to index the file at its own path as well.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
        return true;
    }

    /**
     * 写成缓存目录下的文件，没有图（如未签名）或失败返回null
     */
    public static File bitmapToFile(Context context, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), System.currentTimeMillis() + ".png");
        return writeBitmap(bitmap, file) ? file : null;
    }

    /**
     * Returns compress's own result, so a bitmap that cannot be encoded yields false even when
     * nothing throws. The finally block closes the stream again in case an exception came before
     * close.
     */
    private static boolean writeBitmap(Bitmap bitmap, File file) {
        FileOutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            boolean ok = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
            outputStream.flush();
            outputStream.close();
            return ok;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
