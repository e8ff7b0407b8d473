/*
 * Maps WebView page events onto an InternetWebView as load-start and load-stop calls with an
 * HttpStatus, and routes links itself. A page start reports onLoadStart(false). A finished page
 * reports success with HTTP_OK. SSL errors and load errors report failure.
 * shouldOverrideUrlLoading always returns true. Links starting with "alipays:" or "alipay" open in
 * an external ACTION_VIEW activity, http and https links are loaded back into the same view, and
 * all other links are ignored.
 */
package com.zalvenex.library.webkit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalvenex.library.network.HttpStatus;

/**
 * 游戏中心的WebView客户端
 *
 */
/* package */class WebViewClientImpl extends WebViewClient {
    static final String TAG = "GameCenterWebViewClient";
    private InternetWebView gcWebView = null;

    public WebViewClientImpl(InternetWebView gcv) {
        this.gcWebView = gcv;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        gcWebView.onLoadStop(true,null, HttpStatus.HTTP_OK);
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        gcWebView.onLoadStart(false);
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Reports failure but with HTTP_OK, so only the first argument tells this apart from a
        // successful load.
        gcWebView.onLoadStop(false,null, HttpStatus.HTTP_OK);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Clears the content before reporting, so the WebView's own error page is not left
        // showing.
        gcWebView.cleanAllContent();
        HttpStatus errorStatus = HttpStatus.HTTP_OK;
        switch (errorCode) {
            // Connection, host lookup, timeout and file errors all map to HTTP_NETWORK_NOT_READY,
            // ERROR_IO maps to HTTP_IO_EXCEPTION, and any other code maps to
            // HTTP_UNKNOWN_EXCEPTION.
            case ERROR_CONNECT:
            case ERROR_HOST_LOOKUP:
            case ERROR_TIMEOUT:
            case ERROR_FILE:
                errorStatus = HttpStatus.HTTP_NETWORK_NOT_READY;
                break;
            case ERROR_IO:
                errorStatus = HttpStatus.HTTP_IO_EXCEPTION;
                break;
            default:
                errorStatus = HttpStatus.HTTP_UNKNOWN_EXCEPTION;
        }
        gcWebView.onLoadStop(false,null, errorStatus);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                // If no activity handles the URL, the exception is caught and printed, and the
                // page stays where it is.
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The "http" prefix also matches every "https" URL.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
            }
        }
        // Returning true means the WebView never navigates by itself.
        return true;
    }

}
