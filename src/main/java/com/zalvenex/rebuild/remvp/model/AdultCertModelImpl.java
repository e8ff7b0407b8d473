/*
 * Sends the age-certification request and exposes the shared logged-in user. adultCert builds its
 * parameters with ParamsGenerator, queues the call without blocking and registers it through
 * addMonitor, so results reach the caller only through the bridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.AdultCertInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.sdk.common.ui.realname.RNSupporter;

import retrofit2.Call;

public class AdultCertModelImpl extends BaseModel<ApiService>
        implements AdultCertModel, UserInterface.LoginDataReadInterface {
    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }


    @Override
    public void adultCert(String userName, String certNo,String uid, PModelBridge<AdultCertInfo> bridge) {
        Call<AdultCertInfo> call = getService().adultcert(
                ParamsGenerator.getInstance().generatorAdultCert(userName, certNo,uid));
        // The wrapper's onStart runs right away, before any reply, and its return value becomes
        // the Retrofit callback; enqueue returns at once and the result arrives later.
        call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<AdultCertInfo>(bridge).onStart()));
        addMonitor(call);
    }
    private RNSupporter rns;
    /**
     * 对外提供公共方法获取数据
     *
     * @return
     */
    @Override
    public Users getUsers() {
        // Reads the process-wide UsersData singleton, so it returns whatever was last stored
        // there, for example by FastModelImpl.saveUserData, rather than a value held by this
        // model.
        return UsersData.getInstance().getUsers();
    }

    public RNSupporter getRns() {
        return rns;
    }

    public void setRns(RNSupporter rns) {
        this.rns = rns;
    }
}
