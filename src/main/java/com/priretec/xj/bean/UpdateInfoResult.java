/*
 * Generic wrapper where the caller's T picks the type of data. Both fields are read through
 * getters only.
 */
package com.priretec.xj.bean;

/**
 * 版本检查接口的返回：result 为 1 表示成功
 */
public class UpdateInfoResult<T> {

    private int result;
    private T data;

    public int getResult() {
        return result;
    }

    public T getData() {
        return data;
    }
}
