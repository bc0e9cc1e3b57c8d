/*
 * Configures Glide for the whole app. applyOptions places a disk LRU cache under the app's cache
 * directory, and registerComponents makes Glide fetch URLs through an OkHttp client that has a
 * progress interceptor and fixed timeouts.
 */
package com.gardavo.zhuxinsuan.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@SuppressWarnings("ResultOfMethodCallIgnored")
@GlideModule
public final class CustomGlideModule extends AppGlideModule {

    /** 缓存文件夹路径*/
    public static String Cache_Paths;
    public static final String Cache_Folder = "zhuxinsuan/cache";

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        // Built from context.getCacheDir(), so the folder lies inside the app's own cache
        // directory.
        Cache_Paths = context.getCacheDir().getPath() + "/" + Cache_Folder;

        File cacheDir = new File(Cache_Paths);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        //设置内部缓存区间
        builder.setDiskCache(new DiskLruCacheFactory(Cache_Paths, 1024 * 1024 * 100));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        // Returning false tells Glide not to look for modules declared in the manifest.
        return false;
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProgressInterceptor())
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Uses replace rather than append, so every GlideUrl load goes through this client and its
        // ProgressInterceptor.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(client));
    }
}
