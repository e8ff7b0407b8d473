/*
 * Holds the login side of the SDK: the game's LoginCallback, a preference store, the
 * account-history manager and a tip-view helper. A login result enters through loginByAgeVerify,
 * which saves the last user name and then either starts AgeVerifyActivity carrying the code and
 * data, or goes straight to loginCompelete. loginCompelete processes the data and opens
 * FloatingActivity with the same code and data. callbackToGame hands the result to the game and
 * starts log reporting, and logout clears the user and broadcasts the exit. A callback must be set
 * before loginCompelete or getLoginCallback is called, or they throw.
 */
package com.zalvenex.sdk.loginpart;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.zalvenex.rebuild.data.CallDataProcess;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.floatui.FloatingActivity;
import com.zalvenex.rebuild.utils.AdultCertHelper;
import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.RobustModel;
import com.zalvenex.sdk.api.LoginCallback;
import com.zalvenex.sdk.common.oss.ReportOSS;
import com.zalvenex.sdk.common.ui.ageverify.AgeVerifyActivity;
import com.zalvenex.sdk.common.ui.center.TipViewPresident;
import com.zalvenex.sdk.common.ui.realname.RNSupporter;
import com.zalvenex.sdk.db.AccountTranslator;
import com.zalvenex.sdk.loginpart.data.AccountDataManager;
import com.zalvenex.sdk.loginpart.data.UserInfo;
import com.zalvenex.sdk.tools.kiss.KissTools;
import com.zalvenex.sdk.tools.kiss.data.KVPreference;
import com.zalvenex.sdk.tools.kiss.utils.ActivityUtil;

import org.json.JSONObject;

public class LoginModel implements RobustModel.LoginPartModel {
    private static final String TAG = LoginModel.class.getSimpleName();

    /**
     * Static, so every LoginModel instance shares one login state: it becomes true only in
     * callbackToGame after the callback returns, and false in logout.
     */
    private static boolean isLogining = false;
    private static boolean hasPasswordType = false;
    private UserInfo mCurrentUser;
    private TipViewPresident mTipViewPresident;
    private PreferenceData mSPData;
    private AccountDataManager mAccountData;

    /**
     * Takes the application context from RobustAppState for the preference store and the account
     * manager; creating AccountDataManager also adds the device account when AccountUtil reports
     * none.
     */
    public LoginModel(){
        if(mSPData == null)
            mSPData = new PreferenceData(RobustAppState.getInstance().getApplicationContext());
        if(mTipViewPresident == null)
            mTipViewPresident = new TipViewPresident();
        if(mAccountData == null)
            mAccountData = new AccountDataManager(RobustAppState.getInstance().getApplicationContext());
    }

    /**
     * 返回 存储偏好设置
     * */
    public PreferenceData getSP(){
        return mSPData;
    }

