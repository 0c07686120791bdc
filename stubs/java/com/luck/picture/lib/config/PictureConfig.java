// Stand-in for PictureSelector 2.2's PictureConfig: a replacement written from this app's callers, not the library's code.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** Selection modes for PictureSelectionModel.selectionMode. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** The request code the callers pass to forResult and match in onActivityResult. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
