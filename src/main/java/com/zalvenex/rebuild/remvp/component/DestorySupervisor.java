package com.zalvenex.rebuild.remvp.component;

/**
 * you must to set this DestorySupervisor implements to {@link  IBaseModel#setSupervisor(DestorySupervisor)},
 * then you must to add the object that you want to destroy after the model destroy to this DestorySupervisor collector
 * .
 * we can provide two default implements, like as one to collect a Subscription to unsubscription like
 * {@link RxSubscripDestorySupservisor}... other one can collect a retrofit call to cancel like
 * {@link RetrofitCallDestorySupervisor}...And you also can create a new class to implements this interface with your logit to collect more object
 * also the {@link CompositeDestorySupervisor} can use more then two object to destroy like {@link RetrofitCallDestorySupervisor} and {@link RxSubscripDestorySupservisor}
 */
public interface DestorySupervisor<D> {
    /**
     * Implementations collect objects of type D here and release all of them in onDestory, as the
     * cancelling and unsubscribing implementations do.
     */
    public void addMonitor(D t);

    public void onDestory();
}
