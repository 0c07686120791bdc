/*
 * Builds one Retrofit ApiService over a single shared OkHttpClient and hands it out through a
 * lazily created singleton. The constructor reads the base URL, then getOkHttpClient builds the
 * client once, with a persistent cookie jar, a disk cache and a chain of interceptors. Setting the
 * system property named by BASE_URL_PROPERTY changes the base URL and rewrites every request's
 * scheme, host and port to match it.
 */
package com.priretec.xj.common;

import com.readystatesoftware.chuck.ChuckInterceptor;
import com.priretec.xj.AppContext;
import com.priretec.xj.utils.interceptor.CacheInterceptor;
import com.priretec.xj.utils.interceptor.LogInterceptor;
import com.priretec.xj.utils.interceptor.TokenInterceptor;

import io.ganguo.library.Config;
import io.ganguo.library.core.okhttp.cookie.PersistentCookieJar;
import io.ganguo.library.core.okhttp.cookie.cache.SetCookieCache;
import io.ganguo.library.core.okhttp.cookie.persistence.SharedPrefsCookiePersistor;
import io.ganguo.library.util.gson.GsonUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class APIClient {

    public static final String BASE_URL = "https://pay.service.example/";//正式环境
    public static final String BASE_URL_TEST = "https://mp.service.example/";//测试环境
    public static final String BASE_URL_PROPERTY = "xj.api.base";
    private static APIClient instance;
    private ApiService apiService;
    /**
     * Static and built once, so every later getOkHttpClient call returns the same client.
     */
    private static OkHttpClient okHttpClient;

    private APIClient() {
        // Retrofit tries converter factories in the order they are added, so String bodies go to
        // Scalars as plain text and everything else falls through to Gson. The base URL is read
        // only here, so setting the property after the singleton exists does not affect this
        // Retrofit.
        Retrofit mRetrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build();
        apiService = mRetrofit.create(ApiService.class);
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient != null) {
            return okHttpClient;
        }
        initHttp();
        return okHttpClient;
    }

    private void initHttp() {
        // Connect and read timeouts are each 40 * 1000 ms, i.e. 40 s. With redirects off, 3xx
        // responses reach the caller without being followed. CacheInterceptor runs both as an
        // application and as a network interceptor, i.e. before and after OkHttp's own cache.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //设置 请求的缓存的大小跟位置
                .cookieJar(new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(AppContext.getInstance())))
                .cache(createOkhttpCache())
                .connectTimeout(40 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(40 * 1000, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)//是否重试
                .followRedirects(false)
                .followSslRedirects(false)
                .addInterceptor(new CacheInterceptor())
                .addInterceptor(new RequestInterceptor())
                .addInterceptor(new TokenInterceptor())
                .addNetworkInterceptor(new CacheInterceptor())
        ;
        // Application interceptors run in the order they are added, so this rewrite follows the
        // header interceptors and precedes logging. Only scheme, host and port change while path
        // and query are kept, so even a request given a full URL is sent to the property's server.
        if (System.getProperty(BASE_URL_PROPERTY) != null) {
            final HttpUrl base = HttpUrl.get(getBaseUrl());
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    HttpUrl url = chain.request().url();
                    return chain.proceed(chain.request().newBuilder()
                            .url(url.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build()).build());
                }
            });
        }
        builder.addInterceptor(new LogInterceptor());
        builder.addInterceptor(new ChuckInterceptor(AppContext.getInstance()));
        okHttpClient = builder.build();
    }


    /**
     * 设置 请求的缓存的大小跟位置
     */
    private Cache createOkhttpCache() {
        // 104857600 bytes is 100 * 1024 * 1024, i.e. 100 MiB.
        long cacheSize = 104857600L;//缓存大小
        File cacheDirectory = new File(AppContext.getInstance().getCacheDir(), Config.NETWORK_CACHE_PATH);//缓存目录
        return new Cache(cacheDirectory, cacheSize);
    }

    public static APIClient getInstance() {
        if (null == instance) {
            instance = new APIClient();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }


    /**
     * Serializes any object with GsonUtils into a JSON body labeled as UTF-8.
     */
    public static RequestBody genegrateRequestBody(Object object) {
        return RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                GsonUtils.toJson(object));
    }

    /**
     * 系统属性 xj.api.base 可把所有请求（含绝对地址的版本检查）指向另一台服务器
     */
    public String getBaseUrl() {
        return System.getProperty(BASE_URL_PROPERTY, BASE_URL);
    }
}
