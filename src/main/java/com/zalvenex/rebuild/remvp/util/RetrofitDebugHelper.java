/*
 * Gets the HttpUrl out of a Retrofit Call by reading, through reflection, the chain of fields
 * delegate, rawCall and originalRequest, and returns null when no request is found there.
 */
package com.zalvenex.rebuild.remvp.util;

import com.zalvenex.sdk.tools.utils.Reflect;

import okhttp3.HttpUrl;
import okhttp3.Request;

import retrofit2.Call;

public class RetrofitDebugHelper {

    public void dPrintURL(Call call) {
    }

    public HttpUrl getRetrofitURL(Call call) {
        HttpUrl httpUrl = null;

        Request request = Reflect.on(call)
            .field("delegate")
            .field("rawCall").<Request>get("originalRequest");

        if (request != null) {
            httpUrl = request.url();
        }
        return httpUrl;
    }
}
