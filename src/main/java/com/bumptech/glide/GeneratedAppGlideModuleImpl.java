/*
 * Wires CustomGlideModule into Glide's generated-module hooks. The constructor creates one
 * CustomGlideModule, and the applyOptions, registerComponents and manifest-parsing callbacks each
 * pass straight through to that single instance. No module classes are excluded. The
 * request-manager factory builds every RequestManager as a GlideRequests, so code that uses this
 * factory gets that subclass and can cast to it.
 */
package com.bumptech.glide;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.gardavo.zhuxinsuan.glide.CustomGlideModule;
import com.gardavo.zhuxinsuan.glide.GlideRequests;

import java.util.Collections;
import java.util.Set;

/**
 * Glide注解处理器为CustomGlideModule生成的类（构建不运行注解处理器）：Glide按类名加载，
 * 应用CustomGlideModule，并让Glide.with()返回GlideRequests
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Created once per module instance and shared by all three forwarding callbacks.
     */
    private final CustomGlideModule appGlideModule;

    GeneratedAppGlideModuleImpl() {
        appGlideModule = new CustomGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    @NonNull
    public Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means Glide excludes no other module class.
        return Collections.emptySet();
    }

    @Override
    @NonNull
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // A new anonymous factory is returned on each call, but each one behaves the same.
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                                        @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // The four arguments pass through unchanged; only the concrete type differs from a
                // plain RequestManager.
                return new GlideRequests(glide, lifecycle, treeNode, context);
            }
        };
    }
}
