package com.zalvenex.sdk.common.view;

import android.widget.BaseAdapter;

/**
 * BaseAdapter that also reports, for each position, whether the row is a group title (1) or a
 * child item (2).
 */
public abstract class CategoryBaseAdapter extends BaseAdapter {
    /**
     * 目录标签
     */
    public static final int TYPE_CATEGORY = 1;
    /**
     * 目录下元素标签
     */
    public static final int TYPE_CHILD = 2;


    public abstract int getCategoryType(int position);

}
