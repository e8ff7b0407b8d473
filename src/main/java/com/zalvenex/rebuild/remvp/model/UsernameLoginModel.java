/*
 * Declares the username and password login contract, plus the step that continues after a
 * successful login.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.UNameLoginInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

public interface UsernameLoginModel {
    void login(String userName, String password, PModelBridge<UNameLoginInfo> loginBridge);

    void loginNext();

}
