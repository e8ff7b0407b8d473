package com.zalvenex.rebuild.remvp.component.precast;

import com.zalvenex.rebuild.remvp.component.DestorySupervisor;
import com.zalvenex.rebuild.remvp.component.WrapType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * you must to set this DestorySupervisor to {@link  IBaseModel#setSupervisor(DestorySupervisor)},
 * then you must to add the object that you want to destroy after the model destroy to this DestorySupervisor collector.
 * also this class can use more then two object to destroy like Rx client and Retrofit client...
 */
public class CompositeDestorySupervisor implements DestorySupervisor {
    private CompositeSubscription subscriptionCollect;
    private List<Call> callCollect;

    public CompositeDestorySupervisor() {
        subscriptionCollect = new CompositeSubscription();
        callCollect = new ArrayList<>();
    }

    /**
     * Objects that are neither a Subscription nor a Call are ignored. An object that is both is
     * added to both collections.
     */
    @Override
    public void addMonitor(Object o) {
        if (o instanceof Subscription)
            subscriptionCollect.add((Subscription) new WrapType<>(o).getOriginalOj());
        if (o instanceof Call)
            callCollect.add((Call) new WrapType<Object>(o).getOriginalOj());
    }

    @Override
    public void onDestory() {
        if (subscriptionCollect != null) {
            subscriptionCollect.unsubscribe();
        }
        if (callCollect != null) {
            for (Call c : callCollect) {
                if (c != null) c.cancel();
            }
        }
    }
}
