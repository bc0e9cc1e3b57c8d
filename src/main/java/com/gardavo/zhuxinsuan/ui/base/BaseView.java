package com.gardavo.zhuxinsuan.ui.base;

/**
 * <p>
 * View层的基类
 * </p>
 */
public interface BaseView {

    /**
     * 提示错误消息
     *
     * @param message 错误消息
     */
    void showErrorTip(String message);

    /**
     * 提示错误消息
     *
     * @param msg       错误消息
     * @param errorCode 错误码
     */
    void showErrorTip(String msg, int errorCode);
}
