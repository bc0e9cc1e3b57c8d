/*
 * Static entry point that passes a Context, Activity, FragmentActivity or Fragment straight to
 * Glide.with. It returns the result typed as GlideRequests.
 */
package com.gardavo.zhuxinsuan.glide;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;

/**
 * Glide入口，返回GlideRequests（与Glide注解处理器生成的GlideApp同形）
 */
public final class GlideApp {
    /**
     * Private so the class can't be instantiated; it only offers static methods.
     */
    private GlideApp() {
    }

    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        // The cast succeeds only when Glide hands back a GlideRequests instance for this context;
        // otherwise it throws ClassCastException.
        return (GlideRequests) Glide.with(context);
    }

    @NonNull
    public static GlideRequests with(@NonNull Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
