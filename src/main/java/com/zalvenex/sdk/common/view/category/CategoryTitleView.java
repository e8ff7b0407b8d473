/*
 * Shows a single month heading. The constructors chain into init, which inflates the month item
 * layout into this frame and keeps its title view for setTitleContent to fill.
 */
package com.zalvenex.sdk.common.view.category;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 标题显示
 */

public class CategoryTitleView extends FrameLayout {

    public CategoryTitleView(Context context) {
        this(context, null);
    }

    public CategoryTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CategoryTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private TextView categoryTitle;

    private void init() {
        inflate(getContext(), IdentifierUtil.getLayoutId("robust_pay_month_item"), this);
        categoryTitle = (TextView) findViewById(IdentifierUtil.getId("robust_category_title"));
    }

    /**
     * Sets the text exactly as given; any year-month formatting has to be done before this call.
     */
    public void setTitleContent(String content) {
        categoryTitle.setText(content);
    }
}
