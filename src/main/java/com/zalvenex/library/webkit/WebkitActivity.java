/*
 * Builds the web view in code, not from a layout, loads the url extra when it has text, and
 * destroys the view together with the activity.
 */
package com.zalvenex.library.webkit;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

/**
 * Full-screen web page: shows the address given in the "url" extra in an InternetWebView.
 */
public class WebkitActivity extends Activity {

    private InternetWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new InternetWebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        // With a missing or empty extra the view stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    public InternetWebView getWebView() {
        return webView;
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
