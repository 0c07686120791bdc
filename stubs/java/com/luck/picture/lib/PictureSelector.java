// Stand-in for PictureSelector 2.2 (com.luck.picture.lib): a replacement written from this app's callers, not the library's code.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point: PictureSelector.create(activity).openGallery(...)/openCamera(...) ... forResult(code)
 * asks Android for a picture with an Intent; onActivityResult then hands the answer to
 * obtainMultipleResult.
 */
public final class PictureSelector {

    // The request that forResult started last, read (once) by obtainMultipleResult.
    static PictureSelectionModel pending;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks pictures from the device's gallery. Only images are offered (see PictureMimeType). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, false);
    }

    /** Takes one photo with the camera. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, true);
    }

    /** The pictures the answer to the last forResult holds; empty when there is none. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = pending;
        pending = null;
        return request == null ? new ArrayList<LocalMedia>() : request.readResult(data);
    }
}
