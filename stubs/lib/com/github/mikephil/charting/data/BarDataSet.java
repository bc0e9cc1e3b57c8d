// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): bars, each coloured by index or by its gradient.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private List<GradientColor> mGradientColors;

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    public void setGradientColors(List<GradientColor> gradientColors) {
        mGradientColors = gradientColors;
    }

    /**
     * 没有设置渐变时为 null
     */
    public List<GradientColor> getGradientColors() {
        return mGradientColors;
    }
}
