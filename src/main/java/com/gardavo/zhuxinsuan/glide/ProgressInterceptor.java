/*
 * OkHttp interceptor that passes each request on unchanged and returns whatever response the rest
 * of the chain produces.
 */
package com.gardavo.zhuxinsuan.glide;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Glide图片请求的OkHttp拦截器（目前没有页面注册ProgressListener，请求原样放行）
 */
public class ProgressInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
