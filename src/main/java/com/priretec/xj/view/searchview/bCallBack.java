/*
 * A callback with one no-argument method for handling a back action.
 */
package com.priretec.xj.view.searchview;

public interface bCallBack {
    /**
     * 点击返回按钮执行方法
     */
    void BackAciton();
}
