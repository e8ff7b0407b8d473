/*
 * Callbacks that WrapPModelBrige reports a request's outcome to, with the status codes it passes.
 */
package com.zalvenex.rebuild.remvp.component;

public abstract class PModelBridge<T> {
    /**
     * SUCCESS_CODE marks an entity body with a success status; String bodies succeed with 20001
     * instead.
     */
    public static final int SUCCESS_CODE = 20000;
    public static final int FAIL_CODE    = 10001;
    public static final int FORMAT_ERRO_CODE    = 10002;
    public static final int RESPONSE_ERRO_CODE    = 10003;

    /**
     * Unless overridden, doOnStart and doOnNext only print fixed text.
     */
    public void doOnStart(String requestTag) {
        System.out.println("开始请求,loadding");
    }

    public void doOnNext(T data) {
        System.out.println("请求结束,loadding cancel");
    }

    public abstract void onStart();
    public abstract void onSuccess(T response,int status);
    public abstract void onFail(Throwable e,int status);
    public abstract void onComplete();
}
