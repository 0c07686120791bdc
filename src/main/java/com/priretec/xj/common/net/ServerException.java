/*
 * Unchecked exception carrying the server's failure code and message; ExceptionHandle copies both
 * into a ResponseThrowable.
 */
package com.priretec.xj.common.net;

/**
 * 服务器返回失败时抛出
 */
public class ServerException extends RuntimeException {

    public int code;
    public String message;

    public ServerException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
