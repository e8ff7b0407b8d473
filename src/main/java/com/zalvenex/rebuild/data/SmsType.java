/*
 * Names the kinds of SMS code requests, each paired with the lowercase string getName returns.
 */
package com.zalvenex.rebuild.data;

/**
 * 发送短信码
 */

public enum  SmsType {
    FORGET("forget"),
    BOUND("bound"),
    REGISTER("register"),
    MOBILELOGIN("mobilelogin");
    private String mName ;
    SmsType(String name){
        mName = name ;
    }
    public String getName(){
        return mName ;
    }
}
