/*
 * Holds the signed-in user's values, filled one setter at a time, with no checks and no defaults
 * beyond Java's own: strings start null, ints 0 and booleans false. Setters store exactly what
 * they are given, so a null taken from the response stays null here. Any code reading a field
 * before the login has filled it gets those defaults.
 */
package com.zalvenex.rebuild.data;

/**
 * 当前登录用户的数据，登录成功后由各登录页面从返回实体中取值生成，保存在 UsersData 中
 */

public class Users {

    /**
     * Null until setUid runs.
     */
    private String uid;
    /**
     * id of the first notice entry of the login response.
     */
    private String subId;
    private String userName;
    private String nickName;
    private String authToken;
    private String accessToken;
    /**
     * serv_time of the login response as decimal text; UsersData stores it as the login time.
     */
    private String serverTime;
    /**
     * is_real and is_age of the response, 1 meaning verified.
     */
    private int isRealVerify;
    /**
     * Same rule as isRealVerify, 1 meaning verified. An unset int reads 0, so a Users object that
     * was never filled counts as unverified on both checks.
     */
    private int isNonageVerify;
    /**
     * real_switch and nonage_switch of the response.
     */
    private boolean necessaryRealVerify;
    /**
     * Both switches read false when they were never set.
     */
    private boolean necessaryNonageVerify;
    /**
     * Gson JSON of the whole login response, handed on to the game after login.
     */
    private String sourceData;
    private String extraPassword;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setSubId(String subId) {
        this.subId = subId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getServerTime() {
        return serverTime;
    }

    /**
     * Takes the text form as given: a serv_time of 12345 arrives here as "12345". Nothing here
     * parses or checks it.
     */
    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public int getIsRealVerify() {
        return isRealVerify;
    }

    public void setIsRealVerify(int isRealVerify) {
        this.isRealVerify = isRealVerify;
    }

    public int getIsNonageVerify() {
        return isNonageVerify;
    }

    public void setIsNonageVerify(int isNonageVerify) {
        this.isNonageVerify = isNonageVerify;
    }

    public boolean isNecessaryRealVerify() {
        return necessaryRealVerify;
    }

    public void setNecessaryRealVerify(boolean necessaryRealVerify) {
        this.necessaryRealVerify = necessaryRealVerify;
    }

    public boolean isNecessaryNonageVerify() {
        return necessaryNonageVerify;
    }

    public void setNecessaryNonageVerify(boolean necessaryNonageVerify) {
        this.necessaryNonageVerify = necessaryNonageVerify;
    }

    public String getSourceData() {
        return sourceData;
    }

    public void setSourceData(String sourceData) {
        this.sourceData = sourceData;
    }

    public String getExtraPassword() {
        return extraPassword;
    }

    public void setExtraPassword(String extraPassword) {
        this.extraPassword = extraPassword;
    }
}
