/*
 * Loads user info and sends a BursePay request, each as an asynchronous Retrofit call whose result
 * DefaultCallBack delivers to the caller's bridge. User info goes through the default service,
 * while BursePay goes through a service whose address comes from a system property. The model also
 * holds a UserEntity set by its caller; updateUsers pushes that entity into the UsersData
 * singleton, so setUserEntity has to come first.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.BursePayInfo;
import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;

import retrofit2.Call;


public class UserCenterHomeModelImpl extends BaseModel<ApiService> implements UserCenterHomeModel, UserInterface.LoginDataReadInterface {



    /**
     * Null until setUserEntity is called; nothing in this class fills it from the userinfo
     * response.
     */
    private UserEntity mUserEntity;
    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void obainUserInfo(String auth_token, PModelBridge<UserEntity> bridge) {
        Call<UserEntity> call = getService().userinfo(ParamsGenerator.getInstance()
                .generatorUserinfo(auth_token));
        call.enqueue(new DefaultCallBack<UserEntity>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }

    @Override
    public void reCharge(String accessToken, String uid, String amount, String balance, String outTradeNo, String subject, String extra, String orderType, String vMoney, String vConstruction, String device_detailtype, PModelBridge<BursePayInfo> bridge) {

        // All eleven string arguments go to generatorBursePay unchanged. The service address comes
        // from the robust.server system property, with a built-in default when the property is
        // unset.
        Call<BursePayInfo> call = getService(System.getProperty("robust.server", "https://payment.example")).bursePay(ParamsGenerator.getInstance().generatorBursePay(accessToken, uid, amount, balance, outTradeNo, subject, extra, orderType, vMoney, vConstruction, device_detailtype));

        call.enqueue(new DefaultCallBack<BursePayInfo>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }



    @Override
    public Users getUsers() {
        return UsersData.getInstance().getUsers();
    }

    public UserEntity getUserEntity() {
        return mUserEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        mUserEntity = userEntity;
    }

    public void updateUsers(){
        // Passes the entity last given to setUserEntity, or null if none was set.
        UsersData.getInstance().updateUsers(getUserEntity());
    }
}
