/*
 * Typed Glide request builder that adds nothing to RequestBuilder. Its constructor is
 * package-private, so only classes in this glide package can create one, and it forwards all four
 * arguments unchanged.
 */
package com.gardavo.zhuxinsuan.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

/**
 * GlideRequests.as()创建的请求（与Glide注解处理器生成的GlideRequest同形）
 */
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
                 @NonNull Class<TranscodeType> transcodeClass, @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }
}
