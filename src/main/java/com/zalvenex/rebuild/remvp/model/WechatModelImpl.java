/*
 * Sends third-party login requests and stores the user data that comes back. It shares its
 * structure with the username login model. initialize installs a composite supervisor, then
 * userThirdPartyLogin builds the parameters, starts the bridge, queues the call and registers it.
 * loginNext turns the saved user source data into JSON and hands it on. saveUserData writes the
 * user into the UsersData singleton, so later readers see the latest login.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.UserThirdLoginInfo;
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

public class WechatModelImpl extends BaseModel<ApiService> implements WechatModel, UserInterface.LoginDataSaveInterface {
    @Override
    public void initialize() {
        // Must run before userThirdPartyLogin, since addMonitor registers calls with this
        // supervisor.
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void saveUserData(Users user) {
        // Replaces whatever user UsersData held before, with no merge.
        UsersData.getInstance().setUsers(user);
    }

    @Override
    public void userThirdPartyLogin(String thirdPartyId, String resource, String platform_type, String device_detailtype, String service_id, PModelBridge<UserThirdLoginInfo> bridge) {
        // All five caller strings go through to the parameter generator in the same order.
        Call<UserThirdLoginInfo> call = getService().userThirdPartyLogin(ParamsGenerator.getInstance()
                .generatorUserThirdPartyLogin(thirdPartyId, resource, platform_type, device_detailtype, service_id));
        // The bridge's onStart fires before the request is queued, so progress can show before any
        // network work.
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<>(bridge).onStart()));
        // Registered only after enqueue succeeds in queuing the call.
        addMonitor(call);
    }

    @Override
    public void loginNext() {
        // A source string that cannot be parsed is printed and ignored, and no login step follows.
        try {
            getAppData().getLoginModel().loginByAgeVerify(LoginCallback.SUCCESS, new JSONObject
                    (getAppData().getUserData().getSourceData()));
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
