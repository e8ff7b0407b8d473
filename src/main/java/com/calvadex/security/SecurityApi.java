/*
 * Lazily created singleton that starts and stops a PackageSecurity service. The public
 * installation(Context, String) first replaces Config.NATIVE_KEY when the key is non-empty. It
 * then calls init, which stores the application context, gives it to KissTools and calls
 * ReportAncient.initReport. Next, the protected installation creates or reuses PackageSecurity and
 * calls initLib and then start. Finally it sets Config.isReport2YFT to false. uninstall stops and
 * drops the service, so the next installation builds a new one.
 */
package com.calvadex.security;

import android.content.Context;
import android.text.TextUtils;

import com.single.flamigosdk.Config;
import com.single.flamigosdk.KissTools;
import com.single.flamigosdk.ReportAncient;

public class SecurityApi {
    private static SecurityApi instance = null;

    private Context mContext;

    private PackageSecurity mPackageSecurity;

    private SecurityApi() {

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SecurityApi getInstance() {
        if (null == instance) {
            instance = new SecurityApi();
        }
        return instance;
    }

    protected void init(Context context) {
        if (null == context) {
            throw new NullPointerException("空的上下文环境，不能进行SecurityApi初始化！");
        }
        // Keeps the application context, not the caller's, so an Activity passed in is not itself
        // retained.
        mContext = context.getApplicationContext();
        KissTools.setContext(mContext);
        ReportAncient.initReport();
    }

    protected void installation() {
        if (null == mContext) {
            throw new IllegalStateException("请先进行SecurityApi初始化：SecurityApi.getInstance().init(Context context)");
        }

        // An existing PackageSecurity is reused, so a second installation calls initLib and start
        // again on the same object.
        if (null == mPackageSecurity) {
            mPackageSecurity = new PackageSecurity();
        }

        mPackageSecurity.initLib();
        mPackageSecurity.start();
    }

    /**
     * 启动安全服务。
     *
     * @param context   上下文
     * @param nativeKey 安全平台的nativeKey，为空时使用已有配置
     */
    public void installation(Context context, String nativeKey) {
        // A null or empty key leaves the current Config.NATIVE_KEY as it is.
        if (!TextUtils.isEmpty(nativeKey)) {
            Config.NATIVE_KEY = nativeKey;
        }
        init(context);
        installation();
        // Runs on every installation, so reporting is off until setConfig(true) is called
        // afterwards.
        setConfig(false);
    }

    private void installation(Context context) {
        // Passes the current key, which leaves Config.NATIVE_KEY unchanged.
        installation(context, Config.NATIVE_KEY);
    }

    /**
     * 设置配置参数。
     *
     * @param isReport2YFT 是否上报，true为上报，false为不上报
     */
    public void setConfig(boolean isReport2YFT) {
        Config.isReport2YFT = isReport2YFT;
    }

    /**
     * 停止安全平台服务
     */
    public void uninstall() {
        if (null != mPackageSecurity) {
            // Setting the field to null after stop makes the next installation create a fresh
            // PackageSecurity.
            mPackageSecurity.stop();
            mPackageSecurity = null;
        }
    }

    protected Context getApplicationContext() {
        return mContext;
    }
}
