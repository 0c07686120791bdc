/*
 * Callbacks that DownloadUtil invokes with a progress percentage and with download state changes.
 */
package com.priretec.xj.utils;

public interface DownLoadListener {

    void getProgress(int progress);

    void pending();

    void downloading();

    void pause();

    void success();

    void fail();

}
