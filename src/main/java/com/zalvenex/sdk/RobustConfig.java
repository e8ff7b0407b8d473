/*
 * Reads the registered login network part and login model when constructed, so initAppState and
 * initNetManger must run first or construction throws.
 */
package com.zalvenex.sdk;

import com.zalvenex.sdk.loginpart.LoginModel;

/**
 * SDK的基本配置
 */
public class RobustConfig {
    
    private NetDataManager.LoginPartNet mLoginNet;
    private LoginModel mLoginModel;
    
    public RobustConfig() {
        mLoginNet = RobustAppState.getInstance().getNetDataManager().getLoginNet();
        mLoginModel = RobustAppState.getInstance().getRoubstModel().getLoginModel();
        init();
    }

    private void init() {

    }
}
