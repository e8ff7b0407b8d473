/*
 * Declares the login result callback, its two status codes and a logout action string unique to
 * each process run.
 */
package com.zalvenex.sdk.api;

import java.util.UUID;

import org.json.JSONObject;

public interface LoginCallback {


    /**
     * The UUID suffix is drawn once when the interface is initialized, so the string changes on
     * every process start and must always be read from this constant.
     */
    String ROBUST_SDK_LOGIN_OUT_ACTION = "robust_sdk_login_out_action"
            + UUID.randomUUID().toString();
    int FAIL = 20001;
    int SUCCESS = 20000;

    //callBack 参数代表回调的状态
    void onCompelete(int callBack,JSONObject object);
}
