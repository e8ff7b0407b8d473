/*
 * A square image cropper. The image is drawn into an offscreen bitmap the size of the view,
 * shifted by drags and scaled by pinches, and a mask with a white rounded outline and a clear
 * centred window is drawn over it. onLayout loads the bitmap and builds the offscreen and mask
 * bitmaps, touch handling stores pan and zoom, and onDraw applies both before compositing.
 * cropBitmap copies the window area of the offscreen bitmap, giving the image as panned and zoomed
 * without the mask. A layout must happen before drawing or cropping.
 */
package com.zalvenex.sdk.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import com.zalvenex.sdk.tools.kiss.utils.DeviceUtil;

public class ZoomCropView extends ImageView {


    private Paint mFgPaint;
    private Bitmap mFgBitmap;
    private Canvas mFgCanvas;
    private Canvas mCanvas;

    private Rect cropRect;
    private Bitmap windowBitmap;
    /**
     * Replaced at first layout by 300 dp capped to the view's shorter side.
     */
    private int cropSize = 300;
    private int maskColor = Color.parseColor("#7F000000");
    /**
     * Corner radius in pixels of both the outline and the cleared window.
     */
    private int fillet = 10;

    private Bitmap mBitmap;
    private Matrix mScaleMatrix;
    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Shorter side of the source and that side after the zooms finished so far; their ratio is the
     * current zoom, e.g. 600 and 750 mean 1.25x.
     */
    private int orignalBitmapSize;
    private int scaleBitmapSize;

    public ZoomCropView(Context context) {
        this(context, null);
    }

    public ZoomCropView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomCropView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Runs at the first layout and at each layout after a new drawable was set. The drawable,
     * which must be a BitmapDrawable, becomes the source bitmap and is then cleared so
     * super.onDraw paints nothing over it; without one a blank 100x100 bitmap is used.
     */
    private void initResource() {
        mScaleMatrix = new Matrix();
        mScaleGestureDetector = new ScaleGestureDetector(getContext(), new ScaleGestureListener());
        Drawable drawable = getDrawable();
        if (drawable != null) {
            setImageDrawable(null);
            mBitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            mBitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        }
        // Makes onDraw fall back to the new source rather than a bitmap setScale made from the
        // previous one.
        scaledBitmap = null;

        // An 800x600 image gives 600.
        orignalBitmapSize = Math.min(mBitmap.getWidth(), mBitmap.getHeight());
        scaleBitmapSize = orignalBitmapSize;
    }


    /**
     * setImageBitmap gives the view a drawable again, so the requested layout reloads the bitmap
     * with zoom reset. The pan already applied to mCanvas stays, since windowBitmap is not
     * rebuilt.
     */
    public void setImage(Bitmap bitmap) {
        setImageBitmap(bitmap);
        requestLayout();
    }

    private Bitmap directBitmap;

    private void initFirstLocation(Bitmap bitmap) {

        int soomthSide = 0, bigSide = 0;

        if (bitmap.getHeight() > bitmap.getWidth()) {
            soomthSide = bitmap.getWidth();
        } else {
            soomthSide = bitmap.getHeight();
        }

        if (bitmap.getHeight() > bitmap.getWidth()) {
            bigSide = bitmap.getHeight();
        } else {
            bigSide = bitmap.getWidth();
        }


        if (soomthSide < 200 && bigSide < 200) {
            directBitmap = bitmap;
        }


        Point point = DeviceUtil.getScreenSize();

        int width = point.x;
        int height = point.y;


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The size from super is replaced by measureSpec for each dimension.
        setMeasuredDimension(measureSpec(widthMeasureSpec), measureSpec(heightMeasureSpec));
    }


    /**
     * An exact size is taken as given and an at-most limit caps the 200 px default, e.g. an
     * at-most 1080 gives 200. An unspecified size gives 200.
     */
    private int measureSpec(int measureSpec) {
        int result = 200;

        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        }
        if (mode == MeasureSpec.AT_MOST) {
            result = Math.min(result, size);
        }

