/*
 * Runs the first password-recovery step as two remote calls, an SMS code request and a submission
 * of mobile plus code to forgetPwdForName. Both are queued asynchronously and answered through the
 * caller's bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.ForgetPsw1Info;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;

import retrofit2.Call;

public class ForgetPsw1ModelImpl extends BaseModel<ApiService> implements ForgetPsw1Model {


    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }


    @Override
    public void sendSmsVerify(String mobile, String type, PModelBridge<SmsVerifyInfo> bridge) {
        Call<SmsVerifyInfo> call = getService().smsverify(
                ParamsGenerator.getInstance().generatorSmsVerify(mobile,type));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<SmsVerifyInfo>(bridge).onStart()));
        addMonitor(call);
    }

    @Override
    public void next(String mobile, String verify_code, PModelBridge<ForgetPsw1Info> bridge) {
        Call<ForgetPsw1Info> call = getService().forgetPwdForName(
                ParamsGenerator.getInstance().generatorforgetPwdForName(mobile,verify_code));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<ForgetPsw1Info>(bridge).onStart()));
        addMonitor(call);
    }

    /**
     * Set and read only through its accessors; next does not store its reply here.
     * ForgetPsw2ModelImpl has a field of the same type, so a caller can carry the step-one result
     * over to the reset step.
     */
    private ForgetPsw1Info tiketInfo;

    public ForgetPsw1Info getTiketInfo() {
        return tiketInfo;
    }


    public void setTiketInfo(ForgetPsw1Info tiketInfo) {
        this.tiketInfo = tiketInfo;
    }
}
