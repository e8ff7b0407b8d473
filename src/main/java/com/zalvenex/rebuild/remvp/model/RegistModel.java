/*
 * Declares registration with login, the follow-up login step, and storing the resulting users; the
 * registration result arrives on the given bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.entity.RegisterInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;


public interface RegistModel {
    void registAndLogin(String userName, String password, String confirmPsw
            , PModelBridge<RegisterInfo> bridge);

    void loginNext();

    void saveUserData(Users users);
}
