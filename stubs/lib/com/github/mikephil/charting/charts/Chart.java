// Stand-in for MPAndroidChart v3.1 (JitPack only, not served by any registry): a chart view holding its data; draws the chart, the legend row and the description.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final XAxis mXAxis = new XAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private final RectF mExtraOffsets = new RectF();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
        invalidate();
    }

    /**
     * 图表内容四周额外留出的距离，单位 dp
     */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets.set(left, top, right, bottom);
        invalidate();
    }

    /**
     * 画到 content 范围内
     */
    protected abstract void drawChart(Canvas canvas, RectF content);

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing at all; the library's Chart draws its no-data text
        // in that case.
        if (mData == null) return;
        RectF content = new RectF(getPaddingLeft() + Utils.convertDpToPixel(mExtraOffsets.left),
                getPaddingTop() + Utils.convertDpToPixel(mExtraOffsets.top),
                getWidth() - getPaddingRight() - Utils.convertDpToPixel(mExtraOffsets.right),
                getHeight() - getPaddingBottom() - Utils.convertDpToPixel(mExtraOffsets.bottom));
        if (mLegend.isEnabled()) {
            float rowHeight = Math.max(Utils.convertDpToPixel(mLegend.getTextSize()), Utils.convertDpToPixel(mLegend.getFormSize()));
            // The legend is always one unwrapped row along the bottom of the content; the
            // library's Legend can also sit at the top or beside the chart and wrap into several
            // lines.
            drawLegend(canvas, content, content.bottom - rowHeight / 2);
            content.bottom -= rowHeight + Utils.convertDpToPixel(8);
        }
        drawChart(canvas, content);
        drawDescription(canvas);
    }

    /**
     * 一行图例：饼图每块一个，其它图每个数据集一个
     */
    private void drawLegend(Canvas canvas, RectF content, float centerY) {
        float formSize = Utils.convertDpToPixel(mLegend.getFormSize());
        float gap = Utils.convertDpToPixel(6);
        mPaint.setTextSize(Utils.convertDpToPixel(mLegend.getTextSize()));
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        List<Integer> colors = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        for (Object o : mData.getDataSets()) {
            DataSet<?> set = (DataSet<?>) o;
            if (set instanceof PieDataSet) {
                for (int i = 0; i < set.getValues().size(); i++) {
                    colors.add(set.getColor(i));
                    texts.add(((PieDataSet) set).getValues().get(i).getLabel());
                }
            } else {
                colors.add(set.getColor(0));
                texts.add(set.getLabel());
            }
        }
        float width = 0;
        for (String text : texts) width += formSize + gap + mPaint.measureText(text) + 2 * gap;
        float x = mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT ? content.right - width : content.left;
        for (int i = 0; i < texts.size(); i++) {
            mPaint.setColor(colors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                mPaint.setStrokeWidth(Utils.convertDpToPixel(mLegend.getFormLineWidth()));
                canvas.drawLine(x, centerY, x + formSize, centerY, mPaint);
            } else {
                canvas.drawRect(x, centerY - formSize / 2, x + formSize, centerY + formSize / 2, mPaint);
            }
            x += formSize + gap;
            mPaint.setColor(mLegend.getTextColor());
            canvas.drawText(texts.get(i), x, centerY + mPaint.getTextSize() / 3, mPaint);
            x += mPaint.measureText(texts.get(i)) + 2 * gap;
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!mDescription.isEnabled() || mDescription.getText().isEmpty()) return;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        mPaint.setColor(mDescription.getTextColor());
        mPaint.setTextSize(Utils.convertDpToPixel(mDescription.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        float x = mDescription.getX() != null ? mDescription.getX() : getWidth() - getPaddingRight() - Utils.convertDpToPixel(5);
        float y = mDescription.getY() != null ? mDescription.getY() : getHeight() - getPaddingBottom() - Utils.convertDpToPixel(5);
        canvas.drawText(mDescription.getText(), x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }

    /**
     * 用数据集的格式化器画一个值，文字底边在 y
     */
    protected void drawValue(Canvas canvas, DataSet<?> set, int dataSetIndex, Entry entry, float x, float y) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setShader(null);
        mPaint.setColor(set.getValueTextColor());
        mPaint.setTextSize(Utils.convertDpToPixel(set.getValueTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Every chart type goes through the four-argument getFormattedValue here, whereas the
        // library's renderers call the type-specific ValueFormatter methods (getPointLabel,
        // getPieLabel, getRadarLabel and so on), so overrides of those have no effect in this
        // stub.
        canvas.drawText(set.getValueFormatter().getFormattedValue(entry.getY(), entry, dataSetIndex, mViewPortHandler), x, y, mPaint);
        mPaint.setTextAlign(Paint.Align.LEFT);
    }
}
