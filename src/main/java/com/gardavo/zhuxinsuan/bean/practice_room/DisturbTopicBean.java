/*
 * One number on the anti-distraction star map. It implements StellarMapAdapter.StellarMapData by
 * returning its three fields, so the adapter can draw each number in its own size and color.
 */
package com.gardavo.zhuxinsuan.bean.practice_room;

import com.gardavo.zhuxinsuan.ui.practice_room.adapter.StellarMapAdapter;

/**
 * 抗干扰题中星阵上的一个数字
 */
public class DisturbTopicBean implements StellarMapAdapter.StellarMapData {
    private String text;//内容
    /**
     * An int, 0 until set.
     */
    private int textSize;//字体大小
    private int textColor;//字体颜色

    @Override
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
