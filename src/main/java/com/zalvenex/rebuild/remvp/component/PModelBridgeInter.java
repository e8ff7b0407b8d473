/*
 * Callback contract for a Retrofit request: start, each item, the raw Response, failure with a
 * code, completion.
 */
package com.zalvenex.rebuild.remvp.component;

import retrofit2.Response;

public interface PModelBridgeInter<T> {
    public void doOnStart(String requestTag);

    public void doOnNext(T data);


    public void onSuccess(Response<T> response);

    public void onFail(Throwable t,int responseCode);

    public void onCompleted();
}
