/*
 * Process-wide singleton holding the network manager, the RobustModel, the application context and
 * the config. initAppState must run first: it creates the NetDataManager and RobustModel, starts
 * RobustService when a context is already set, and draws a new lifeId. Each accessor of those two
 * objects throws IllegalStateException until then. initNetManger and initModel register the login
 * and pay parts through them.
 */
package com.zalvenex.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalvenex.sdk.loginpart.LoginModel;
import com.zalvenex.sdk.paypart.PayModel;

import java.util.UUID;

/**
 * Global information about this processes. This is a singleton
 * class
 */
public class RobustAppState {
    private static RobustAppState INSTANCE  = null;
    /**
     * Returned until initAppState runs. Each initAppState call replaces it with a new random UUID,
     * while the other objects are created only once.
     */
    private static String lifeId = "00-00";
    private NetDataManager mNetDataManager;
    private Context mContext;
    private RobustModel mRobustModel;
    private RobustConfig mConfig;
    
    private RobustAppState() {
       
    }

    public static RobustAppState getInstance() {
        if(INSTANCE == null) {
            INSTANCE = new RobustAppState();
        }
        return INSTANCE;
    }

    /**
     * setApplicationContext must be called before this for the service to start; without a
     * context, starting the service is skipped without notice. Exceptions from any step are
     * printed and swallowed, so a failure can leave later accessors throwing
     * IllegalStateException.
     */
    public void initAppState(){
        try {
            if(mNetDataManager == null) {
                mNetDataManager = new NetDataManager();
            }

            if (mRobustModel == null) {
                mRobustModel = new RobustModel();
            }

            if (mContext != null) {
                mContext.startService(new Intent(mContext, RobustService.class));
            }

            lifeId = UUID.randomUUID().toString();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setInitParams(Bundle bundle) {
        if (mRobustModel == null) {
            throw new IllegalStateException("setInitParams() called before initAppState()");
        }
        mRobustModel.setInitParams(bundle);
    }

    public void setConfig(RobustConfig config) {
        mConfig = config;
    }
    

    public RobustConfig getConfig() {
        return mConfig;
    }

    public void setApplicationContext(Context context) {
        this.mContext = context;
    }

    public Context getApplicationContext() {

        return mContext;
    }
    
    public NetCoreCenter getNetCoreCenter(){
        if (mNetDataManager == null) {
            throw new IllegalStateException("getNetCoreCenter() called before initAppState()");
        }
        return mNetDataManager.getNetCoreCenter();
    }
    
    private void setLoginNet(NetDataManager.LoginPartNet loginNet) {
        if (mNetDataManager == null) {
            throw new IllegalStateException("setLoginNet() called before initAppState()");
        }

        mNetDataManager.setLoginNet(loginNet);
    }

    private void setPayNet(NetDataManager.PayPartNet payNet) {
        if(mNetDataManager == null) {
            throw new IllegalStateException("setPayNet() called before initAppState()");
        }
        
        mNetDataManager.setPayNet(payNet);
    }

    /**
     * Requires initAppState first. If the login registration throws, the pay part is not
     * registered either, and a repeated call changes nothing because NetDataManager keeps only its
     * first registrations.
     */
    public void initNetManger(NetDataManager.LoginPartNet loginNet, NetDataManager.PayPartNet payNet) {
        setLoginNet(loginNet);
        setPayNet(payNet);
    }

    public NetDataManager getNetDataManager() {
        if (mNetDataManager == null) {
            throw new IllegalStateException("getNetDataManager() called before initAppState()");
        }
        return mNetDataManager;
    }

    /**
     * Also requires initAppState, for the same reason as initNetManger.
     */
    public void initModel(LoginModel loginModel, PayModel payModel) {
        setLoginModel(loginModel);
        setPayModel(payModel);
    }
    
    private void setLoginModel(LoginModel loginModel) {
        if(mRobustModel == null) {
            throw new IllegalStateException("getNetDataManager() called before initAppState()");
        }

        mRobustModel.setLoginModel(loginModel);
    } 
    
    private void setPayModel(PayModel payModel) {
        if(mRobustModel == null) {
            throw new IllegalStateException("setPayModel() called before initAppState()");
        }
        
        mRobustModel.setPayModel(payModel);
    }
    
    public RobustModel getRoubstModel() {
        if (mRobustModel == null) {
            throw new IllegalStateException("getRoubstModel() called before initAppState()");
        }
        return this.mRobustModel;
    }

    public String getLifeId(){
        return lifeId;
    }

}
