/*
 * Declares a third-party login call that reports back through a bridge, plus the step that follows
 * login.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.UserThirdLoginInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

public interface WechatModel {
    void userThirdPartyLogin(String thirdPartyId, String resource, String platform_type, String device_detailtype, String service_id, PModelBridge<UserThirdLoginInfo> bridge);

    void loginNext();
}
