/*
 * Sends a password change request built from the auth token and both passwords. The call is queued
 * asynchronously, DefaultCallBack reports its result to the bridge, and the call is then passed to
 * addMonitor. getUsers returns the Users currently held by the UsersData singleton.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.ModifyPwdInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;

import retrofit2.Call;


public class ModifyPasswordModelImpl extends BaseModel<ApiService> implements ModifyPasswordModel, UserInterface.LoginDataReadInterface {
    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void modifyPassword(String auth_token, String oldPassword, String newPassword
            , PModelBridge<ModifyPwdInfo> bridge) {

        Call<ModifyPwdInfo> call = getService().modifyPwd(ParamsGenerator.getInstance()
                .generatorModifyPwd(auth_token,oldPassword,newPassword));

        // onStart runs on the wrapped bridge before enqueue, so start handling precedes any
        // callback.
        call.enqueue(new DefaultCallBack<ModifyPwdInfo>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }

    @Override
    public Users getUsers() {
        // Returns whatever UsersData currently holds, as stored by saveUserData in the login and
        // register models.
        return UsersData.getInstance().getUsers();
    }
}
