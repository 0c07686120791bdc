/*
 * Returns the directory under external storage where images are saved, creating it and any missing
 * parents on each call.
 */
package com.priretec.xj.utils;

import android.os.Environment;

import java.io.File;

/**
 * 应用在外部存储上的目录
 */
public class AAPath {

    /**
     * 保存图片的目录（与拍照目录相同），不存在时创建
     */
    public static String getPhotoPath() {
        File dir = new File(Environment.getExternalStorageDirectory(), "xyyl");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
