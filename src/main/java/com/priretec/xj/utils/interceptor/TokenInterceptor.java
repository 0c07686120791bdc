/*
 * Retries a request once after a 401 by logging in again with the stored account. The re-login
 * runs synchronously on the interceptor's thread through the API service. Its body is parsed with
 * the shared Gson into BaseResult<User>, and the new token is saved in AppContext and set as the
 * retried request's token header.
 */
package com.priretec.xj.utils.interceptor;

import com.google.gson.reflect.TypeToken;
import com.priretec.xj.AppContext;
import com.priretec.xj.bean.User;
import com.priretec.xj.common.APIClient;
import com.priretec.xj.common.BaseResult;
import com.priretec.xj.utils.ZZCom;

import java.io.IOException;

import io.ganguo.library.util.crypto.CyptoUtils;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * token 失效（401）时用保存的账号重新登录获取临时 token，再重发请求
 */
public class TokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        User user = AppContext.getInstance().getUser_2();
        // Non-401 responses, and 401 responses when no user is saved, pass through untouched.
        if (response.code() != 401 || user == null) {
            return response;
        }
        String body = APIClient.getInstance().getApiService()
                .reLogin(user.getAccountName(), CyptoUtils.md5(user.getPwd())).execute().body();
        BaseResult<User> result = ZZCom.getGson().fromJson(body, new TypeToken<BaseResult<User>>() {
        }.getType());
        // If the re-login fails, the original 401 response is returned, still open, to the caller.
        if (result == null || result.getResult() == null) {
            return response;
        }
        AppContext.getInstance().setToken(result.getResult().getToken());
        response.close();
        return chain.proceed(request.newBuilder().header("token", result.getResult().getToken()).build());
    }
}
