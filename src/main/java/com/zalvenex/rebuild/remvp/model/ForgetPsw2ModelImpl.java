/*
 * Sends the final password reset: user name, new password and uuid go to forgetResetPwd, and a
 * ForgetPsw2Info returns through the bridge. It also holds a step-one ForgetPsw1Info, set and read
 * only through its accessors.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.ForgetPsw1Info;
import com.zalvenex.rebuild.entity.ForgetPsw2Info;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;

import retrofit2.Call;

public class ForgetPsw2ModelImpl extends BaseModel<ApiService> implements ForgetPsw2Model {

    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }


    /**
     * resetPassword does not read this field; the uuid it sends is whatever the caller passes.
     */
    private ForgetPsw1Info tiketInfo;

    public ForgetPsw1Info getTiketInfo() {
        return tiketInfo;
    }

    public void setTiketInfo(ForgetPsw1Info tiketInfo) {
        this.tiketInfo = tiketInfo;
    }

    @Override
    public void resetPassword(String userName, String newPassword,  String uuid,PModelBridge<ForgetPsw2Info> bridge) {
        Call<ForgetPsw2Info> call = getService().forgetResetPwd(
                ParamsGenerator.getInstance().generatorResetPwd(userName, newPassword,  uuid));
        // The wrapper's onStart fires before the request leaves.
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<ForgetPsw2Info>(bridge).onStart()));
        addMonitor(call);
    }

}
