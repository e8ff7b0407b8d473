/*
 * Model behind the auto login with a saved account. nouserLogin posts the saved auth token.
 * loginNext then passes the stored source data to the login model through loginByAgeVerify with
 * LoginCallback.SUCCESS. saveUserData stores the returned user in UsersData. Between these calls,
 * the chosen account is kept in AuthData and the page source in mSource. Each request is
 * registered with addMonitor, under the supervisor set in initialize, so the model's onDestory can
 * cancel it.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.NouserloginInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.loginpart.data.LoginedInfo;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * Auto login with the auth token of the last saved account.
 */
public class AuthTokenLoginModelImpl extends BaseModel<ApiService>
        implements AuthTokenLoginModel, UserInterface.LoginDataSaveInterface {

    private AuthData mAuthData;
    private String mSource;

    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    /**
     * The second argument is the auth token that /nouserlogin takes.
     */
    @Override
    public void nouserLogin(String serviceId, String authToken, PModelBridge<NouserloginInfo> modelBridge) {
        Call<NouserloginInfo> call = getService().nouserLogin(ParamsGenerator.getInstance()
                .generatorNoUserLogin(serviceId, authToken));
        // onStart is called on the wrapper before the call is queued, so the bridge gets its start
        // signal before any response arrives. DefaultCallBack then delivers the result through the
        // same wrapper.
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<>(modelBridge).onStart()));
        // The call is registered after it is queued, so a request that is still pending can be
        // cancelled when the model is destroyed.
        addMonitor(call);
    }

    @Override
    public void loginNext() {
        try {
            // The source data is parsed as a JSON object. If it is missing or malformed, the
            // exception is only printed and no login result is passed on from here.
            getAppData().getLoginModel().loginByAgeVerify(LoginCallback.SUCCESS, new JSONObject
                    (getAppData().getUserData().getSourceData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveUserData(Users user) {
        // Replaces the current user held by the UsersData singleton.
        UsersData.getInstance().setUsers(user);
    }

    public AuthData getAuthData() {
        return mAuthData;
    }

    public void setAuthData(AuthData authData) {
        mAuthData = authData;
    }

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }

    /**
     * The saved account shown and used by the auto login.
     */
    public static class AuthData {
        private String authToken;
        private String nickName;
        private long lastLoginTime;

        /**
         * A null account leaves every value empty.
         */
        public AuthData parseLoginedInfo(LoginedInfo info) {
            if (info != null) {
                authToken = info.getAuthToken();
                nickName = info.getNick_name();
                lastLoginTime = info.getLoginTime();
            }
            // Returns this so it can be chained, e.g. new AuthData().parseLoginedInfo(info). A
            // second call with null keeps the values from the first call.
            return this;
        }

        public String getAuthToken() {
            return authToken;
        }

        public String getNickName() {
            return nickName;
        }

        public long getLastLoginTime() {
            return lastLoginTime;
        }
    }
}
