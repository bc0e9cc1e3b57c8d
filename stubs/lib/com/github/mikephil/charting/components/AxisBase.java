// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): an axis: its range, lines, labels and their formatter.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {
    private boolean mDrawAxisLine = true;
    private boolean mDrawGridLines = true;
    private boolean mDrawLabels = true;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private float mGranularity;
    private Float mAxisMinimum;
    private Float mAxisMaximum;
    /**
     * Default labels keep at most two decimals; the library's default axis formatter derives the
     * decimal count from the label interval.
     */
    private ValueFormatter mValueFormatter = new ValueFormatter() {
        @Override
        public String getFormattedValue(float value) {
            return new DecimalFormat("#.##").format(value);
        }
    };

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setLabelCount(int count) {
        setLabelCount(count, false);
    }

    /**
     * @param force true 时标签正好 count 个，均匀分布在最小值到最大值之间
     */
    public void setLabelCount(int count, boolean force) {
        // The count is stored as given; the library clamps it to between 2 and 25.
        mLabelCount = count;
        mForceLabels = force;
    }

    /**
     * 相邻标签的最小间隔
     */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public void setAxisMinimum(float min) {
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mAxisMaximum = max;
    }

    /**
     * 设置了最小值时返回它，否则返回数据的最小值
     */
    public float getAxisMinimum(float dataMin) {
        return mAxisMinimum != null ? mAxisMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return mAxisMaximum != null ? mAxisMaximum : dataMax;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    /**
     * 轴上要画标签的位置：强制数量时从最小值到最大值均分，
     * 否则间隔取 1、2、5 乘以 10 的整数次方（不小于 granularity），从间隔的整数倍开始
     */
    public float[] getLabelValues(float min, float max) {
        int count = Math.max(mLabelCount, 2);
        float step = (max - min) / (count - 1);
        float first = min;
        if (!mForceLabels) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            double ratio = step / magnitude;
            step = (float) Math.max((ratio <= 1 ? 1 : ratio <= 2 ? 2 : ratio <= 5 ? 5 : 10) * magnitude, mGranularity);
            first = (float) Math.ceil(min / step) * step;
            count = (int) Math.floor((max - first) / step) + 1;
        }
        float[] values = new float[count];
        for (int i = 0; i < count; i++) values[i] = first + i * step;
        return values;
    }
}
