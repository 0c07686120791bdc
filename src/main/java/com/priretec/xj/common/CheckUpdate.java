/*
 * Describes the released version: an int versionCode that can be compared numerically, a display
 * name, a download url and release notes text.
 */
package com.priretec.xj.common;

/**
 * 线上版本信息
 */
public class CheckUpdate {

    private int versionCode;
    private String versionName;
    private String url;
    private String content;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
