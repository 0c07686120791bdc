// Stand-in for PictureSelector 2.2's PictureMimeType: a replacement written from this app's callers, not the library's code.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    /** File suffix for imageFormat: the name given to a photo the camera saves. */
    public static final String PNG = ".png";

    private PictureMimeType() {
    }

    /** The media kind for openGallery/openCamera: images (the only kind this app asks for). */
    public static int ofImage() {
        return 1;
    }
}
