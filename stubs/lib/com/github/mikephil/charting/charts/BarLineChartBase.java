// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): a chart on x/y axes (left and right y axis), drawing axis lines, grid lines and labels around its data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Utils;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    // 本次绘制时两轴的范围
    protected float mXMin, mXMax, mYMin, mYMax;

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * 缩放手势的开关（本替身不做缩放）
     */
    public void setPinchZoom(boolean enabled) {
    }

    /**
     * This is ignored like pinch zoom, while the library zooms in on double tap by default.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
    }

    /**
     * x 方向数据两端多留的宽度（柱状图为半个柱宽）
     */
    protected float getXSpace() {
        return 0;
    }

    /**
     * 在 content 内画数据：图形裁剪到 content，数值只画 x 在轴范围内的
     */
    protected abstract void drawData(Canvas canvas, RectF content);

    protected float toPixelX(float x, RectF content) {
        return content.left + (x - mXMin) / (mXMax - mXMin) * content.width();
    }

    protected float toPixelY(float y, RectF content) {
        return content.bottom - (y - mYMin) / (mYMax - mYMin) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        float dataXMin = Float.MAX_VALUE, dataXMax = -Float.MAX_VALUE, dataYMin = 0, dataYMax = 0;
        for (Object o : mData.getDataSets()) {
            for (Entry entry : ((DataSet<?>) o).getValues()) {
                dataXMin = Math.min(dataXMin, entry.getX());
                dataXMax = Math.max(dataXMax, entry.getX());
                dataYMin = Math.min(dataYMin, entry.getY());
                dataYMax = Math.max(dataYMax, entry.getY());
            }
        }
        // 顶部留 10% 给数值文字
        mXMin = mXAxis.getAxisMinimum(dataXMin - getXSpace());
        mXMax = mXAxis.getAxisMaximum(dataXMax + getXSpace());
        // Both y axes share the left axis's range, taken from all data sets, while the library
        // gives the right axis the range of the sets assigned to it.
        mYMin = mAxisLeft.getAxisMinimum(dataYMin);
        mYMax = mAxisLeft.getAxisMaximum(dataYMax * 1.1f);
        if (mXMax <= mXMin) mXMax = mXMin + 1;
        if (mYMax <= mYMin) mYMax = mYMin + 1;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            // X labels always go below the content area, while the library's default x-axis
            // position is the top.
            content.bottom -= Utils.convertDpToPixel(mXAxis.getTextSize()) + Utils.convertDpToPixel(6);
        }
        content.left += labelWidth(mAxisLeft);
        content.right -= labelWidth(mAxisRight);
        drawYAxis(canvas, content, mAxisLeft, content.left, Paint.Align.RIGHT);
        drawYAxis(canvas, content, mAxisRight, content.right, Paint.Align.LEFT);
        drawXAxis(canvas, content);
        drawData(canvas, content);
    }

    /**
     * y 轴标签占的宽度（最宽的标签加间距）
     */
    private float labelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        mPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        float width = 0;
        for (float value : axis.getLabelValues(mYMin, mYMax)) {
            width = Math.max(width, mPaint.measureText(axis.getValueFormatter().getAxisLabel(value, axis)));
        }
        return width + Utils.convertDpToPixel(8);
    }

    private void drawXAxis(Canvas canvas, RectF content) {
        if (!mXAxis.isEnabled()) return;
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(Utils.convertDpToPixel(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (float value : mXAxis.getLabelValues(mXMin, mXMax)) {
            float x = toPixelX(value, content);
            if (mXAxis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(x, content.top, x, content.bottom, mPaint);
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                mPaint.setColor(mXAxis.getTextColor());
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(value, mXAxis), x,
                        content.bottom + mPaint.getTextSize() + Utils.convertDpToPixel(3), mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (mXAxis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(content.left, content.bottom, content.right, content.bottom, mPaint);
        }
    }

    private void drawYAxis(Canvas canvas, RectF content, YAxis axis, float x, Paint.Align align) {
        if (!axis.isEnabled()) return;
        mPaint.setStrokeWidth(1);
        mPaint.setTextSize(Utils.convertDpToPixel(axis.getTextSize()));
        mPaint.setTextAlign(align);
        float textX = x + (align == Paint.Align.RIGHT ? -1 : 1) * Utils.convertDpToPixel(4);
        for (float value : axis.getLabelValues(mYMin, mYMax)) {
            float y = toPixelY(value, content);
            if (axis.isDrawGridLinesEnabled()) {
                mPaint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, mPaint);
            }
            if (axis.isDrawLabelsEnabled() && (value < mYMax || axis.isDrawTopYLabelEntryEnabled())) {
                mPaint.setColor(axis.getTextColor());
                canvas.drawText(axis.getValueFormatter().getAxisLabel(value, axis), textX, y + mPaint.getTextSize() / 3, mPaint);
            }
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        if (axis.isDrawAxisLineEnabled()) {
            mPaint.setColor(Color.GRAY);
            canvas.drawLine(x, content.top, x, content.bottom, mPaint);
        }
    }
}
