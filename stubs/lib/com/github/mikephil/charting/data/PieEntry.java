// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): one pie slice (value and label).
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {
    private final String mLabel;

    public PieEntry(float value, String label) {
        super(0, value);
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }
}
