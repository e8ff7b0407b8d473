/*
 * Declares the password change request, whose result is delivered to the given bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.ModifyPwdInfo;
import com.zalvenex.rebuild.remvp.component.PModelBridge;


public interface ModifyPasswordModel {
    void modifyPassword(String auth_token,String oldPassword,String newPassword,PModelBridge<ModifyPwdInfo> bridge);
}
