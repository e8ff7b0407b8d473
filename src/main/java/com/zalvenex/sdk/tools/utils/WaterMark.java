/*
 * Copies a bitmap into a new ARGB_8888 bitmap and draws one line of red text onto the copy,
 * leaving the source unchanged. The constructor records the source size and prepares the canvas
 * and paint; createWaterMark then measures the text, picks a position and draws into that same
 * canvas, returning the shared copy. Each call draws over earlier ones, so two calls leave both
 * texts on one bitmap.
 */
package com.zalvenex.sdk.tools.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.WindowManager;

public class WaterMark {
    private Canvas mCanvas;


    private Bitmap newBitmap;

    public WaterMark(Bitmap bitmap) {
        super();
        // initW and initH must be set before initVariable, which sizes the copy from them.
        this.initW = bitmap.getWidth();
        this.initH = bitmap.getHeight();
        initVariable(bitmap);
    }

    private Paint mPaint;

    private void initVariable(Bitmap bitmap) {
        newBitmap = Bitmap.createBitmap(initW, initH, Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(newBitmap);
        mCanvas.drawBitmap(bitmap, 0, 0, null);
        mPaint = new Paint();
        // Text size is in pixels, so the label does not scale with display density.
        mPaint.setTextSize(99);
        mPaint.setColor(Color.RED);
        mPaint.setAntiAlias(true);// 去锯齿
    }

    public Bitmap createWaterMark(Context context, String content) {

        float[] coord = calculateCoord(context.getApplicationContext(), content);
        // coord[1] is the text baseline, not its top, so glyphs extend upward from that y.
        mCanvas.drawText(content, coord[0], coord[1], mPaint);//指定坐标
        return newBitmap;
    }

    private int initH;
    private int initW;

    /**
     * 计算文字的绘制坐标：水平居中，纵坐标为图片高度与可视区域高度之差的一半
     *
     * @param context
     * @param content
     * @return
     */
    private float[] calculateCoord(Context context, String content) {
        final DisplayMetrics metrics = new DisplayMetrics();
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        manager.getDefaultDisplay().getMetrics(metrics);
        // A fixed 353 by 330 dp area is converted with the display density; at density 2.0 that is
        // 706 by 660 px.
        float mWidthPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 353, metrics);
        float mHeightPixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 330, metrics);
        Log.v("Water",mWidthPixels + ":" +mHeightPixels);
        float mSubstanceWidth = mWidthPixels;//可视区域的像素宽度
        float mSubstanceHeight = mHeightPixels;//可视区域的像素高度
        Rect rect = new Rect();
        // rect receives the tight glyph box, whose width centers the text horizontally.
        mPaint.getTextBounds(content, 0, content.length(), rect);//测量文字的范围
        int w = rect.width();//文字范围的的宽度
        int h = rect.height();//文字范围的的高度
        float halfBlankW = (initW - mSubstanceWidth) / 2;//允许范围的横坐标的一半值
        float halfBlankH = (initH - mSubstanceHeight) / 2;//允许范围的纵坐标的一半值
        // x centers the text with integer division: a 1080 px bitmap and 400 px text give x = 340.
        // y is half the gap between bitmap height and area height: 1920 px and 660 px give y =
        // 630; a bitmap shorter than the area gives a negative y.
        return new float[]{
                (initW - w) / 2,
                halfBlankH
        };
    }
}
