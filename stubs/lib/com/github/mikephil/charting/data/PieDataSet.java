// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): pie slices with the gap between them.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float mSliceSpace;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    /**
     * @param space 块之间的间隔，单位 dp
     */
    public void setSliceSpace(float space) {
        mSliceSpace = space;
    }

    public float getSliceSpace() {
        return mSliceSpace;
    }

    /**
     * 选中时块拉出的距离（本替身不做点击选中）
     */
    public void setSelectionShift(float shift) {
    }
}
