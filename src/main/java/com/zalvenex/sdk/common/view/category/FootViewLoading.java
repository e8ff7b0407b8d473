/*
 * Footer shown while more trade data loads. Construction inflates the loading layout and adds it
 * centred at wrap-content size. It then starts the frame animation on the layout's background
 * straight away, so the animation runs from creation without a separate start call.
 */
package com.zalvenex.sdk.common.view.category;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zalvenex.sdk.tools.utils.IdentifierUtil;

/**
 * 交易数据 加载更多footview
 */

public class FootViewLoading extends RelativeLayout {
    public FootViewLoading(Context context) {
        this(context, null);
    }

    public FootViewLoading(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FootViewLoading(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        //java code add view and set loading for animation
        FrameLayout loadingView = (FrameLayout) View.inflate(getContext(), IdentifierUtil.getLayoutId("robust_transaction_loading_layout"), null);
        addView(loadingView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        // The loading_view background must be an AnimationDrawable; the isRunning check keeps an
        // already running animation from being restarted.
        AnimationDrawable loadingAnim = (AnimationDrawable) loadingView.findViewById(IdentifierUtil.getId("loading_view")).getBackground();
        if (!loadingAnim.isRunning()) {
            loadingAnim.start();
        }

    }
}
