/*
 * Collects Rx subscriptions into one CompositeSubscription and unsubscribes all of them in
 * onDestory.
 */
package com.zalvenex.rebuild.remvp.component.precast;

import com.zalvenex.rebuild.remvp.component.DestorySupervisor;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * default implements to {@link DestorySupervisor} that unsubscribes rx subscriptions
 */
public class RxSubscripDestorySupservisor implements DestorySupervisor<Subscription> {
    private CompositeSubscription collect = new CompositeSubscription();
    @Override
    public void addMonitor(Subscription subscription) {
        collect.add(subscription);
    }

    @Override
    public void onDestory() {
        // Once unsubscribed, the CompositeSubscription unsubscribes any subscription added later
        // at once, so this supervisor cannot be reused.
        collect.unsubscribe();
    }
}
