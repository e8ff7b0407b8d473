/*
 * Holds the logged-in user in one process-wide instance and mirrors it to local storage through
 * AccountTranslator. Setting a non-null user writes it; clearing wipes stored data first, then
 * drops the in-memory user.
 */
package com.zalvenex.rebuild.data;

import android.content.Context;

import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.sdk.db.AccountTranslator;
import com.zalvenex.sdk.loginpart.data.LoginedInfo;

/**
 *  用户数据类，包含用户的登录的基本数据
 */

public class UsersData {
    private Users mUsers ;
    private static UsersData instance ;
    private UsersData(){

    }
    public static UsersData getInstance(){
        if (instance == null) {
            instance = new UsersData();
        }
        return instance ;
    }

    /**
     * Null skips the save, which lets clearLoginData drop the user without writing anything back.
     */
    public void setUsers(Users users){
        mUsers = users ;
        if (mUsers == null) return;
        saveToDbData();
    }

    public Users getUsers(){
        return mUsers;
    }

    /**
     * Changes only the in-memory user; nothing is saved here. A failure such as no current user is
     * printed, and fields set before it stay set.
     */
    public void updateUsers(UserEntity userEntity){
        try {
            String nickName = userEntity.getData().getNick_name();
            int isNonageVerify = userEntity.getData().getIs_age();
            int isRealVerify = userEntity.getData().getIs_real();
            getUsers().setNickName(nickName);
            getUsers().setIsNonageVerify(isNonageVerify);
            getUsers().setIsRealVerify(isRealVerify);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void saveToDbData(){
     String authToken = getUsers().getAuthToken();
     String userName = getUsers().getUserName();
     String uid = getUsers().getUid();
     // The server time from login is stored as the login time.
     String loginTime = getUsers().getServerTime();
     String nick_name = getUsers().getNickName();

        AccountTranslator accountTranslator = new AccountTranslator();
        accountTranslator.saveToLocalUserInfo(authToken,userName,uid,loginTime,nick_name);
    }

    /**
     * Reads the stored login record back, independent of the in-memory user.
     */
    public LoginedInfo readDbData(Context context){
        AccountTranslator accountTranslator = new AccountTranslator();
        return accountTranslator.translationAccountData(context);
    }

    public void clearLoginData(){
        AccountTranslator accountTranslator = new AccountTranslator();
        accountTranslator.clearAllLoginedData();
        this.setUsers(null);
    }
}
