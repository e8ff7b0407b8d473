/*
 * Reads two boolean flags from a config JSON object to decide whether the real-name check must be
 * shown.
 */
package com.zalvenex.sdk.common.ui.realname;

import org.json.JSONObject;

public class RealNameAuthentHelper {
    /**
     * 是否必要实名认证
     * @return
     */
    public boolean realAuthentisNecessity(JSONObject jsonObject){
        // Returns true only when the switch is on and the account is not yet verified. For
        // example, {"nonage_switch":true,"real_nonage":false} gives true, and a null object gives
        // false.
        return obainNonage_switch(jsonObject)&&!obainRealNonageAuthentication(jsonObject);
    }


    /**
     * 返回是否打开实名与非实名的开关
     * @param jsonObject
     * @return
     */
    public boolean obainNonage_switch(JSONObject jsonObject){
        if(jsonObject!=null){
            // optBoolean gives false when the key is missing or its value cannot be read as a
            // boolean. The string "true" is accepted.
            return jsonObject.optBoolean("nonage_switch");
        }
        return false;
    }

    /**
     * 当账号获得非实名认证后则不用再次认证了
     * @param jsonObject
     * @return true 账号获得非实名认证，无需实名认证
     */
    public boolean obainRealNonageAuthentication(JSONObject jsonObject){
        if(jsonObject!=null){
            return jsonObject.optBoolean("real_nonage");
        }
        return false;
    }
}
