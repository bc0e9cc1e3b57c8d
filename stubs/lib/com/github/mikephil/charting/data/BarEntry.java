// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): one bar (x, height).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
