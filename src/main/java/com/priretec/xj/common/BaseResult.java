/*
 * Generic response wrapper with a success flag, a code, a message and a payload of caller-chosen
 * type T. With getters only, its fields are filled by reflection.
 */
package com.priretec.xj.common;

/**
 * 接口返回的统一格式：code 为 0 表示成功
 */
public class BaseResult<T> {

    private boolean success;
    private int code;
    private String message;
    private T result;

    public boolean isSuccess() {
        return success;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getResult() {
        return result;
    }
}
