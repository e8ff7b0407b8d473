/*
 * Hosts a web page and exposes a JavaScript bridge named wap_pay_interface. Through it the page
 * reports payment and recharge results, queries and drives the WebView's history, closes the
 * window and shows toasts. Results are parsed from JSON, and the flag and the JSON are passed to
 * the PayModel taken from RobustAppState at creation. Bridge methods run on a thread other than
 * the UI thread, so WebView access and Toasts are posted with runOnUiThread; the two history
 * queries also wait for the posted work to return its answer.
 */
package com.zalvenex.sdk.loginpart.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zalvenex.library.webkit.WebkitActivity;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.paypart.PayModel;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class UserProtocolActivity extends WebkitActivity {
    private PayModel payModel;

    // webview页面。
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

    }

    private void initData() {
        // payModel is fetched once here and shared by both completion callbacks, which read it
        // from the bridge thread.
        payModel = RobustAppState.getInstance().getRoubstModel().getPayModel();
        getWebView().addJavascriptInterface(new UserProtocolActivity.JavaScriptInter(), "wap_pay_interface");
        // Back pressed inside the WebView closes the whole activity instead of stepping back
        // through the page history. Only the back key-down is consumed; other keys fall through to
        // the WebView.
        getWebView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    closePage();
                    return true;
                }
                return false;
            }
        });
    }

    private void closePage() {
        finish();
    }

    private class JavaScriptInter {

        @JavascriptInterface
        public void onPayComplete(final String response) {
            try {
                JSONObject rspJson = new JSONObject(response);
                JSONObject result = rspJson.optJSONObject("result");
                // With no result object, the flag becomes -20 (the recharge callback uses -10), so
                // payComplete can tell a missing result apart. A result object that lacks flag
                // yields optInt's default of 0.
                int flag = result == null ? -20 : result.optInt("flag");
                payModel.payComplete(flag, rspJson);
            } catch (final JSONException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UserProtocolActivity.this, "支付回调异常："+response+"_"+e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        @JavascriptInterface
        public void onRechargeComplete(final String response) {
            try {
                JSONObject rspJson = new JSONObject(response);
                JSONObject result = rspJson.optJSONObject("result");
                int flag = result == null ? -10 : result.optInt("flag");
                payModel.payComplete(flag, rspJson);
            } catch (final JSONException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UserProtocolActivity.this, "支付回调异常："+response+"_"+e.toString(), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        /**
         * The WebView answers only on its UI thread; the script's bridge thread waits there for it.
         */
        private boolean onUiThread(Callable<Boolean> question) {
            // The Callable runs on the UI thread while this thread blocks in get(). An
            // interruption and an exception thrown inside the Callable both come back as false.
            FutureTask<Boolean> task = new FutureTask<Boolean>(question);
            runOnUiThread(task);
            try {
                return task.get();
            } catch (Exception e) {
                return false;
            }
        }

        @JavascriptInterface
        public boolean canGoForward() {
            return onUiThread(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return getWebView().canGoForward();
                }
            });
        }

        @JavascriptInterface
        public boolean canGoBack() {
            return onUiThread(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return getWebView().canGoBack();
                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            // Navigation is posted and returns at once, unlike the can* queries, so the page gets
            // no confirmation that the WebView moved.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getWebView().goBack();
                }
            });
        }

        @JavascriptInterface
        public void goForward() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getWebView().goForward();
                }
            });
        }

        @JavascriptInterface
        public void cloaseWindow() {
            finish();
        }

        @JavascriptInterface
        public void toast(final String content) {
            // Null or empty content is dropped without posting anything to the UI thread.
            if (!TextUtils.isEmpty(content)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UserProtocolActivity.this, content, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

    }


}
