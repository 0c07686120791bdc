// Stand-in for Banner 1.4.x (com.youth.banner): a replacement written from this app's callers, not the library's code.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Banner 的图片加载方式：由子类决定如何把 path 显示到 ImageView 上
 */
public abstract class ImageLoader {

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
