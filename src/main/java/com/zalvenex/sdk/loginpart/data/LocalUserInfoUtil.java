/*
 * Static helpers that build LoginedInfo records and save or read the login history. They go
 * through the AccountDataManager of the LoginModel reached via RobustAppState. create only builds
 * a record, while saveToLocalUserInfo builds one the same way and also appends it to the history.
 */
package com.zalvenex.sdk.loginpart.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.loginpart.LoginModel;

import java.io.Serializable;
import java.util.List;

/**
 * 用于保存本地用户信息.
 */
public class LocalUserInfoUtil implements Serializable {

    private static final String TAG = LocalUserInfoUtil.class.getSimpleName();
    private String authToken;
    private String content;
    private String loginTime;
    private String userName;
    private String uid;
    private String nick_name;
    private static final String LOCAL_USERINFO_SAVE = "local_userinfo_save";
    private LocalUserInfoUtil() {
        super();
    }

    private static LoginModel.PreferenceData getSP(){
        return RobustAppState.getInstance().getRoubstModel().getLoginModel().getSP();
    }

    /**
     * Setters run in order in one try: with loginTime "abc", parseLong throws after the token,
     * name and uid are set, so the nickname stays unset and the login time keeps its default.
     */
    public static LoginedInfo create(String authToken,String userName,String uid,String loginTime,String nick_name){
        LoginedInfo info = new LoginedInfo();
        try {
            info.setAuthToken(authToken);
            info.setUserName(userName);
            info.setUid(uid);
            info.setLoginTime(Long.parseLong(loginTime));
            info.setNick_name(nick_name);
        }catch (Exception e){
            e.printStackTrace();
        }
        return info;
    }

    /**
     * 保存登录账号到本地
     * @param authToken 授权码
     * @param userName  用户名
     * @param uid 用户id
     * @param loginTime 登录时间
     * @param nick_name 昵称
     * @return 保存的登录信息
     */
    @SuppressLint("NewApi")
    public static LoginedInfo saveToLocalUserInfo(String authToken,String userName,String uid,String loginTime,String nick_name) {
        LoginedInfo info = new LoginedInfo();
        try {
            info.setAuthToken(authToken);
            info.setUserName(userName);
            info.setUid(uid);
            info.setLoginTime(Long.parseLong(loginTime));
            info.setNick_name(nick_name);
        }catch (Exception e){
            e.printStackTrace();
        }

        AccountDataManager manager = RobustAppState.getInstance().getRoubstModel().getLoginModel().getAccountDataManager();
        manager.addLoginedInfo(info);
        return info;
    }


    /**
     * Returns the manager's shared history list, sorted newest login first.
     */
    public static List<LoginedInfo> obainPreLoginedInfo(Context context){
        AccountDataManager manager = RobustAppState.getInstance().getRoubstModel().getLoginModel().getAccountDataManager();
        return manager.obainHistoryUser();
    }

    public String getAuthToken() {
        return authToken;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getUserName() {
        return userName;
    }

    public String getUid() {
        return uid;
    }

    public String getNick_name() {
        return nick_name;
    }


    /**
     * A record counts as valid only when its auth token is non-empty; the other fields are not
     * checked.
     */
    public boolean isValid(){
        if(!TextUtils.isEmpty(authToken)){
            return true;
        }
        return false;
    }

    /**
     * Clears the whole common account field, not only the history.
     */
    public static void clearAccountInfo(){
        RobustAppState.getInstance().getRoubstModel().getLoginModel().getAccountDataManager().cleanAllAccountData();
    }
}
