/*
 * Sends a registration request and offers the same loginNext and saveUserData steps as the mobile
 * login model. The registration call is queued asynchronously, DefaultCallBack reports its result
 * to the bridge, and the call is then passed to addMonitor.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.RegisterInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.sdk.api.LoginCallback;

import org.json.JSONObject;

import retrofit2.Call;


public class RegistModelImpl extends BaseModel<ApiService> implements RegistModel {

    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void registAndLogin(String userName, String password
            , String confirmPsw, PModelBridge<RegisterInfo> bridge) {


        // Only the user name and password come from the caller; every other argument is fixed for
        // all registrations.
        Call<RegisterInfo> call = getService().register(ParamsGenerator.getInstance()
                .generatorRegister(userName,password,"1","1","102","",""));

        call.enqueue(new DefaultCallBack<RegisterInfo>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }

    @Override
    public void loginNext() {

        try {
            // Any exception from parsing the stored source data or from loginByAgeVerify is
            // printed and swallowed, so a failed login step leaves the caller with no signal.
            getAppData().getLoginModel().loginByAgeVerify(LoginCallback.SUCCESS,new JSONObject(
                    getAppData().getUserData().getSourceData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveUserData(Users users) {
        // Overwrites the users in the shared UsersData singleton.
        UsersData.getInstance().setUsers(users);
    }
}
