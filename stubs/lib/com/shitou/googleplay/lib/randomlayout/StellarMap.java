// Stand-in for StellarMap (a sample project's random-layout view, not served by any registry): shows one group of the adapter's views at random, mostly non-overlapping places on a grid inside the inner padding.
package com.shitou.googleplay.lib.randomlayout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class StellarMap extends FrameLayout {

    public interface Adapter {
        int getGroupCount();

        int getCount(int group);

        View getView(int group, int position, View convertView);

        /**
         * This stub handles no touch gestures and never calls getNextGroupOnPan or
         * getNextGroupOnZoom, so a shown group changes only through setGroup; the StellarMap view
         * calls these two methods to pick the next group when the user flings or zooms.
         */
        int getNextGroupOnPan(int group, float velocity);

        int getNextGroupOnZoom(int group, boolean isZoomIn);
    }

    private Adapter mAdapter;
    // 横向、纵向的格子数，位置对齐到格子
    private int mXRegularity = 10;
    private int mYRegularity = 10;
    private final List<Rect> mPlaces = new ArrayList<>();
    private final Random mRandom = new Random();

    public StellarMap(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
    }

    public void setInnerPadding(int left, int top, int right, int bottom) {
        setPadding(left, top, right, bottom);
    }

    public void setRegularity(int xRegularity, int yRegularity) {
        mXRegularity = xRegularity;
        mYRegularity = yRegularity;
        mPlaces.clear();
        requestLayout();
    }

    public void setGroup(int group, boolean animation) {
        removeAllViews();
        mPlaces.clear();
        for (int i = 0; i < mAdapter.getCount(group); i++) {
            View view = mAdapter.getView(group, i, null);
            if (view != null) addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        if (animation) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(500);
            startAnimation(fadeIn);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (changed || mPlaces.size() != getChildCount()) place(right - left, bottom - top);
        for (int i = 0; i < getChildCount(); i++) {
            Rect place = mPlaces.get(i);
            getChildAt(i).layout(place.left, place.top, place.right, place.bottom);
        }
    }

    /**
     * 每个标签随机试若干个格子位置，取第一个不与已放标签重叠的（都重叠时取最后一个）
     */
    private void place(int width, int height) {
        mPlaces.clear();
        int areaWidth = width - getPaddingLeft() - getPaddingRight();
        int areaHeight = height - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            Rect place = new Rect();
            for (int attempt = 0; attempt < 50; attempt++) {
                int x = getPaddingLeft() + Math.max(areaWidth - childWidth, 0) * mRandom.nextInt(mXRegularity + 1) / mXRegularity;
                int y = getPaddingTop() + Math.max(areaHeight - childHeight, 0) * mRandom.nextInt(mYRegularity + 1) / mYRegularity;
                place.set(x, y, x + childWidth, y + childHeight);
                if (!overlaps(place)) break;
            }
            mPlaces.add(place);
        }
    }

    private boolean overlaps(Rect place) {
        for (Rect other : mPlaces) {
            if (Rect.intersects(place, other)) return true;
        }
        return false;
    }
}
