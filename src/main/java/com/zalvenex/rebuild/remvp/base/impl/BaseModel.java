/*
 * Base for a model that owns a service from ServiceGenerator built from its first type argument,
 * an AppStateModel and a supervisor that releases registered objects. The constructor builds the
 * default service, creates the AppStateModel and then calls initialize, where a subclass sets
 * itself up. addMonitor and onDestory do nothing until setSupervisor has been called.
 */
package com.zalvenex.rebuild.remvp.base.impl;

import com.zalvenex.rebuild.data.AppStateModel;
import com.zalvenex.rebuild.network.ServiceGenerator;
import com.zalvenex.rebuild.remvp.base.IBaseModel;
import com.zalvenex.rebuild.remvp.component.DestorySupervisor;
import com.zalvenex.rebuild.remvp.util.TUtil;

public abstract class BaseModel<S> implements IBaseModel {
    private DestorySupervisor supervisor;
    private S service;
    private AppStateModel mAppData;

    public BaseModel() {
        try {
            if (TUtil.getSuperTypes(this).length > 0) {
                service = (S) ServiceGenerator.createDefaultService(TUtil.getTClass(this, 0));
            }
            mAppData = new AppStateModel();
            // initialize runs inside this constructor, before any field initializers of the
            // subclass have been assigned. Any exception up to here is printed and swallowed, so a
            // failed service build leaves mAppData null and skips initialize.
            initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return the service created with the default url
     */
    public S getService() {
        return service;
    }

    /**
     * @param url dynamic url to override default url
     * @return new service
     */
    public S getService(String url) {
        return (S) ServiceGenerator.createService(TUtil.getTClass(this, 0), url);
    }


    @Override
    public void setSupervisor(DestorySupervisor supervisor) {
        this.supervisor = supervisor;
    }

    @Override
    public void addMonitor(Object o) {
        if (supervisor != null) supervisor.addMonitor(o);
    }

    @Override
    public void onDestory() {
        if (supervisor != null) supervisor.onDestory();
    }

    /**
     * @return AppStateModel
     */
    public AppStateModel getAppData() {
        return mAppData;
    }

    /**
     * {@link BaseModel#getAppData()}
     * {@link BaseModel#getService()}
     * {@link BaseModel#getService(String url)}
     */
    public abstract void initialize();
}