    public AccountDataManager getAccountDataManager(){
        return mAccountData;
    }
    public TipViewPresident getTipViewPresident(){
        return mTipViewPresident;
    }
    /**
     * 游戏登陆接口
     * */
    private LoginCallback mLoginCallback;
    @Override
    public void setLoginCallback(LoginCallback loginCallback) {
        this.mLoginCallback = loginCallback;
    }
    @Override
    public LoginCallback getLoginCallback() {
        // Throws instead of returning null, so a caller that never set a callback fails here at
        // once.
        if(mLoginCallback == null)
            throw new IllegalStateException("mLoginCallback is null, 请检查是否有发起登录，并设置监听");
        return mLoginCallback;
    }
    public void callbackToGame(int code, JSONObject data) {
        // Nothing happens without a callback, and any exception from the callback, the reporter or
        // the log is caught and printed; if onCompelete throws, the flag is not set and reporting
        // does not start.
        try {
            if (mLoginCallback != null) {
                mLoginCallback.onCompelete(code, data);
                isLogining = true;
                //开始log上报
                ReportOSS.getInstance().start(RobustAppState.getInstance().getApplicationContext(),extractUid(data));
                Log.e(LoginModel.class.getSimpleName(), "login callbackToGame:" + isLogining);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns data.data.uid, for example "42" from {"data":{"uid":"42"}}; a missing inner object,
     * a missing uid or a null data gives "" (the null case is caught).
     */
    private String extractUid(JSONObject data){
        String uid = "";
        try {
            JSONObject dataObj = data.optJSONObject("data");
            if(dataObj != null)
                uid = dataObj.optString("uid");
        }catch (Exception e){
            e.printStackTrace();
        }
        return uid;
    }
    /**
     * 登录结束
     * */
    @Override
    public void loginCompelete(int code, JSONObject data) {
        // Checked before anything is processed, so without a callback neither the data processing
        // nor the floating activity runs.
        if(mLoginCallback == null)
            throw new IllegalStateException("mLoginCallback is null, 请检查是否有发起登录，并设置监听");
        CallDataProcess process = new CallDataProcess();
        // Runs outside the try, so an exception here reaches the caller and the floating activity
        // is never started.
        process.processSecretInformation(data);

        try {
            Context context = KissTools.getApplicationContext();
            Intent intent = new Intent(context, FloatingActivity.class);
            intent.putExtra("code",code);
            // Intent extras cannot hold a JSONObject, so the data travels as its string form and
            // must be parsed again by the receiver.
            intent.putExtra("data",data.toString());
            ActivityUtil.startActivity(context, intent);
        }catch (Exception e){
            e.printStackTrace();
        }catch (Throwable t){
            t.printStackTrace();
        }
    }

    /**
     * 登录判断年龄验证
     * */
    public void loginByAgeVerify(int code, JSONObject data) {

        // Runs before the age check, so the user name is stored on both paths.
        saveLastUserName(data);

        AdultCertHelper acHelper = new AdultCertHelper();
        if (!acHelper.adultCertisNecessity(data)) {
            loginCompelete(code, data);
        }else{
            try{
             Context context = RobustAppState.getInstance().getApplicationContext();
             Intent adultCert = new Intent(context, AgeVerifyActivity.class);
             // Needed because the activity is started from the application context, which is not
             // an activity.
             adultCert.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
             RNSupporter rns = new RNSupporter();
             rns.setCode(code);
             rns.setData(data.toString());
             // Code and data travel together in the RNSupporter under "supporter", so the verify
             // screen can continue the login with them.
             adultCert.putExtra("supporter", rns);
             context.startActivity(adultCert);
            }catch (Exception e){
             e.printStackTrace();
            }
        }
    }


    /**
     * Stores data.data.user_name under "last_username_key"; if the inner "data" object is missing,
     * the null access is caught and nothing is stored.
     */
    private void saveLastUserName(JSONObject data){
        try{
          String user_name = data.optJSONObject("data").optString("user_name");
          AccountTranslator.setLastLoginUserName("last_username_key",user_name);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 清除数据中的密码及内部信息
     * */
    private void removePsw(JSONObject data){
        if(data != null && data.has("password"))
            data.remove("password");

        if(data != null && data.has("internal_data"))
            data.remove("internal_data");
    }

    /**
     * SDK登出
     * */
    public void logout(){
        // Name and uid are read before clearLoginData so the logout broadcast can still name the
        // user who left.
        String userName = UsersData.getInstance().getUsers().getUserName();
        String uid = UsersData.getInstance().getUsers().getUid();
        UsersData.getInstance().clearLoginData();

        Intent loginout = new Intent(LoginCallback.ROBUST_SDK_LOGIN_OUT_ACTION);
        loginout.putExtra("userName",userName);
        loginout.putExtra("uid",uid);

        RobustAppState.getInstance().getApplicationContext().sendBroadcast(loginout);
        isLogining = false;
        Log.e(LoginModel.class.getSimpleName(), "loginOut:" + isLogining);
    }

    public boolean isLogin(){
        return isLogining;
    }

    /**
     * Wraps a single KVPreference file named login_main_preference; as an inner class it needs a
     * LoginModel instance to be created.
     */
    public class PreferenceData{
        private final String LOGIN_MAIN_PREFERENCE = "login_main_preference";
        private KVPreference mDefaultPreference;
        public PreferenceData(Context context){
            if(mDefaultPreference == null)
                mDefaultPreference = new KVPreference(context, LOGIN_MAIN_PREFERENCE);
        }
        public KVPreference getDefault(){
            return mDefaultPreference;
        }
    }

}
