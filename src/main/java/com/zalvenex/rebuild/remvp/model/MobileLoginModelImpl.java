/*
 * Sends the SMS verification request and the mobile login request, each built by ParamsGenerator
 * and queued asynchronously so that DefaultCallBack reports its result to the caller's bridge.
 * After login, saveUserData stores the users in the UsersData singleton, and loginNext passes the
 * stored source data to the app's login model as a success.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.MobileLoginInfo;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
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


public class MobileLoginModelImpl extends BaseModel<ApiService> implements MobileLoginModel, UserInterface.LoginDataSaveInterface {



    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void sendSmsVerify(String mobile, String type, PModelBridge<SmsVerifyInfo> bridge) {

        Call<SmsVerifyInfo> call = getService().smsverify(ParamsGenerator.getInstance()
                .generatorSmsVerify(mobile,type));

        // onStart is called on the wrapped bridge before enqueue, so start handling comes before
        // any response, and DefaultCallBack reports to the wrapper that onStart returns.
        call.enqueue(new DefaultCallBack<SmsVerifyInfo>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);

    }

    @Override
    public void mobileLogin(String mobile, String verifyCode, PModelBridge<MobileLoginInfo> bridge) {

        Call<MobileLoginInfo> call = getService().mobileLogin(ParamsGenerator.getInstance()
                .generatorMobileLogin(mobile,verifyCode,"1","102","1"));
        // The three fixed string arguments after the verify code are the same on every login call.
        call.enqueue(new DefaultCallBack<MobileLoginInfo>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }



    @Override
    public void loginNext() {

        try {
            // Rebuilds a JSONObject from the stored source data string and reports it to
            // loginByAgeVerify as a success. A string that is not a JSON object throws, and the
            // catch only prints it, so the caller gets no signal that the step failed.
            getAppData().getLoginModel().loginByAgeVerify(LoginCallback.SUCCESS,new JSONObject(
                    getAppData().getUserData().getSourceData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveUserData(Users users) {

        // Replaces the Users held by the shared UsersData singleton, which the getUsers methods of
        // the other models read back.
        UsersData.getInstance().setUsers(users);
    }
}
