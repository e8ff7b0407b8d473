/*
 * Snapshot of the logged-in user. It copies identity fields from a LoginedInfo, turning the
 * numeric login time into a string, and adds the access token and three verification flags.
 * createByUsers builds one from a Users record, treating each verification flag as true only when
 * it equals 1. isUser_real does not use the stored flag but reads the current Users record on
 * every call.
 */
package com.zalvenex.sdk.loginpart.data;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;

/**
 * 用户信息类 </br>
 * LocalUserInfo： 登录保存在本地的用户信息，包括uid，授权码，登录时间，username，昵称</br>
 * access_token：访问令牌 </br>
 * user_real： 是否已经实名认证 </br>
 * real_nonage： 是否已经适龄</br>
 * nonage_switch：开启适龄功能开关</br>
 */
public class UserInfo {
    private String uid;
    private String auth_token;
    private String username;
    private String login_time;
    private String access_token;
    private String nick_name;

    private boolean user_real;
    private boolean real_nonage;
    private boolean nonage_switch;

    public static UserInfo createByUsers(Users user){
        LoginedInfo loginedInfo = new LoginedInfo();
        // Server time must be a decimal number; otherwise parseLong throws, and since nothing
        // catches it, no UserInfo is returned.
        loginedInfo.setLoginTime(Long.parseLong(user.getServerTime()));
        loginedInfo.setAuthToken(user.getAuthToken());
        loginedInfo.setNick_name(user.getNickName());
        loginedInfo.setUid(user.getUid());
        loginedInfo.setUserName(user.getUserName());

      // Flags map as 1 to true and any other value, such as 0 or 2, to false.
      return new UserInfo(loginedInfo,user.getAccessToken(),
              user.getIsRealVerify()==1, user.getIsNonageVerify() == 1,
              user.isNecessaryNonageVerify());
    }


    public UserInfo(LoginedInfo localUserInfo,String access_token,boolean user_real, boolean real_nonage, boolean nonage_switch) {
        setLocalUserInfo(localUserInfo);
        this.access_token = access_token;
        this.user_real = user_real;
        this.real_nonage = real_nonage;
        this.nonage_switch = nonage_switch;
    }


    public void setLocalUserInfo(LoginedInfo localUserInfo){
        this.uid = localUserInfo.getUid();
        this.auth_token = localUserInfo.getAuthToken();

        this.username = localUserInfo.getUserName();
        // The long becomes its decimal string, for example 12345 becomes "12345".
        this.login_time = localUserInfo.getLoginTime()+"";

        this.nick_name = localUserInfo.getNick_name();
    }

    public String getUid() {
        return uid;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getUsername() {
        return username;
    }

    public String getLogin_time() {
        return login_time;
    }

    public String getNick_name() {
        return nick_name;
    }


    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    /**
     * Reads the current Users from UsersData and returns false when there is none; setUser_real
     * has no effect on this result.
     */
    public boolean isUser_real() {
        Users user = UsersData.getInstance().getUsers();
        return user != null ? (user.getIsRealVerify() == 1) : false;
    }

    public void setUser_real(boolean user_real) {
        this.user_real = user_real;
    }

    public boolean isReal_nonage() {
        return real_nonage;
    }

    public void setReal_nonage(boolean real_nonage) {
        this.real_nonage = real_nonage;
    }

    public boolean isNonage_switch() {
        return nonage_switch;
    }


    /**
     * Lists the identity and token fields but not the three verification flags.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "uid='" + uid + '\'' +
                ", auth_token='" + auth_token + '\'' +
                ", access_token='" + access_token + '\'' +
                ", username='" + username + '\'' +
                ", login_time='" + login_time + '\'' +
                ", nick_name='" + nick_name + '\'' +
                '}';
    }

}
