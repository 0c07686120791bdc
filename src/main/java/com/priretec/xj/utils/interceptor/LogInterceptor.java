/*
 * Logs each request's method and URL, the response code, and the wall-clock time the rest of the
 * chain took, at debug level under the tag LogInterceptor.
 */
package com.priretec.xj.utils.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 打印请求地址、返回码与耗时
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "LogInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.currentTimeMillis();
        // If proceed throws, nothing is logged and the exception passes on.
        Response response = chain.proceed(request);
        Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                + " (" + (System.currentTimeMillis() - start) + "ms)");
        return response;
    }
}
