// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): a text drawn on the chart, right-aligned at its position (default: bottom right).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
    private String mText = "";
    private Float mX;
    private Float mY;

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }

    /**
     * @param x 文字右端，单位 px
     * @param y 文字基线，单位 px
     */
    public void setPosition(float x, float y) {
        mX = x;
        mY = y;
    }

    /**
     * 没有设置位置时为 null
     */
    public Float getX() {
        return mX;
    }

    public Float getY() {
        return mY;
    }
}
