/*
 * Lays out one equal-width TextView for each addTab call in a horizontal row, and selectedIndex
 * decides which tab is highlighted. A tap goes to setTabSelected, which repaints every tab through
 * showSelected and moves the attached CustomPager to the same index, and then reaches the
 * listener. setPager adopts the pager's current index, so the tabs match the page already shown.
 * Tabs and pages are paired only by position.
 */
package com.zalvenex.sdk.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs over a CustomPager. A tapped tab is selected, shows its page and is reported to
 * the listener; the selected tab is drawn in the highlight colour.
 */
public class TabIndictor extends LinearLayout {

    private static final int COLOR_SELECTED = 0xFF1E88E5;
    private static final int COLOR_NORMAL = 0xFF666666;

    private CustomPager pager;
    private TabIndictorListener listener;
    /**
     * -1 draws every tab as unselected.
     */
    private int selectedIndex = -1;

    public TabIndictor(Context context) {
        this(context, null);
    }

    public TabIndictor(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addTab(final String tab) {
        // The tab's position in the row is captured here, so its click handler always selects that
        // position. This holds only while children are added through addTab.
        final int index = getChildCount();
        TextView tabView = new TextView(getContext());
        tabView.setText(tab);
        tabView.setGravity(Gravity.CENTER);
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // 10dp converted to pixels: at density 2.0 the top and bottom padding are 20px each.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        tabView.setPadding(0, padding, 0, padding);
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setTabSelected(index);
                // The listener runs after the highlight and the page have changed, so it sees the
                // new selection.
                if (listener != null) {
                    listener.onClick(index, tab, v);
                }
            }
        });
        // Zero width with weight 1 gives every tab an equal share of the row.
        addView(tabView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Repaints at once, so a tab added at the selected index shows highlighted.
        showSelected();
    }

    /**
     * Selects the tab at index and shows the pager's page of the same index.
     */
    public void setTabSelected(int index) {
        selectedIndex = index;
        showSelected();
        // Without a pager, only the highlight moves. CustomPager ignores an index with no page, so
        // the highlight can move while the page stays the same.
        if (pager != null) {
            pager.setCurrentIndex(index);
        }
    }

    public void setPager(CustomPager pager) {
        this.pager = pager;
        // Takes the pager's index rather than driving the pager, so call this after the pager's
        // default page is set, or no tab is highlighted.
        selectedIndex = pager.getCurrentIndex();
        showSelected();
    }

    public void setTabIndictorListener(TabIndictorListener listener) {
        this.listener = listener;
    }

    private void showSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            // The cast relies on every child being a TextView added by addTab.
            TextView tabView = (TextView) getChildAt(i);
            boolean selected = i == selectedIndex;
            tabView.setSelected(selected);
            tabView.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            tabView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
            // The selected tab gets a low-alpha tint of the same RGB as the selected text colour.
            tabView.setBackgroundColor(selected ? 0x141E88E5 : Color.TRANSPARENT);
        }
    }

    public interface TabIndictorListener {
        void onClick(int tabIndex, String tab, View clickView);
    }
}
