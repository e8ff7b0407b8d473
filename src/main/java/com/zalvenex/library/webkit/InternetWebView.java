/*
 * Tracks whether a load is running with the loading flag, which onLoadStart sets and the first
 * onLoadStop after it clears. onLoadStop returns at once when the flag is clear, so repeated stop
 * reports for one load show at most one toast.
 */
package com.zalvenex.library.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.widget.Toast;

import com.zalvenex.library.network.HttpStatus;

/**
 * WebView with JavaScript on, driven by WebViewClientImpl, which reports each load's start and
 * stop here. A failed load is told to the user once.
 */
public class InternetWebView extends WebView {

    private boolean loading;

    public InternetWebView(Context context) {
        this(context, null);
    }

    public InternetWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClientImpl(this));
    }

    public void onLoadStart(boolean reload) {
        loading = true;
    }

    public void onLoadStop(boolean success, String message, HttpStatus status) {
        if (!loading) {
            return;
        }
        loading = false;
        if (!success) {
            // HTTP_NETWORK_NOT_READY gets the no-network text; every other failed status,
            // including HTTP_OK with success false, gets the generic text.
            Toast.makeText(getContext(), status == HttpStatus.HTTP_NETWORK_NOT_READY
                    ? "网络未连接，页面加载失败" : "页面加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drops what the failed page had drawn.
     */
    public void cleanAllContent() {
        stopLoading();
        loadUrl("about:blank");
    }
}
