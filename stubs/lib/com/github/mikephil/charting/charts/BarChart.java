// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): a bar chart; each bar in its colour or gradient, its value above it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.Utils;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float getXSpace() {
        return mData.getBarWidth() / 2;
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        float halfWidth = mData.getBarWidth() / 2;
        canvas.save();
        canvas.clipRect(content);
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            BarDataSet set = (BarDataSet) mData.getDataSets().get(s);
            for (int i = 0; i < set.getValues().size(); i++) {
                BarEntry entry = set.getValues().get(i);
                RectF bar = new RectF(toPixelX(entry.getX() - halfWidth, content), toPixelY(Math.max(entry.getY(), 0), content),
                        toPixelX(entry.getX() + halfWidth, content), toPixelY(Math.min(entry.getY(), 0), content));
                mPaint.setStyle(Paint.Style.FILL);
                if (set.getGradientColors() != null && !set.getGradientColors().isEmpty()) {
                    GradientColor gradient = set.getGradientColors().get(i % set.getGradientColors().size());
                    mPaint.setShader(new LinearGradient(0, bar.top, 0, bar.bottom,
                            gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                } else {
                    mPaint.setShader(null);
                    mPaint.setColor(set.getColor(i));
                }
                canvas.drawRect(bar, mPaint);
            }
        }
        canvas.restore();
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            BarDataSet set = (BarDataSet) mData.getDataSets().get(s);
            for (BarEntry entry : set.getValues()) {
                if (set.isDrawValuesEnabled() && entry.getX() >= mXMin && entry.getX() <= mXMax) {
                    // Every label sits 3dp above the bar top or the zero line, while the library
                    // places a negative bar's value below the end of the bar.
                    drawValue(canvas, set, s, entry, toPixelX(entry.getX(), content),
                            toPixelY(Math.max(entry.getY(), 0), content) - Utils.convertDpToPixel(3));
                }
            }
        }
    }
}
