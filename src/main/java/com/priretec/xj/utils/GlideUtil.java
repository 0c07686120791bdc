/*
 * Wraps Glide loads into ImageViews in four styles: centre-cropped with a placeholder,
 * circle-cropped from a URL, circle-cropped from a resource, and untransformed for zoomable
 * viewers. Each call starts a new request bound to the given context.
 */
package com.priretec.xj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.priretec.xj.R;

/**
 * Glide加载图片（网络地址或本地路径）
 */
public class GlideUtil {

    /**
     * 居中裁剪，加载中和失败时显示默认图
     */
    public static void loadUrlImage(Context context, String url, ImageView imageView) {
        loadUrlImage(context, url, imageView, R.mipmap.img_default);
    }

    /**
     * 居中裁剪，加载中和失败时显示errRes
     */
    public static void loadUrlImage(Context context, String url, ImageView imageView, int errRes) {
        Glide.with(context).load(url)
                .apply(RequestOptions.centerCropTransform().placeholder(errRes).error(errRes))
                .into(imageView);
    }

    /**
     * 圆形头像，加载中和失败时显示默认头像
     */
    public static void loadCircleImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(R.mipmap.default_header).error(R.mipmap.default_header))
                .into(imageView);
    }

    /**
     * Loads a local drawable or mipmap by its id, circle-cropped, with no placeholder and no error
     * image.
     */
    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }

    /**
     * 看大图用：不裁剪不变换，交给可缩放的图片控件显示
     */
    public static void zzloadUrlImage(Context context, String url, ImageView photoView) {
        // noTransformation leaves the image uncropped, so the zoom view gets the whole picture.
        // Only an error image is set here, with no placeholder.
        Glide.with(context).load(url)
                .apply(RequestOptions.noTransformation().error(R.mipmap.imgerror))
                .into(photoView);
    }
}
