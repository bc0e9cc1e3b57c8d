// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): a radar chart; a web of spokes and rings, each data set as a polygon, the x axis labels around it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class RadarChart extends Chart<RadarData> {
    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        // 中心为 0，最外圈为最大值
        int count = 0;
        // The scale runs from 0 at the centre to the largest y at the rim; the library maps centre
        // and rim to the minimum and maximum of the radar's YAxis.
        float max = 0;
        for (Object o : mData.getDataSets()) {
            List<RadarEntry> entries = ((RadarDataSet) o).getValues();
            count = Math.max(count, entries.size());
            for (RadarEntry entry : entries) max = Math.max(max, entry.getY());
        }
        float labelSize = Utils.convertDpToPixel(mXAxis.getTextSize());
        float cx = content.centerX(), cy = content.centerY();
        float radius = Math.min(content.width(), content.height()) / 2 - labelSize * 2;

        // 网：每个方向一根辐条，外加 5 圈
        mPaint.setShader(null);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(1);
        mPaint.setColor(Color.LTGRAY);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), mPaint);
        }
        // Five light grey rings at 1px are fixed here; the library draws one ring per y axis label
        // and takes web colour and width from its setters.
        for (int ring = 1; ring <= 5; ring++) {
            canvas.drawPath(polygon(cx, cy, radius * ring / 5, count, null, 0), mPaint);
        }

        for (int s = 0; s < mData.getDataSets().size(); s++) {
            RadarDataSet set = (RadarDataSet) mData.getDataSets().get(s);
            Path path = polygon(cx, cy, radius, count, set.getValues(), max);
            if (set.isDrawFilledEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(path, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
            for (int i = 0; i < set.getValues().size() && set.isDrawValuesEnabled(); i++) {
                float r = radius * set.getValues().get(i).getY() / max;
                drawValue(canvas, set, s, set.getValues().get(i), x(cx, r, i, count), y(cy, r, i, count));
            }
        }

        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mXAxis.getTextColor());
            mPaint.setTextSize(labelSize);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                float r = radius + labelSize;
                canvas.drawText(mXAxis.getValueFormatter().getAxisLabel(i, mXAxis),
                        x(cx, r, i, count), y(cy, r, i, count) + labelSize / 3, mPaint);
            }
            mPaint.setTextAlign(Paint.Align.LEFT);
        }
    }

    /**
     * 第 i 个方向（从正上方顺时针）上距中心 r 的点
     */
    private static float x(float cx, float r, int i, int count) {
        return cx + r * (float) Math.sin(2 * Math.PI * i / count);
    }

    private static float y(float cy, float r, int i, int count) {
        return cy - r * (float) Math.cos(2 * Math.PI * i / count);
    }

    /**
     * entries 为 null 时画半径为 radius 的正多边形，否则各顶点按数值取半径
     */
    private static Path polygon(float cx, float cy, float radius, int count, List<RadarEntry> entries, float max) {
        Path path = new Path();
        int points = entries == null ? count : entries.size();
        for (int i = 0; i < points; i++) {
            float r = entries == null ? radius : radius * entries.get(i).getY() / max;
            if (i == 0) path.moveTo(x(cx, r, i, count), y(cy, r, i, count));
            else path.lineTo(x(cx, r, i, count), y(cy, r, i, count));
        }
        path.close();
        return path;
    }
}
