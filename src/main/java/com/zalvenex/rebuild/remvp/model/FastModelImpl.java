/*
 * Performs fast registration with a cached shortcut. startFastLogin first reads a registration
 * JSON stored under FAST_REG_LASTING_KEY. If it is absent, fails to parse or fails EntityVerify, a
 * new fastRegister request is sent. Otherwise the stored user name and password go to the login
 * endpoint and the reply is folded into the cached entity. Either way the caller's bridge receives
 * a FastRegisterInfo. saveInfoCache writes that cache but is not called here, so reuse depends on
 * callers saving a successful result.
 */
package com.zalvenex.rebuild.remvp.model;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.FastRegisterInfo;
import com.zalvenex.rebuild.entity.UNameLoginInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.db.AccountTranslator;
import com.zalvenex.sdk.tools.utils.AccountCaptureTools;
import com.zalvenex.sdk.tools.utils.fileutil.WriteLog;

import org.json.JSONObject;

import retrofit2.Call;

public class FastModelImpl extends BaseModel<ApiService>
        implements FastModel, UserInterface.LoginDataSaveInterface {
    /**
     * Storage key shared by obainInfoCache and saveInfoCache; changing it leaves any entry written
     * under the old value unread.
     */
    public static final String FAST_REG_LASTING_KEY = "fast_reg_lasting_key";

    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void startFastLogin(final String service_id, final String platform_type, final String device_detailtype, final String nike_name, final String image_url, final PModelBridge<FastRegisterInfo> bridge) {
        WriteLog.writeLog("startFastLog  --1");

        // Wraps the new-registration path so the empty-cache branch and both fallbacks in
        // fastLoginByAuth (failed verification and any exception) can run it with the original
        // arguments.
        Runnable normalRun = new Runnable() {
            @Override
            public void run() {
                WriteLog.writeLog("normalRun  --2");
                fastLoginNormal(service_id,platform_type,device_detailtype,
                        nike_name,image_url,bridge);
            }
        };
        String fastRegJson = obainInfoCache();
        // TextUtils.isEmpty treats null and an empty string alike, so a missing entry also goes
        // straight to registration.
        if (TextUtils.isEmpty(fastRegJson)) {
            normalRun.run();
        } else {
            fastLoginByAuth(fastRegJson, bridge, normalRun);
        }
    }

    private void fastLoginNormal(String service_id, String platform_type, String device_detailtype, String nike_name, String image_url, PModelBridge<FastRegisterInfo> bridge) {
        Call<FastRegisterInfo> call = getService().fastRegister(ParamsGenerator.getInstance()
                .generatorFastRegister(
                        service_id,
                        platform_type,
                        device_detailtype,
                        nike_name,
                        image_url));
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<FastRegisterInfo>(bridge).onStart()));
        addMonitor(call);
    }

    /**
     * Tries to log in with credentials from the cached registration and adapt the reply to the
     * FastRegisterInfo the caller expects; runs normalRunnable instead when verification fails or
     * anything in the try block throws.
     */
    private void fastLoginByAuth(String fastRegJson, final PModelBridge<FastRegisterInfo> bridge, Runnable normalRunnable) {
        try {
            WriteLog.writeLog("fastLoginByAuth  --5");
            // If parsing throws, the catch below falls back to a new registration, as for a cached
            // entity that fails verification.
            final FastRegisterInfo info = new Gson().fromJson(fastRegJson, FastRegisterInfo.class);
            if (new EntityVerify(info).verify()) {
                FastRegisterInfo.DataBean bean = info.getData();
                String user_name = bean.getUser_name();
                String password = bean.getPassword();
                // Fixed login values used in place of the service_id, platform_type and
                // device_detailtype given to startFastLogin, which this path never reads.
                String login_serviceId = "1";
                String login_platform_type = "1";
                String login_detailType = "102";
                // Adapts the UNameLoginInfo reply to the caller's FastRegisterInfo bridge; its own
                // onStart and onComplete are empty, and the caller's onComplete is sent from
                // onSuccess and onFail, right after each result.
                PModelBridge<UNameLoginInfo> loginBridge = new PModelBridge<UNameLoginInfo>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(UNameLoginInfo uNameLoginInfo, int resultCode) {
                        WriteLog.writeLog("fastLoginByAuth  --7 onSuccess:" + uNameLoginInfo.getMessage());
                        //保存快速登录字段到info
                        copyField(uNameLoginInfo,info);
                        // Reports SUCCESS_CODE whatever resultCode the login gave, and hands over
                        // the cached object itself, now carrying the copied login fields.
                        bridge.onSuccess(info, PModelBridge.SUCCESS_CODE);
                        bridge.onComplete();
                    }

                    @Override
                    public void onFail(Throwable t, int resultCode) {
                        WriteLog.writeLog("fastLoginByAuth --6  Throwable t:" + t.toString());
                        // The login's resultCode is passed through unchanged; once the login
                        // request fails there is no fallback to a new registration.
                        bridge.onFail(t, resultCode);
                        bridge.onComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                };

                Call<UNameLoginInfo> loginCall = getService().login(ParamsGenerator.getInstance().generatorLogin(
                        user_name,
                        password,
                        login_serviceId,
                        login_platform_type,
                        login_detailType
                ));
                loginCall.enqueue(new DefaultCallBack<>(new WrapPModelBrige<UNameLoginInfo>(loginBridge).onStart()));
                addMonitor(loginCall);
            } else {
                normalRunnable.run();
            }
        } catch (Exception e) {
            e.printStackTrace();
            normalRunnable.run();
        }
    }

    /**
     * Copies ten fields from the login reply's data onto the cached entity's data, leaving others
     * such as the password as cached. A null data object on either side throws inside the try;
     * fields copied before it keep new values, the rest stay cached, and the caller is still told
     * of success.
     */
    private void copyField(UNameLoginInfo copySource, FastRegisterInfo copyTarget) {
        try {
            copyTarget.getData().setAuth_token(copySource.getData().getAuth_token());
            copyTarget.getData().setAccess_token(copySource.getData().getAccess_token());
            copyTarget.getData().setIs_age(copySource.getData().getIs_age());
            copyTarget.getData().setIs_real(copySource.getData().getIs_real());
            copyTarget.getData().setNonage_switch(copySource.getData().isNonage_switch());
            copyTarget.getData().setReal_switch(copySource.getData().isReal_switch());
            copyTarget.getData().setUser_name(copySource.getData().getUser_name());
            copyTarget.getData().setNick_name(copySource.getData().getNick_name());
            copyTarget.getData().setUid(copySource.getData().getUid());
            copyTarget.getData().setServ_time(copySource.getData().getServ_time());
        } catch (Exception e) {
            e.printStackTrace();
            WriteLog.writeLog("copyField  --4:" +e.toString());
        }
    }

    /**
     * Logs only whether the cached JSON is empty, never its content.
     */
    private String obainInfoCache() {
        String fastRegJson = AccountTranslator.getFastRegUserData(FAST_REG_LASTING_KEY);
        WriteLog.writeLog("obainInfoCache  --3");
        WriteLog.writeLog("obainInfoCache  response empty:" + TextUtils.isEmpty(fastRegJson));
        return fastRegJson;
    }

    /**
     * Serialises the whole entity with Gson, including the password that fastLoginByAuth later
     * reads back. Returns false when serialising or storing throws, otherwise whatever
     * setFastRegUserData reports.
     */
    public boolean saveInfoCache(FastRegisterInfo info) {
        boolean saveSuccess = false;
        try {
            String fastRegJson = new Gson().toJson(info);
            saveSuccess = AccountTranslator.setFastRegUserData(FAST_REG_LASTING_KEY, fastRegJson);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return saveSuccess;
    }
    @Override
    public void loginNext() {
        try {
            // Reports LoginCallback.SUCCESS to the login model with the user's source data parsed
            // as JSON; if that data is null or not valid JSON, or a getter throws, the exception
            // is only printed and nothing is reported.
            getAppData().getLoginModel().loginByAgeVerify(LoginCallback.SUCCESS, new JSONObject(getAppData().getUserData().getSourceData()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveCapture(final View capture) {
        // Saves the screenshot off the calling thread; user name and extra password are read when
        // the thread runs, not when saveCapture is called, and the caller gets no completion
        // signal.
        new Thread() {
            @Override
            public void run() {
                new AccountCaptureTools().saveAccountScreenShot(
                        capture,
                        getAppData().getUserData().getUserName(),
                        getAppData().getUserData().getExtraPassword());
            }
        }.start();
    }

    @Override
    public void saveUserData(Users user) {
        // Writes the UsersData singleton that getUsers in the other models reads.
        UsersData.getInstance().setUsers(user);
    }
}
