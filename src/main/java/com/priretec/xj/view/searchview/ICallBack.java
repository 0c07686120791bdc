package com.priretec.xj.view.searchview;

/**
 * The caller implements this to receive the input text when search is pressed.
 */
public interface ICallBack {
    /**
     * 搜索按钮会掉方法
     *
     * @param text 输入框输入的文本内容
     */
    void SearchAciton(String text);
}
