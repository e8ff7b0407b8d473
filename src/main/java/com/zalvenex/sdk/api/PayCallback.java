/*
 * Declares the payment result callback and the four status codes, 10000 to 10003, that its first
 * argument takes.
 */
package com.zalvenex.sdk.api;

import org.json.JSONObject;

public interface PayCallback {


    int FAIL = 10001;
    int SUCCESS = 10000;
    int WAIT = 10002;
    int CANCEL = 10003;


    //callBack 参数代表回调的状态
    void onCompelete(int callBack, JSONObject object);
}
