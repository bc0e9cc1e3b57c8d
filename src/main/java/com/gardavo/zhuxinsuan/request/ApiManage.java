/*
 * Builds the app's single HTTP stack: one OkHttpClient with a disk cache, three application
 * interceptors and 15-second timeouts. That client is shared by two lazily created Retrofit
 * ApiService instances that differ only in base URL. The client and interceptors are static and
 * built at class initialization, which needs App's context to exist already. Each request passes
 * the cache rewriter first, then the header adder, then the logger. getInstance, getApiService and
 * getMyApiService all lock on the class object.
 */
package com.gardavo.zhuxinsuan.request;

import android.util.Log;

import com.gardavo.zhuxinsuan.app.App;
import com.gardavo.zhuxinsuan.manager.LoginManager;
import com.gardavo.zhuxinsuan.utils.NetworkUtil;
import com.gardavo.zhuxinsuan.utils.ScreenUtils;
import com.gardavo.zhuxinsuan.utils.SystemUtil;
import com.gardavo.zhuxinsuan.utils.fastjson.FastJsonConverterFactory;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class ApiManage {

    /**
     * The cache lives in a "dcf" folder under the app cache dir, and cacheSize is 10 × 1024 × 1024
     * = 10,485,760 bytes.
     */
    private static File httpCacheDirectory = new File(App.getAppContext().getCacheDir(), "dcf");
    private static int cacheSize = 10 * 1024 * 1024;
    private static Cache cache = new Cache(httpCacheDirectory, cacheSize);
    public static ApiManage apiManage;

    /**
     * 缓存拦截器
     */
    private static final Interceptor REWRITE_CACHE_CONTROL_INTERCEPTOR = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // Offline the request only reads the cache, up to four weeks stale (2419200 seconds
            // is 28 × 86400). Online, the response headers say it may be reused for 5 seconds.
            if (!NetworkUtil.isNetWorkAvailable(App.getAppContext())) {
                // When nothing usable is cached, OkHttp answers an only-if-cached request with a
                // 504 response instead of using the network.
                request = request.newBuilder().cacheControl(new CacheControl.Builder()
                        .onlyIfCached().maxStale(2419200, TimeUnit.SECONDS).build()).build();
            }
            Response originalResponse = chain.proceed(request);
            // Connectivity is checked again after the call, so the header branch follows the state
            // at response time rather than at request time.
            if (NetworkUtil.isNetWorkAvailable(App.getAppContext())) {
                //有网时缓存5秒
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, max-age=" + 5)
                        .build();
            } else {
                //无网时只读缓存，最多过期4周
                return originalResponse.newBuilder()
                        .removeHeader("Pragma")
                        .removeHeader("Cache-Control")
                        .header("Cache-Control", "public, only-if-cached, max-stale=" + 2419200)
                        .build();
            }
        }
    };

    /**
     * 日志拦截器,用于打印网络请求
     */
    private static HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.d("okHttp", message);
        }
    });

    /**
     * header拦截器
     */
    private static final Interceptor headerInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Headers are rebuilt on every request, so the token is read fresh each time, and
            // header() replaces any value the ApiService call already set. For requests with a
            // body, OkHttp later sets Content-Type from the body's own media type, so form and
            // multipart calls keep theirs.
            Request request = chain.request()
                    .newBuilder()
                    .header("Content-Type", "application/json")
                    .header("token", LoginManager.getInstance().getToken())
                    .header("Resolution", ScreenUtils.getScreen())
                    .header("Dpi", ScreenUtils.getScreenDpi() + "")
                    .header("Device-Type", SystemUtil.getSystemModel())
                    .header("Device-Brand", SystemUtil.getDeviceBrand())
                    .header("Os-Version", SystemUtil.getSystemVersion())
                    .build();
            return chain.proceed(request);
        }
    };

    //超时时间(毫秒)
    public static final int READ_TIMEOUT = 15_000;
    /**
     * Both limits are 15,000 ms: 15 seconds for connecting and 15 seconds for waiting between
     * reads.
     */
    public static final int CONNECT_TIMEOUT = 15_000;

    /**
     * okhttp配置
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS)
            .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
            .addInterceptor(REWRITE_CACHE_CONTROL_INTERCEPTOR)
            .addInterceptor(headerInterceptor)
            .addInterceptor(logInterceptor)
            .cache(cache)
            .build();

    private ApiService apiService;
    private ApiService myApiService;

    /**
     * Private, so instances come only from getInstance. It sets the level on the shared static
     * logger, so that level applies to both services.
     */
    private ApiManage() {
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC); //日志,只打印请求行和响应行，不含token与请求体
    }

    /**
     * Double-checked lazy creation: the unlocked test skips the lock once the instance exists. The
     * second test inside the lock stops two threads that both saw null from each creating one.
     */
    public static ApiManage getInstance() {
        if (apiManage == null) {
            synchronized (ApiManage.class) {
                if (apiManage == null) {
                    apiManage = new ApiManage();
                }
            }
        }
        return apiManage;
    }

    /**
     * Built on first call against UrlConstant.URL with RxJava2 call adapting and FastJson
     * conversion; later calls return the same proxy.
     */
    public ApiService getApiService() {
        if (apiService == null) {
            synchronized (ApiManage.class) {
                if (apiService == null) {

                    apiService = new Retrofit.Builder()
                            .baseUrl(UrlConstant.URL)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(FastJsonConverterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return apiService;
    }

    /**
     * Same as getApiService but against UrlConstant.MY_URL. Both share the one client, so cache,
     * headers and timeouts are identical.
     */
    public ApiService getMyApiService() {
        if (myApiService == null) {
            synchronized (ApiManage.class) {
                if (myApiService == null) {
                    myApiService = new Retrofit.Builder()
                            .baseUrl(UrlConstant.MY_URL)
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .client(client)
                            .addConverterFactory(FastJsonConverterFactory.create())
                            .build()
                            .create(ApiService.class);
                }
            }
        }
        return myApiService;
    }

}
