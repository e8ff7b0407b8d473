/*
 * Contract for token-based login with a service id and auth token, plus loginNext to continue
 * after it.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.NouserloginInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

/**
 * 游客登录
 */

public interface AuthTokenLoginModel {
    void nouserLogin(String serviceId,String authToken,PModelBridge<NouserloginInfo> modelBridge);

    void loginNext();

}
