/*
 * Sends username and password login requests through the model's ApiService and keeps user data
 * after login. login builds the request parameters, starts the bridge, queues the call and
 * registers it with addMonitor. The supervisor set in initialize is the one addMonitor works with,
 * so initialize has to run first. loginNext reads the stored user's source data back as JSON and
 * passes it on with a success code.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.UNameLoginInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.sdk.api.LoginCallback;

import org.json.JSONObject;

import retrofit2.Call;

public class UsernameLoginModelImpl extends BaseModel<ApiService> implements
        UsernameLoginModel, UserInterface.LoginDataSaveInterface {

    @Override
    public void initialize() {
        // A fresh composite supervisor is installed for each model, before any call registers with
        // it.
        setSupervisor(new CompositeDestorySupervisor());
    }


    @Override
    public void login(String userName, String password, PModelBridge<UNameLoginInfo> loginBridge) {
        // The three literal values are passed to generatorLogin unchanged, next to the caller's
        // credentials.
        Call<UNameLoginInfo> call = getService().login(ParamsGenerator.getInstance()
                .generatorLogin(userName, password, "1", "1", "102"));
        // onStart runs on the wrapped bridge right away, before the request is queued, and its
        // return value is what DefaultCallBack gets.
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<>(loginBridge).onStart()));
        // The call is registered after enqueue, so it is tracked while it is in flight.
        addMonitor(call);
    }

    @Override
    public void loginNext() {
        // If the stored source data is not valid JSON, the exception is printed and
        // loginByAgeVerify is never called.
        try {
            getAppData().getLoginModel().loginByAgeVerify(LoginCallback.SUCCESS, new JSONObject
                    (getAppData().getUserData().getSourceData()));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void saveUserData(Users user) {
        UsersData.getInstance().setUsers(user);
    }


}
