// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): the x axis (drawn below the chart).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * 只有 BOTTOM：x 轴总画在底部
     */
    public void setPosition(XAxisPosition position) {
    }
}
