/*
 * Turns a text into a square black-and-white QR code bitmap. encodeQRCode wraps the encoding in
 * Observable.fromCallable and lets SchedulersTransformer set the threads. It then passes the
 * bitmap to Delegate.onEncodeQRCodeSuccess, or calls onEncodeQRCodeFailure for any error,
 * including a bad size or content. The returned subscription is not kept.
 */
package com.priretec.xj.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.priretec.xj.common.net.SchedulersTransformer;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

/**
 * 生成二维码图片：在后台线程编码，结果回到主线程交给Delegate
 */
public class QRCodeEncoder {

    /**
     * @param content 二维码内容
     * @param size    图片边长（像素）
     */
    public static void encodeQRCode(final String content, final int size, final Delegate delegate) {
        Observable.fromCallable(new Callable<Bitmap>() {
            @Override
            public Bitmap call() throws Exception {
                return syncEncodeQRCode(content, size);
            }
        }).compose(new SchedulersTransformer<Bitmap>()).subscribe(new Consumer<Bitmap>() {
            @Override
            public void accept(Bitmap bitmap) throws Exception {
                delegate.onEncodeQRCodeSuccess(bitmap);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                delegate.onEncodeQRCodeFailure();
            }
        });
    }

    private static Bitmap syncEncodeQRCode(String content, int size) throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        // UTF-8 lets non-ASCII text such as Chinese be encoded. A margin of 1 module leaves a
        // quiet zone narrower than the writer's default.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        // The array is row-major with index y*size+x; for size 300, the pixel at x=10, y=2 sits at
        // index 610.
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                // Each matrix cell maps to one output pixel, because encode was asked for a size
                // by size matrix and scales the modules to fill it.
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
    }

    public interface Delegate {
        void onEncodeQRCodeSuccess(Bitmap bitmap);

        void onEncodeQRCodeFailure();
    }
}
