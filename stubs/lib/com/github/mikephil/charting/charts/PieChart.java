// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): a pie chart; slices from the top clockwise, gaps between them, each slice's value and label on it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class PieChart extends Chart<PieData> {

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawChart(Canvas canvas, RectF content) {
        PieDataSet set = mData.getDataSets().get(0);
        List<PieEntry> entries = set.getValues();
        float total = 0;
        for (PieEntry entry : entries) total += entry.getY();
        float radius = Math.min(content.width(), content.height()) / 2;
        float cx = content.centerX(), cy = content.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        mPaint.setShader(null);
        float start = -90;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360;
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(set.getColor(i));
            // Slices are full wedges; the library's PieChart by default leaves a hole in the
            // centre (setDrawHoleEnabled).
            canvas.drawArc(oval, start, sweep, true, mPaint);
            start += sweep;
        }
        // 块之间的间隔：沿每块的边画一条背景色的线
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getSliceSpace()));
        // Gaps are painted as white lines, whereas the library cuts them out of the slices so the
        // background shows through.
        mPaint.setColor(Color.WHITE);
        start = -90;
        for (int i = 0; i < entries.size() && entries.size() > 1 && set.getSliceSpace() > 0; i++) {
            double angle = Math.toRadians(start);
            canvas.drawLine(cx, cy, cx + radius * (float) Math.cos(angle), cy + radius * (float) Math.sin(angle), mPaint);
            start += entries.get(i).getY() / total * 360;
        }
        start = -90;
        for (int i = 0; i < entries.size(); i++) {
            float sweep = entries.get(i).getY() / total * 360;
            double middle = Math.toRadians(start + sweep / 2);
            float x = cx + radius * 0.6f * (float) Math.cos(middle);
            float y = cy + radius * 0.6f * (float) Math.sin(middle);
            if (set.isDrawValuesEnabled()) drawValue(canvas, set, 0, entries.get(i), x, y);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.WHITE);
            mPaint.setTextSize(Utils.convertDpToPixel(10));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(entries.get(i).getLabel(), x, y + mPaint.getTextSize() * 1.3f, mPaint);
            mPaint.setTextAlign(Paint.Align.LEFT);
            start += sweep;
        }
    }
}
