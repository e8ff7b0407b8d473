/*
 * Contract for the final password-reset step, sending user name, new password and uuid.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.ForgetPsw2Info;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

public interface ForgetPsw2Model {
    void resetPassword(String userName,String newPassword, String uuid,PModelBridge<ForgetPsw2Info> bridge);
}
