/*
 * Rx callback whose onEnd runs after completion or after an error, which is printed first.
 */
package com.zalvenex.rebuild.remvp.component.precast;

public abstract class RxCallBack<T> {
    public abstract void onStart();

    public abstract void onNext(T data);

    public abstract void onEnd();

    public void onCompleted() {
        onEnd();
    }


    public void onError(Throwable e) {
        e.printStackTrace();
        onEnd();
    }

}
