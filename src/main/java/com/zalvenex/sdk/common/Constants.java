/*
 * Holds the key name for the value that says where the login screen was entered from.
 */
package com.zalvenex.sdk.common;

public class Constants {


    //进入登录页面渠道参数
    public static final String INTNET_KEY_SOURCE = "intent_key_source";
}
