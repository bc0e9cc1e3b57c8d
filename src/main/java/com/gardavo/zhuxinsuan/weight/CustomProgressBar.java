/*
 * Draws a horizontal bar with the current value as text on its right, and lets the user set the
 * value by tapping or dragging. progress is clamped to 0..maxProgress, and touch x is mapped back
 * onto the bar's width.
 */
package com.gardavo.zhuxinsuan.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardavo.zhuxinsuan.R;

/**
 * 进度条：右侧显示进度数值；可点击、拖动选择进度（如发音速度 0 - 10）
 */
public class CustomProgressBar extends View {

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress = 10;
    private int progress;
    private int progressColor;
    private int progressTextColor;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressColor = getResources().getColor(R.color.color_20C07A);
        progressTextColor = progressColor;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
        invalidate();
    }

    public void setProgressTextColor(int progressTextColor) {
        this.progressTextColor = progressTextColor;
        invalidate();
    }

    //进度条的宽度（右侧留出显示进度数值的位置）
    private float getBarWidth() {
        paint.setTextSize(getHeight() * 0.6f);
        // Sets the text size on the shared Paint as a side effect, which onDraw relies on before
        // drawing the label; the reserved width fits a space plus maxProgress.
        return getWidth() - paint.measureText(" " + maxProgress);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barWidth = getBarWidth();
        // For example, a width of 300 with a 40 px label gives barWidth 260, and progress 5 of 10
        // fills to 130.
        float right = maxProgress > 0 ? barWidth * progress / maxProgress : 0;
        //进度条，最粗8dp，竖直居中
        float half = Math.min(getHeight(), 8 * getResources().getDisplayMetrics().density) / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, getHeight() / 2f - half, barWidth, getHeight() / 2f + half, paint);
        paint.setColor(progressColor);
        canvas.drawRect(0, getHeight() / 2f - half, right, getHeight() / 2f + half, paint);
        //进度数值
        paint.setColor(progressTextColor);
        // Subtracting ascent, which is negative, and descent and then halving places the baseline
        // so the text is centred vertically.
        canvas.drawText(" " + progress, barWidth, (getHeight() - paint.ascent() - paint.descent()) / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            // At x = 195 with barWidth 260 and max 10, 7.5 rounds to 8; setProgress clamps touches
            // past either end.
            setProgress(Math.round(event.getX() / getBarWidth() * maxProgress));
        }
        // Returning true keeps the MOVE events that follow DOWN coming to this view.
        return true;
    }
}
