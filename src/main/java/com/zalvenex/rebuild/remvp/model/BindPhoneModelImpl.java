/*
 * Implements phone binding as two independent remote calls: sendSmsVerify asks the server to send
 * a code, and bindMobile submits the auth token, mobile and that code. Only the code the user
 * enters in between ties them together, and this class keeps no state across the two calls. Each
 * result is delivered asynchronously through the caller's bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.BindPhoneInfo;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;

import retrofit2.Call;

public class BindPhoneModelImpl extends BaseModel<ApiService>
        implements BindPhoneModel, UserInterface.LoginDataReadInterface {
    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }
    @Override
    public void sendSmsVerify(String mobile, String type, PModelBridge<SmsVerifyInfo> bridge) {
        // The type argument goes to ParamsGenerator unchanged; this model does not check it.
        Call<SmsVerifyInfo> call = getService().smsverify(
                ParamsGenerator.getInstance().generatorSmsVerify(mobile,type));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<SmsVerifyInfo>(bridge).onStart()));
        addMonitor(call);
    }

    @Override
    public void bindMobile(String auth_token, String mobile, String verify_code, PModelBridge<BindPhoneInfo> bridge) {
        Call<BindPhoneInfo> call = getService().bindMobile(
                ParamsGenerator.getInstance().generatorBindMobile(auth_token,mobile,verify_code));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<BindPhoneInfo>(bridge).onStart()));
        addMonitor(call);
    }

    @Override
    public Users getUsers() {
        // Reads the shared UsersData singleton rather than any field of this model.
        return UsersData.getInstance().getUsers();
    }
}
