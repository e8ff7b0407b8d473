/*
 * Decides from a response whether adult verification must be done. CallDataProcess first pulls the
 * data object out of the JSON. The result is true only when nonage_switch is true and is_age is
 * not 1.
 */
package com.zalvenex.rebuild.utils;

import com.zalvenex.rebuild.data.CallDataProcess;

import org.json.JSONObject;

/**
 * 成人认证工具类
 */

public class AdultCertHelper {

    /**
     * 是否需要进行成人认证：强制开关打开且尚未认证通过
     */
    public boolean adultCertisNecessity(JSONObject jsonObject){
        boolean isForce = false;
        try {
            JSONObject data = new CallDataProcess().processObainDataValue(jsonObject);

            isForce =
                    adultCertSwitchForce(data)
                            && !adultCertAlreadySuccess(data)//如果是未认证完成
            ;

        } catch (Exception e) {
            // Any exception while pulling out the data is printed and swallowed, so the method
            // returns false.
            e.printStackTrace();
        }
        return isForce;


    }

    //判断是否要进行 成人实名认证
    public boolean adultCertSwitchForce(JSONObject data){
        // Null data or a missing key both count as off, because optBoolean defaults to false.
        return data != null && data.optBoolean("nonage_switch");
    }

    //已经通过了认证
    public boolean adultCertAlreadySuccess(JSONObject data){
        // Only exactly 1 counts as verified; a missing key gives 0 from optInt, so an unknown
        // status is treated as not yet verified.
        return data!=null &&
                (data.optInt("is_age")==  1);//1：已成年
    }
}
