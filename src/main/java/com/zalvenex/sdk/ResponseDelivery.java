/*
 * Executor that runs each task later on the main thread by posting it to a Handler on the main
 * looper. execute returns at once, even when it is called on the main thread.
 */
package com.zalvenex.sdk;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Hands network callbacks over to the main thread.
 */
public class ResponseDelivery implements Executor {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable runnable) {
        mHandler.post(runnable);
    }
}
