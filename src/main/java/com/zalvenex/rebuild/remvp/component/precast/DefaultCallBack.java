/*
 * Retrofit Callback that hands each response to a WrapPModelBrige's onSuccess and each failure to
 * its onFail, where body parsing and bridge reporting happen.
 */
package com.zalvenex.rebuild.remvp.component.precast;

import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DefaultCallBack<T> implements Callback<T> {
    private WrapPModelBrige<T> mInject;

    /**
     * @param inject you can set the inject instance with {@link #setInject(WrapPModelBrige)}
     */
    public DefaultCallBack(WrapPModelBrige<T> inject) {
        mInject = inject;
    }

    /**
     * Replaces the wrapper and returns this, so it can be passed straight to Call.enqueue.
     */
    public Callback<T> setInject(WrapPModelBrige inject) {
        mInject = inject;
        return this;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A response arriving with no wrapper set throws instead of being dropped.
        if (mInject == null) {
            throw new IllegalStateException("请先调用DefaultCallBack.setInject(WrapPModelBrige)设置Brige");
        } else {
            mInject.onSuccess(response);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        mInject.onFail(t);
    }
}
