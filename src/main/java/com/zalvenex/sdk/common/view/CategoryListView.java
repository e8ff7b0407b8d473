/*
 * ListView that draws a pinned section header over its top edge. A wrapped scroll listener first
 * forwards each callback to the client listener and then picks the header bitmap. When the first
 * visible row is a title, that title is rendered offscreen from the adapter. When the next row is
 * a title, the bitmap shifts upward so the incoming title pushes it out. When scrolling up past a
 * title, it switches to the previous title through getCategoryPre. dispatchDraw paints the bitmap
 * over the children. Header tracking starts only after setOnScrollListener has been called, which
 * may be with null.
 */
package com.zalvenex.sdk.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

public class CategoryListView extends ListView {
    /**
     * First visible position from the previous scroll step, compared against the current one to
     * detect upward scrolling.
     */
    private int lastVisibleItem = 0;
    /**
     * Where the header bitmap is drawn; x stays 0, while y drops below 0 as the next title pushes
     * the header up.
     */
    private Point floatPoint ;
    /**
     * Size of the last title row seen at the top, used to lay out the offscreen header view.
     */
    private int floatHeight = 0, floatWidth = 0;
    private Bitmap floatBitmap;
    /**
     * Height of the last non-title row seen at the top, the reference for the push-up test.
     */
    private int childHeight = 0;

    public CategoryListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public CategoryListView(Context context) {
        // Every constructor ends in the three-argument one, so init runs on each path.
        this(context, null);
    }

    public CategoryListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 初始化
     */
    private void init() {
        floatPoint = new Point(0, 0);

    }

    /**
     * 配置滚动监听
     *
     * @param l
     */
    @Override
    public void setOnScrollListener(final OnScrollListener l) {
        // The wrapper is installed only through this override, so without a call here the pinned
        // header never updates.
        super.setOnScrollListener(new OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (l != null)
                    l.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                if (l != null)
                    l.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                //firstVisibleItem :指示第一个可见的Item的位置
                if (firstVisibleItem + 1 < totalItemCount - 1) {
                    View falseHeader = view.getChildAt(0);

                    int headerType = getCategoryAdapter().getCategoryType(firstVisibleItem);
                    int nextHeaderType = getCategoryAdapter().getCategoryType(firstVisibleItem + 1);

                    //第一个可见项是分组标题时，更新悬浮View；否则记录子View的高度
                    if (falseHeader != null && headerType == CategoryBaseAdapter.TYPE_CATEGORY) {
                        //取到当前占位hader的绘制图片
                        floatBitmap = getSpecifyViewBitmap(firstVisibleItem);
                        // While a title is the first visible row, the header sits flush at the
                        // top.
                        floatPoint.y = 0;
                        floatHeight = falseHeader.getHeight();
                        floatWidth = falseHeader.getWidth();
                    } else if (falseHeader != null) {
                        // childHeight feeds the overlap test below. With floatHeight 40,
                        // childHeight 100 and a first-row top of -70, 70 + 40 > 100, so y = -70 +
                        // (100 - 40) = -10, which lifts the header by 10 px as the next title
                        // approaches.
                        childHeight = falseHeader.getHeight();
                    }
                    //判断其实是否接近自己的下一个分组
                    if (falseHeader != null && nextHeaderType == CategoryBaseAdapter.TYPE_CATEGORY) {
                        //判断是否相交
                        if (Math.abs(falseHeader.getTop()) + floatHeight > childHeight) {
                            //处理悬浮View
                            floatPoint.y = falseHeader.getTop() + (childHeight - floatHeight);
                        }
                        Log.e("top", "top:" + falseHeader.getTop());
                    }
                    //向上滚动越过分组标题时，悬浮View切换为上一个分组的标题
                    if (firstVisibleItem < lastVisibleItem && getCategoryAdapter().getCategoryType(lastVisibleItem) == CategoryBaseAdapter.TYPE_CATEGORY) {
                        // lastVisibleItem was checked to be a title row, and the adapter maps
                        // every title position, so this lookup finds an entry.
                        Integer headerPre = getCategoryAdapter().getCategoryPre(lastVisibleItem);
                        floatBitmap = getSpecifyViewBitmap(headerPre);
                    }
                    // Saved after the comparison above, so the next step compares against this
                    // one.
                    lastVisibleItem = firstVisibleItem;
                    // Triggers dispatchDraw, which repaints the header at its new offset.
                    invalidate();
                }
            }
        });
    }

    /**
     * 指定位置绘制Bitmap
     *
     * @param i 当前位置
     * @return
     */
    private Bitmap getSpecifyViewBitmap(int i) {
        // Builds a new row view from the adapter without a convertView and renders it at the
        // stored float size. Returns null if there is no adapter, no visible child, or getView
        // returns null.
        Bitmap bitmap = null;
        if (getAdapter() != null) {
            View bitmapView = getAdapter().getView(i, null, this);
            View headerView = getChildAt(0);
            if (bitmapView != null && headerView != null) {
                layoutView(bitmapView, floatWidth, floatHeight);
                bitmap = getCacheBitmapFromView(bitmapView);
            }
        }
        return bitmap;
    }

    /**
     * A view from getView has never been attached, so it gets an exact size here before it can be
     * drawn into a bitmap. EXACTLY specs force the given width and height, and the second layout
     * applies the measured size.
     */
    private void layoutView(View v, int width, int height) {
        // validate view
        v.layout(0, 0, width, height);
        // measure view
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(widthSpec, heightSpec);
        // layout view
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * 是否向下滚动了
     *
     * @param firstVisibleItem 当前第一个可见item
     * @return
     */
    private boolean isScrollToDown(int firstVisibleItem) {
        // True when the first visible position has moved to a higher index since the previous
        // step.
        return firstVisibleItem > lastVisibleItem;
    }

    /**
     * 绘制子View
     *
     * @param canvas
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the header bitmap lands on top at floatPoint.
        super.dispatchDraw(canvas);
        if (floatBitmap != null) canvas.drawBitmap(floatBitmap, floatPoint.x, floatPoint.y, null);
    }

    /**
     * 获取头部的Bitmap，用于绘制悬浮窗体
     *
     * @return
     */
    private Bitmap getFloatBitmap() {
        // Captures whatever row is currently at the top of the list.
        final View header = getChildAt(0);
        return getCacheBitmapFromView(header);
    }

    /**
     * 从子view获取bitmap
     *
     * @param view
     * @return
     */
    private Bitmap getCacheBitmapFromView(View view) {
        // The cache is copied into a new Bitmap so the copy outlives the cache, which is disabled
        // afterwards. If no cache was produced, the cache is left enabled and null is returned.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * 获取HeaderList的适配器
     *
     * @return
     */
    public CategoryAdapter getCategoryAdapter() {
        ListAdapter adapter = null;
        // Adding header or footer views wraps the adapter in HeaderViewListAdapter, so it is
        // unwrapped here; any adapter that is not a CategoryAdapter makes the cast throw
        // ClassCastException.
        if (getAdapter() instanceof HeaderViewListAdapter) {
            adapter = (CategoryAdapter) ((HeaderViewListAdapter) getAdapter()).getWrappedAdapter();
        } else {
            adapter = (CategoryAdapter) getAdapter();
        }
        return (CategoryAdapter) adapter;
    }
}
