// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): a line chart; straight or curved line, a circle at each point, values above the points.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF content) {
        for (int s = 0; s < mData.getDataSets().size(); s++) {
            LineDataSet set = mData.getDataSets().get(s);
            List<Entry> entries = set.getValues();
            PointF[] points = new PointF[entries.size()];
            for (int i = 0; i < points.length; i++) {
                points[i] = new PointF(toPixelX(entries.get(i).getX(), content), toPixelY(entries.get(i).getY(), content));
            }
            Path path = new Path();
            path.moveTo(points[0].x, points[0].y);
            float k = set.getCubicIntensity();
            for (int i = 1; i < points.length; i++) {
                if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                    // 控制点沿相邻两点连线的方向，按曲线强度取长度
                    PointF before = points[Math.max(i - 2, 0)], prev = points[i - 1], cur = points[i];
                    PointF next = points[Math.min(i + 1, points.length - 1)];
                    path.cubicTo(prev.x + (cur.x - before.x) * k, prev.y + (cur.y - before.y) * k,
                            cur.x - (next.x - prev.x) * k, cur.y - (next.y - prev.y) * k, cur.x, cur.y);
                } else {
                    path.lineTo(points[i].x, points[i].y);
                }
            }
            canvas.save();
            canvas.clipRect(content);
            mPaint.setShader(null);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(Utils.convertDpToPixel(set.getLineWidth()));
            mPaint.setColor(set.getColor(0));
            canvas.drawPath(path, mPaint);
            mPaint.setStyle(Paint.Style.FILL);
            float radius = Utils.convertDpToPixel(set.getCircleRadius());
            for (int i = 0; i < points.length; i++) {
                mPaint.setColor(set.getCircleColor());
                canvas.drawCircle(points[i].x, points[i].y, radius, mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    // The hole is always white at half the radius; the library takes both from
                    // setCircleHoleColor and setCircleHoleRadius.
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(points[i].x, points[i].y, radius / 2, mPaint);
                }
            }
            canvas.restore();
            for (int i = 0; i < points.length; i++) {
                // Values are drawn for any number of points; the library's renderer draws them
                // only while the entry count stays below the chart's maximum visible count, 100 by
                // default.
                if (set.isDrawValuesEnabled() && entries.get(i).getX() >= mXMin && entries.get(i).getX() <= mXMax) {
                    drawValue(canvas, set, s, entries.get(i), points[i].x, points[i].y - radius - Utils.convertDpToPixel(3));
                }
            }
        }
    }
}
