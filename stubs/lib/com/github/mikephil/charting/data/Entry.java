// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): one data point (x, y).
package com.github.mikephil.charting.data;

public class Entry {
    private final float mX;
    private final float mY;

    public Entry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
