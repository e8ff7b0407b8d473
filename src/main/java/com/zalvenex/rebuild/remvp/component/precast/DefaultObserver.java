/*
 * Rx Observer that checks each item with EntityVerify and passes it on to an RxCallBack, turning a
 * rejected item into an error built from its status and msg.
 */
package com.zalvenex.rebuild.remvp.component.precast;

import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.remvp.util.ErroConvert;

import rx.Observer;

public class DefaultObserver implements Observer {
    private NullWrapRxCall call;

    public DefaultObserver(RxCallBack call) {
        this.call = new NullWrapRxCall(call);
    }

    /**
     * Not part of Observer, so the caller must invoke it; it returns this for passing to
     * subscribe.
     */
    public DefaultObserver onStart() {
        call.onStart();
        return this;
    }

    @Override
    public void onCompleted() {
        call.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        call.onError(e);
    }

    @Override
    public void onNext(Object o) {
        EntityVerify entityVerify = new EntityVerify(o);
        if (entityVerify.verify())
            call.onNext(o);
        else
            call.onError(new IllegalStateException(new ErroConvert(entityVerify.getStatus(), entityVerify.getMsg()).mergeMessage()));
    }
}
