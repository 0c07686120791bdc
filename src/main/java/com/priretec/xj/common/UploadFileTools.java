/*
 * Uploads a locally picked image to one of three endpoints and reports the outcome through a
 * listener callback. Each method decodes a resized bitmap with ImageUtils.getZoomBitmap, writes it
 * as a JPEG at quality 100, and wraps that file as a multipart form part. The upload then goes
 * through the shared ApiService, SchedulersTransformer and ErrorTransformer, so onNext gets the
 * unwrapped server result and server or network failures arrive at onError. A failed local write
 * reports onUploadFail and sends nothing. Listeners may be null, and every callback is guarded.
 */
package com.priretec.xj.common;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.priretec.xj.bean.ImgInfoBean;
import com.priretec.xj.common.net.BaseObserver;
import com.priretec.xj.common.net.ErrorTransformer;
import com.priretec.xj.common.net.ExceptionHandle;
import com.priretec.xj.common.net.SchedulersTransformer;

import io.ganguo.library.util.ImageUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadFileTools {
    private final static String TAG = "UploadFileTools";

    /**
     * Writes the resized JPEG back over the file at filePath, so the image there is replaced, then
     * posts it under the form field photo.
     */
    public static void uploadAvatar(Activity activity, String filePath, OnFileUploadListener listener) {
        // The bitmap is decoded before the file is opened for writing, because FileOutputStream
        // truncates the file, and here that is the same file being read.
        Bitmap bm = ImageUtils.getZoomBitmap(filePath, 500);
        File file = new File(filePath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onUploadFail();
            }
            return;
        }

        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        // createFormData takes the part's file name from file.getName(), so the server sees the
        // local file name.
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

        APIClient.getInstance().getApiService().uploadAvatar(body)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        Log.e(TAG, "accept: single upload failed " + t.code + t.message);
                        if (null != listener) {
                            listener.onUploadFail();
                        }
                    }

                    @Override
                    public void onNext(String res) {
                        if (null != res) {
                            Log.e(TAG, "accept: single = " + res);
                        }
                        // The reply is wrapped in a one-element list to fit the list-based
                        // OnFileUploadListener callback.
                        if (null != listener) {
                            List<String> resultList = new ArrayList<>();
                            if (null != res) {
                                resultList.add(res);
                            } else {
                                resultList.add(filePath);
                            }
                            listener.onUploadSuccess(resultList);
                        }

                    }
                });
    }

    /**
     * Unlike the other two methods, writes the resized copy into the activity's cache directory
     * under the source file's name, leaving the source untouched, and posts it under the form
     * field upload. A later upload of a file with the same name overwrites that cache copy.
     */
    public static void uploadYY(Activity activity, String filePath, OnUploadListener listener) {
        Bitmap bm = ImageUtils.getZoomBitmap(filePath, 500);
        File file = new File(activity.getCacheDir(), new File(filePath).getName());
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onUploadFail();
            }
            return;
        }

        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("upload", file.getName(), requestFile);

        // The result type is ImgInfoBean, so ErrorTransformer is typed to it rather than String.
        APIClient.getInstance().getApiService().uploadYY(body)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<ImgInfoBean>())
                .subscribe(new BaseObserver<ImgInfoBean>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        Log.e(TAG, "accept: single upload failed " + t.code + t.message);
                        if (null != listener) {
                            listener.onUploadFail();
                        }
                    }

                    @Override
                    public void onNext(ImgInfoBean res) {

                        if (null != listener) {
                            listener.onUploadSuc(res);
                        }

                    }
                });
    }

    /**
     * Follows the same flow as uploadAvatar, overwriting the file at filePath and using field
     * photo, but posts to the uploadSign endpoint and does not log the reply.
     */
    public static void uploadSign(Activity activity, String filePath, OnFileUploadListener listener) {
        Bitmap bm = ImageUtils.getZoomBitmap(filePath, 500);
        File file = new File(filePath);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (null != listener) {
                listener.onUploadFail();
            }
            return;
        }

        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("photo", file.getName(), requestFile);

        APIClient.getInstance().getApiService().uploadSign(body)
                .compose(new SchedulersTransformer())
                .compose(new ErrorTransformer<String>())
                .subscribe(new BaseObserver<String>(activity) {
                    @Override
                    public void onError(ExceptionHandle.ResponseThrowable t) {
                        Log.e(TAG, "accept: single upload failed " + t.code + t.message);
                        if (null != listener) {
                            listener.onUploadFail();
                        }
                    }

                    @Override
                    public void onNext(String res) {
                        if (null != listener) {
                            List<String> resultList = new ArrayList<>();
                            if (null != res) {
                                resultList.add(res);
                            } else {
                                resultList.add(filePath);
                            }
                            listener.onUploadSuccess(resultList);
                        }

                    }
                });
    }

    /**
     * Callback for the string-returning uploads; success carries the server reply in a list.
     */
    public interface OnFileUploadListener {
        void onUploadSuccess(List<String> files);

        void onUploadFail();
    }

    /**
     * Callback for uploadYY, whose server result is an ImgInfoBean.
     */
    public interface OnUploadListener {

        void onUploadSuc(ImgInfoBean imgInfoBean);

        void onUploadFail();
    }
}
