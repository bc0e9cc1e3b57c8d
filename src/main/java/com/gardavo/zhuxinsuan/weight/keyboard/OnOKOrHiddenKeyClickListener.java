/*
 * Lets a screen react to the custom keyboard's OK and hide keys, with one boolean-returning
 * callback for each.
 */
package com.gardavo.zhuxinsuan.weight.keyboard;

/**
 * 自定义键盘的确定键、隐藏键点击监听
 */
public interface OnOKOrHiddenKeyClickListener {

    boolean onOKKeyClick();

    boolean onHiddenKeyClick();
}
