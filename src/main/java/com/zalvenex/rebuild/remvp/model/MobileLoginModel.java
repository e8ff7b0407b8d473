/*
 * Contract for SMS-code mobile login: request a code, log in with mobile and code, then continue
 * with loginNext.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.MobileLoginInfo;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

/**
 * 手机号登录
 */

public interface MobileLoginModel {
    void mobileLogin(String mobile,String verify_code,PModelBridge<MobileLoginInfo> modelBridge);
    void sendSmsVerify(String mobile,String type,PModelBridge<SmsVerifyInfo> bridge);
    void loginNext();

}
