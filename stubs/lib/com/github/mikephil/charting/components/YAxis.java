// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): a y axis (left or right of the chart, or the radar's value scale).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private boolean mDrawTopYLabelEntry = true;

    public void setDrawTopYLabelEntry(boolean enabled) {
        mDrawTopYLabelEntry = enabled;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return mDrawTopYLabelEntry;
    }
}
