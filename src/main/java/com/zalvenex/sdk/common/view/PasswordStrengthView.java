/*
 * Draws a horizontal bar of equal segments, one per configured color. The first mLevel segments
 * are drawn in their own colors and the rest in the default grey. Segment width is recomputed from
 * the current width and spacing in onLayout and whenever the colors or the spacing change, so
 * onDraw only paints rectangles. The bar starts at full level, and setLevel rejects values above
 * the number of colors.
 */
package com.zalvenex.sdk.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class PasswordStrengthView extends View {


    /**
     * Light-to-dark segment colors; their count sets both the number of segments and the highest
     * allowed level.
     */
    private int[] colors = {Color.parseColor("#CBE7FF"), Color.parseColor("#98CCF8"), Color.parseColor("#3E9EEF")};
    private int defaultColor = Color.parseColor("#EBEBEB");
    private int mHeight;
    private int mWidth;
    private Paint mPaint;
    /**
     * Size used for both axes when the spec is UNSPECIFIED, and the upper bound under AT_MOST.
     */
    private int DEFAULT_SIZE = 20;
    private int spaceing = 6;
    private int extent = 18;
    /**
     * Starts at full strength, so every segment is colored until setLevel is called.
     */
    private int mLevel = colors.length;

    public PasswordStrengthView(Context context) {
        this(context, null);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordStrengthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size from super with measureSize on each axis.
        setMeasuredDimension(measureSize(widthMeasureSpec, DEFAULT_SIZE), measureSize(heightMeasureSpec, DEFAULT_SIZE));
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mWidth = getWidth();
        // Example: with a width of 100, spacing 6 and three colors, each segment is (100 - 12) / 3
        // = 29 px after integer division, so segments start at 0, 35 and 70.
        mHeight = getHeight();
        //每段宽度 = (总宽度 - 间隔总和) / 段数
        extent = (mWidth - spaceing * (colors.length - 1)) / colors.length;
    }

    private int measureSize(int measureSpec, int defaultSize) {

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // UNSPECIFIED matches neither check below and keeps the default.
        int result = defaultSize;
        // 假定外部给的是固定值，则使用当前大小作为结果值
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        }
        // 假定我们的布局可以使用任意大小，则比较给定大小与我们的设置值，取较小值
        if (mode == MeasureSpec.AT_MOST) {
            // Example: AT_MOST 200 yields 20, while AT_MOST 10 yields 10.
            result = Math.min(result, size);
        }
        return result;

    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < colors.length; i++) {
            // A level of 0 makes every segment grey; so does a negative level, which setLevel
            // accepts.
            if (i >= mLevel)
                mPaint.setColor(defaultColor);
            else
                mPaint.setColor(colors[i]);
            // Left edge is i × (extent + spacing), and each segment spans the full height.
            Rect rect = new Rect(i * (extent + spaceing), 0, i * (extent + spaceing) + extent, mHeight);
            canvas.drawRect(rect, mPaint);
        }
    }

    public void setLevel(int level) {
        // Only the upper bound is checked; a negative level passes through.
        if (level > colors.length) {
            throw new IllegalStateException("等级超出设定范围！");
        }
        this.mLevel = level;
        invalidate();
    }

    public void setDefaultLevelColor(int defaultColor) {
        // No invalidate here, so the new grey appears on the next redraw.
        this.defaultColor = defaultColor;
    }

    /**
     * Resets the level to full for the new array. An empty array throws ArithmeticException from
     * the division below. Before the first layout mWidth is 0, so the width is only settled by
     * onLayout.
     */
    public void setColors(int[] colors) {
        this.colors = colors;
        mLevel = colors.length;
        extent = (mWidth - spaceing * (colors.length - 1)) / colors.length;
        invalidate();
    }

    public void setSpaceing(int spaceing) {
        this.spaceing = spaceing;
        extent = (mWidth - spaceing * (colors.length - 1)) / colors.length;
        invalidate();
    }
}
