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

public class UserProtocolActivity extends WebkitActivity {
    private PayModel payModel;

    // webview页面。
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();

    }

    private void initData() {
        payModel = RobustAppState.getInstance().getRoubstModel().getPayModel();
        getWebView().addJavascriptInterface(new UserProtocolActivity.JavaScriptInter(), "wap_pay_interface");
        getWebView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                    showDialog();
                    return true;
                }
                return false;
            }
        });
    }

    private void showDialog() {
        finish();
    }

    private class JavaScriptInter {

        @JavascriptInterface
        public void onPayComplete(String response) {
            try {
                JSONObject rspJson = new JSONObject(response);
                JSONObject result = rspJson.optJSONObject("result");
                int flag = result == null ? -20 : result.optInt("flag");
                payModel.payComplete(flag, rspJson);
            } catch (JSONException e) {
                Toast.makeText(UserProtocolActivity.this, "支付回调异常："+response+"_"+e.toString(), Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public void onRechargeComplete(String response) {
            try {
                JSONObject rspJson = new JSONObject(response);
                JSONObject result = rspJson.optJSONObject("result");
                int flag = result == null ? -10 : result.optInt("flag");
                payModel.payComplete(flag, rspJson);
            } catch (JSONException e) {
                Toast.makeText(UserProtocolActivity.this, "支付回调异常："+response+"_"+e.toString(), Toast.LENGTH_SHORT).show();
            }
        }

        @JavascriptInterface
        public boolean canGoForward() {
            return getWebView().canGoForward();
        }

        @JavascriptInterface
        public boolean canGoBack() {
            return getWebView().canGoBack();
        }

        @JavascriptInterface
        public void goBack() {
            getWebView().goBack();
        }

        @JavascriptInterface
        public void goForward() {
            getWebView().goForward();
        }

        @JavascriptInterface
        public void cloaseWindow() {
            finish();
        }

        @JavascriptInterface
        public void toast(String content) {
            if (!TextUtils.isEmpty(content)) {
                Toast.makeText(UserProtocolActivity.this, content, Toast.LENGTH_SHORT).show();
            }
        }

    }


}
