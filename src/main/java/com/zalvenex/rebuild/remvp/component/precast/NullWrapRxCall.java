/*
 * Forwards each of the four events to an RxCallBack, doing nothing for any of them when the
 * callback is null, so callers need no null checks.
 */
package com.zalvenex.rebuild.remvp.component.precast;

public class NullWrapRxCall {
    private RxCallBack call;

    public NullWrapRxCall(RxCallBack call) {
        this.call = call;
    }

    public void onStart() {
        if (call != null) call.onStart();
    }


    public void onCompleted() {
        if (call != null) call.onCompleted();
    }


    public void onError(Throwable e) {
        if (call != null) call.onError(e);
    }


    public void onNext(Object o) {
        if (call != null) call.onNext(o);
    }
}
