/*
 * Contract for binding a mobile number with an auth token and SMS code, and for requesting that
 * SMS code.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.BindPhoneInfo;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

public interface BindPhoneModel {
    void bindMobile(String auth_token,String mobile,String verify_code,PModelBridge<BindPhoneInfo>bridge);
    void sendSmsVerify(String mobile,String type,PModelBridge<SmsVerifyInfo> bridge);
}
