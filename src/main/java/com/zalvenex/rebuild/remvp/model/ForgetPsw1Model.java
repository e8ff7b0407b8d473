/*
 * Contract for the first password-recovery step: request an SMS code, then submit mobile and code
 * with next.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.ForgetPsw1Info;
import com.zalvenex.rebuild.entity.SmsVerifyInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

public interface ForgetPsw1Model {
    void sendSmsVerify(String mobile,String type,PModelBridge<SmsVerifyInfo> bridge);
    void next(String mobile,String verify_code,PModelBridge<ForgetPsw1Info> bridge);

}
