/*
 * Gathers fixed SDK settings: version, platform and device codes, service base URLs, agreement
 * page URLs built on a configurable base, and a local cache directory on external storage.
 */
package com.zalvenex.sdk.common;

import android.os.Environment;

import java.io.File;

public class SdkData {

    /**
     * Read once at class load from the robust.server system property, or the default if it is
     * unset; trailing slashes are stripped so that the separator added below does not double up.
     */
    private static final String EXTRA_URL = System.getProperty("robust.server", "https://sdk3.api.sdk-vendor.example").replaceAll("/+$", "");


    public static final String sdk_ver = "1.3.1.0.13";
    /**
     * The numeric code is the version string with its dots removed: 1.3.1.0.13 becomes 131013.
     */
    public static final int sdk_ver_code = 131013;


    public static final String PLAIFORM_TYPE = "1";//安卓平台
    public static final String CLIENT_TYPE = "0";


    public static final String SERVER_LOGIN_URL = "https://passportv2.sdk-vendor.example/";
    public static final String SERVER_ANALYTICS_URL = "https://analyticsv2.sdk-vendor.example/";
    public static final String SERVER_PAY_URL = "https://payv2.sdk-vendor.example/";
    public static final String OSS_REPORT_URL = "https://oss.sdk-vendor.example/";


    public static final String DEVICE_DETAILTYPE = "102";//andoird&moblie
    public static final String SERVICE_ID = "1";




    /**
     * These are built once at class load, so setting robust.server later has no effect on them.
     */
    public static final String OPEN_LICENCE_URL = EXTRA_URL + File.separator+ "license.jsp"; //开源许可协议
    public static final String USER_LICENCE_URL = EXTRA_URL + File.separator+ "realprotocol.jsp"; //用户补充协议
    public static final String USER_LICENCE_BBS = EXTRA_URL + File.separator+ "childprotocol.jsp"; //儿童协议


    //授权成功之后的一些信息
    public static final String LOGIN_SOURCE_WX = "1";//微信登录


    //本地文件的缓存路径
    public static String LOCAL_CACHE_PATH = Environment.getExternalStorageDirectory().getPath()+"/.robust/";


    /**
     * Reads the mutable LOCAL_CACHE_PATH on every call and appends images/, so a reassigned path
     * is picked up here.
     */
    public static String getLocalImageCachPath(){
        return LOCAL_CACHE_PATH+"images/";
    }


}
