/*
 * Callback interface that hands implementers progress updates as a single integer.
 */
package com.gardavo.zhuxinsuan.glide;

/**
 * 描述:自定义进度监听器
 */
public interface ProgressListener {

    /**
     * Called with each progress update; the range is not fixed here.
     */
    void onProgress(int progress);

}
