/*
 * Forwards to shared singletons: login and pay models come from RobustAppState, the user from
 * UsersData, so any instance sees the same state.
 */
package com.zalvenex.rebuild.data;

import com.zalvenex.sdk.RobustAppState;
import com.zalvenex.sdk.loginpart.LoginModel;
import com.zalvenex.sdk.paypart.PayModel;

/**
 * App 全局数据模型
 */
public class AppStateModel {

    public LoginModel getLoginModel() {
        return RobustAppState.getInstance().getRoubstModel().getLoginModel();
    }

    public PayModel getPayModel() {
        return RobustAppState.getInstance().getRoubstModel().getPayModel();
    }

    /**
     * 保存参数 登陆时保存 token 和 user name 参数
     */
    public void saveUser(Users users) {
        // Non-null users are also written to local storage by setUsers.
        UsersData.getInstance().setUsers(users);
    }

    public Users getUserData() {
        return UsersData.getInstance().getUsers();
    }

}
