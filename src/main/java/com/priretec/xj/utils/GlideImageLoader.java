/*
 * Loads banner images from any path Glide accepts into an ImageView with 20-pixel rounded corners,
 * using the application context so the request is not tied to an activity's lifecycle.
 */
package com.priretec.xj.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {

        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(context.getApplicationContext())
                .load(path)
                .apply(options)
                .into(imageView);
    }
}
