// Stand-in for PictureSelector 2.2's LocalMedia: a replacement written from this app's callers, not the library's code.
package com.luck.picture.lib.entity;

/**
 * One picked picture. A plain bean: the app saves lists of it with Gson.
 */
public class LocalMedia {
    private String path;
    private String compressPath;
    private boolean compressed;

    public LocalMedia() {
    }

    public LocalMedia(String path, String compressPath, boolean compressed) {
        this.path = path;
        this.compressPath = compressPath;
        this.compressed = compressed;
    }

    /** Local file path of the picture. */
    public String getPath() {
        return path;
    }

    /** Path of the compressed copy; null when compression was not asked for. */
    public String getCompressPath() {
        return compressPath;
    }

    /** Whether getCompressPath is a file made smaller than the original. */
    public boolean isCompressed() {
        return compressed;
    }
}
