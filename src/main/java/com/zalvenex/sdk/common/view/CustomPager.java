/*
 * Shows one page at a time: every added child stays in the layout, but only the page at
 * currentIndex is VISIBLE and the others are GONE. onViewAdded sets each child's visibility as it
 * arrives, so pages added before any index is chosen stay hidden until setDefaultIndex or
 * setCurrentIndex picks one. setCurrentIndex hides the old page before it shows the new one, and
 * it calls the page callbacks only on children that implement CustomPagerInterface.
 * onActivityDestory hands the teardown to every such page.
 */
package com.zalvenex.sdk.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zalvenex.sdk.loginpart.ui.frameview.CustomPagerInterface;

/**
 * Holds the pages added to it and shows one of them at a time, full size. The page that leaves is
 * told through onPageDisappearToUser, the page that shows through onPageVisibleToUser.
 */
public class CustomPager extends FrameLayout {

    /**
     * -1 means no page has been shown yet, and setCurrentIndex then has no old page to hide or
     * notify.
     */
    private int currentIndex = -1;

    public CustomPager(Context context) {
        this(context, null);
    }

    public CustomPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only a child that lands at the current index is shown, so while currentIndex is -1 every
        // added page starts GONE.
        child.setVisibility(indexOfChild(child) == currentIndex ? VISIBLE : GONE);
    }

    /**
     * Shows the page at index; the pages must already be added.
     */
    public void setDefaultIndex(int index) {
        setCurrentIndex(index);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Switches to the page at index. Selecting the page already shown, or an index with no page,
     * does nothing.
     */
    public void setCurrentIndex(int index) {
        // The range checks keep getChildAt valid: with 3 pages, an index of 3 or -1 is ignored and
        // the shown page stays.
        if (index == currentIndex || index < 0 || index >= getChildCount()) {
            return;
        }
        View old = currentIndex < 0 ? null : getChildAt(currentIndex);
        // The index is updated before either callback runs, so a page that reads getCurrentIndex
        // in onPageDisappearToUser already sees the new index.
        currentIndex = index;
        if (old != null) {
            old.setVisibility(GONE);
            if (old instanceof CustomPagerInterface) {
                ((CustomPagerInterface) old).onPageDisappearToUser();
            }
        }
        View page = getChildAt(index);
        page.setVisibility(VISIBLE);
        if (page instanceof CustomPagerInterface) {
            ((CustomPagerInterface) page).onPageVisibleToUser();
        }
    }

    /**
     * Called by the host activity's onDestroy: every page is told to release its resources.
     */
    public void onActivityDestory() {
        // Pages that don't implement CustomPagerInterface are skipped, and visibility and
        // currentIndex are left unchanged.
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (page instanceof CustomPagerInterface) {
                ((CustomPagerInterface) page).onDestory();
            }
        }
    }
}
