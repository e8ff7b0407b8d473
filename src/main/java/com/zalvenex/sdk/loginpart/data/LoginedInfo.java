/*
 * Serializable holder for one logged-in account: uid, user name, nick name, auth token and login
 * time, each with a plain getter and setter and no checks.
 */
package com.zalvenex.sdk.loginpart.data;

import java.io.Serializable;

/**
 * 本地保存的已登录账号信息。数据库按列读写，账号历史按 Gson JSON 保存并以 "uid" 键查找，
 * 也作为 Intent 的 "loginUser" 传给授权码登录页面。
 */
public class LoginedInfo implements Serializable {

    private String uid;
    private String userName;
    /**
     * Named nick_name, not nickName. Gson matches stored JSON keys to field names by default, so
     * renaming it would stop saved entries from filling this field.
     */
    private String nick_name;
    private String authToken;
    /**
     * serv_time of the login; newer logins have larger values.
     */
    private long loginTime;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public long getLoginTime() {
        return loginTime;
    }

    /**
     * Nothing checks that the value increases; ordering accounts by login time depends on callers
     * storing serv_time.
     */
    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }
}
