/*
 * Shared holder of the login and pay models and of the game's ckey. SuffixParams adds the ckey to
 * every request map before signing it, so setInitParams must run before requests are built or they
 * go without ckey. LoginPartModel describes a login model that keeps the game's callback and
 * reports the final code and data through loginCompelete.
 */
package com.zalvenex.sdk;

import android.os.Bundle;

import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.api.RobustApi;
import com.zalvenex.sdk.loginpart.LoginModel;
import com.zalvenex.sdk.paypart.PayModel;
import com.zalvenex.sdk.tools.SignatrueUtil;

import org.json.JSONObject;

import java.util.Map;

/**
 * Holds the login and pay models and the init params of the game.
 */
public class RobustModel {

    private LoginModel mLoginModel;
    private PayModel mPayModel;
    private String mCkey;
    private final SuffixParams mSuffixParams = new SuffixParams();

    public void setInitParams(Bundle bundle) {
        // A null bundle, or one without the key, sets the ckey to null, and requests then omit it.
        mCkey = bundle == null ? null : bundle.getString(RobustApi.InitParamsKey.CKEY);
    }

    public void setLoginModel(LoginModel loginModel) {
        mLoginModel = loginModel;
    }

    public LoginModel getLoginModel() {
        return mLoginModel;
    }

    public void setPayModel(PayModel payModel) {
        mPayModel = payModel;
    }

    public PayModel getPayModel() {
        return mPayModel;
    }

    public SuffixParams getSuffixParams() {
        return mSuffixParams;
    }

    /**
     * Adds the init params (the game's ckey) to a request, then signs it.
     */
    public class SuffixParams {
        /**
         * Changes the given map in place by adding the ckey. The returned map is whatever
         * addSignatrue gives back.
         */
        public Map<String, String> addSuffixParams(Map<String, String> params) {
            if (mCkey != null) {
                params.put(RobustApi.InitParamsKey.CKEY, mCkey);
            }
            return SignatrueUtil.addSignatrue(params);
        }
    }

    public interface LoginPartModel {
        void setLoginCallback(LoginCallback loginCallback);

        LoginCallback getLoginCallback();

        void loginCompelete(int code, JSONObject data);
    }

    public interface PayPartModel {
    }
}