        return result;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Any exception, such as a drawable that is not a BitmapDrawable, is printed and layout
        // continues.
        try {
            // A relayout without a new image keeps the bitmap and its zoom.
            if (getDrawable() != null || mBitmap == null) {
                initResource();
            }
            if (windowBitmap == null) {

                // 300 dp in pixels, e.g. 900 px at density 3, centring at left 90 in a 1080 px
                // wide view; a smaller view caps it at its shorter side, so cropBitmap stays
                // inside windowBitmap.
                cropSize = Math.min((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, getResources().getDisplayMetrics()),
                        Math.min(getWidth(), getHeight()));

                // The offscreen image target; cropBitmap reads its pixels.
                windowBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                mCanvas = new Canvas(windowBitmap);
                int cropPx = cropSize;
                int drawLeft = (getWidth() - cropPx) / 2; //居中
                int drawTop = (getHeight() - cropPx) / 2;  //居中
                cropRect = new Rect(drawLeft, drawTop, drawLeft + cropPx, drawTop + cropPx);

                mFgPaint = new Paint();
                // A fully transparent paint under DST_IN multiplies the destination alpha by zero
                // wherever it draws, which onDraw uses to cut the window out of the mask.
                mFgPaint.setAlpha(0);
                mFgPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                mFgPaint.setStyle(Paint.Style.FILL);
                mFgBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                mFgCanvas = new Canvas(mFgBitmap);
                // The whole mask is filled with maskColor, then the 4 px white outline is stroked
                // around cropRect.
                mFgCanvas.drawColor(maskColor);


                Paint cornerPaint = new Paint();
                cornerPaint.setStrokeWidth(4);
                cornerPaint.setStyle(Paint.Style.STROKE);
                cornerPaint.setAntiAlias(true);
                cornerPaint.setColor(Color.parseColor("#ffffff"));
                mFgCanvas.drawRoundRect(new RectF(cropRect), fillet, fillet, cornerPaint);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * CLEAR makes every pixel inside the clip transparent, wiping the previous frame; the canvas
     * translation does not shift the area drawPaint covers.
     */
    public void clear(Canvas canvas) {
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPaint(paint);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        try {
            // A bitmap from setScale is drawn if one exists, otherwise the source.
            if (scaledBitmap == null) {
                scaledBitmap = mBitmap;
            }

            // mCanvas is never restored, so each translate adds to the earlier offset; the drag
            // moved since the last frame is applied once.
            clear(mCanvas);
            mCanvas.translate(dx, dy);
            dx = 0;
            dy = 0;
            // The matrix scales about the translated origin, so zooming keeps the image's top-left
            // corner where the drags put it.
            mCanvas.drawBitmap(scaledBitmap, mScaleMatrix, null);
            // Image first, then the mask; super.onDraw adds nothing because initResource cleared
            // the drawable.
            canvas.drawBitmap(windowBitmap, 0, 0, null);
            canvas.drawBitmap(mFgBitmap, 0, 0, null);
            super.onDraw(canvas);

            // Because the window is cut after compositing, the first frame shows the mask with no
            // window. Later frames repeat the cut with no further change.
            mFgCanvas.drawRoundRect(new RectF(cropRect), fillet, fillet, mFgPaint);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean isScaled = false;


    int lastX, lastY;
    int currentX, currentY;

    /**
     * Drag distance gathered since the last onDraw, which applies it and resets it to zero.
     */
    private int dx;
    private int dy;

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            lastX = (int) event.getX();
            lastY = (int) event.getY();
        }

        // A move from x 100 to 130 adds 30 to dx, so the next frame shifts the image 30 px right.
        // Only the first pointer's position is read, so a pinch also pans.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            currentX = (int) event.getX();
            dx += currentX - lastX;
            lastX = currentX;

            currentY = (int) event.getY();
            dy += currentY - lastY;
            lastY = currentY;
            invalidate();
        }

        // Every event also reaches the scale detector, and its result is what this view returns.
        return mScaleGestureDetector.onTouchEvent(event);
    }

    public class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector detector) {

            // onScale returns false, so the detector keeps measuring from the gesture start; the
            // factor covers the whole pinch so far and the matrix is set, not multiplied.
            float scaleFactor = detector.getScaleFactor();


            // Total zoom: with 600 original, 750 scaled and factor 1.2 it is 1.5. A result above 2
            // is skipped and the matrix keeps the last accepted value.
            float newScale = scaleFactor * scaleBitmapSize / orignalBitmapSize;
            Log.e("n", "n:" + newScale);
            if (newScale <= 2) {
                scaleValue = scaleFactor;
                mScaleMatrix.setScale(newScale, newScale);
            }
            invalidate();

            return false;
        }


        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            isScaled = true;
            // Starting at 1 means a pinch with no accepted factor leaves scaleBitmapSize unchanged
            // at the end.
            scaleValue = 1f;
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

            isScaled = false;
            // The last factor the matrix took; the int result truncates: 750 * 1.3 gives 975.
            scaleBitmapSize *= scaleValue;
        }
    }

    private float scaleValue = 1f;
    private Bitmap scaledBitmap;

    /**
     * 缩放的系数
     * @param value
     */
    public void setScale(float value) {
        // Makes a filtered copy scaled by value, e.g. 0.5 turns 800x600 into 400x300. It is still
        // drawn through mScaleMatrix, so both scales multiply, and the next initResource drops it.
        Matrix matrix = new Matrix();
        matrix.setScale(value, value);
        scaledBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), matrix, true);
        invalidate();
    }

    public Bitmap cropBitmap() {
        // Copies the cropSize square at cropRect, so parts the image does not cover come back
        // transparent. windowBitmap and cropRect are created at layout.
        return Bitmap.createBitmap(windowBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
    }

}
