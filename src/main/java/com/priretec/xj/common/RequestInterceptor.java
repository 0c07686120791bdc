/*
 * Tags outgoing requests with user id, token, client type and referer headers whenever AppContext
 * holds both a token and a user id, and otherwise forwards them unchanged.
 */
package com.priretec.xj.common;

import com.priretec.xj.AppContext;

import io.ganguo.library.util.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 已登录时给请求加上用户标识与 token 请求头
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a token saved later applies to the next call without
        // rebuilding the client.
        String nToken = AppContext.getInstance().getToken();
        String nUserId = AppContext.getInstance().getUserId_2()+"";
        if (StringUtils.isEmpty(nToken) || StringUtils.isEmpty(nUserId)) {
            return chain.proceed(request);
        }
        // header() replaces any existing value of the same name instead of adding a duplicate.
        Request authenticatedRequest = request.newBuilder()
                .header("userId", nUserId)
                .header("token", nToken)
                .header("ftype", "Android")
                .header("referer", "pay.service.example")
                .build();
        return chain.proceed(authenticatedRequest);
    }

}
