/*
 * Fetches customer-service contact details with a single request whose parameters come entirely
 * from ParamsGenerator, since the caller supplies none. The call is queued asynchronously and
 * registered with addMonitor, and its ContactServerInfo result reaches the caller only through the
 * bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.ContactServerInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;

import retrofit2.Call;

public class ContactServiceModelImpl extends BaseModel<ApiService>
        implements ContactServiceModel {

    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    /***
     *  获取客服联系方式
     */
    @Override
    public void obianContactServerInfo(PModelBridge<ContactServerInfo> bridge) {
        Call<ContactServerInfo> call = getService().customService(
                ParamsGenerator.getInstance().generatorCustomService());
        // onStart on the wrapper is invoked synchronously here, before the network reply.
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<ContactServerInfo>(bridge).onStart()));
        addMonitor(call);
    }
}
