/*
 * Loads user info, uploads an avatar and changes the nickname, each as an asynchronous Retrofit
 * call that reports to the caller's bridge through DefaultCallBack and is then passed to
 * addMonitor. The nickname and user info parameters come from ParamsGenerator, while the avatar
 * upload sends the device identifier, token and body directly. The UserEntity field is kept for
 * the caller and is separate from the Users that getUsers reads from the UsersData singleton.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.data.Users;
import com.zalvenex.rebuild.data.UsersData;
import com.zalvenex.rebuild.entity.ModifyNickInfo;
import com.zalvenex.rebuild.entity.UserAvatarInfo;
import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.preset.UserInterface;
import com.zalvenex.rebuild.remvp.base.impl.BaseModel;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.CompositeDestorySupervisor;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.sdk.RobustUtils;

import okhttp3.RequestBody;

import retrofit2.Call;


public class UserEditModelImpl extends BaseModel<ApiService> implements UserEditModel, UserInterface.LoginDataReadInterface {

    /**
     * Written only through setUserEntity; no request method here assigns it.
     */
    private UserEntity userEntity;

    @Override
    public void initialize() {
        setSupervisor(new CompositeDestorySupervisor());
    }

    @Override
    public void userAvatar(String auth_token, RequestBody body, PModelBridge<UserAvatarInfo> bridge) {

        // The avatar upload takes the device IMEI from RobustUtils as its first argument instead
        // of parameters built by ParamsGenerator.
        String device = RobustUtils.getDeviceIMEI();
        // The body is sent exactly as the caller built it.
        Call<UserAvatarInfo> call = getService().userAvatar(device,auth_token,body);
        call.enqueue(new DefaultCallBack<UserAvatarInfo>(new WrapPModelBrige<>(bridge).onStart()));
        addMonitor(call);

    }

    @Override
    public void modifyNick(String auth_token, String newNickName, PModelBridge<ModifyNickInfo> bridge) {

        Call<ModifyNickInfo> call = getService().modifyNick(ParamsGenerator.getInstance()
                .generatorModifyNick(auth_token,newNickName));
        // Same order as the other requests: onStart on the wrapped bridge, then enqueue, then
        // addMonitor.
        call.enqueue(new DefaultCallBack<ModifyNickInfo>(new WrapPModelBrige<>(bridge).onStart()));
        addMonitor(call);
    }

    @Override
    public void obainUserInfo(String auth_token, PModelBridge<UserEntity> bridge) {

        Call<UserEntity> call = getService().userinfo(ParamsGenerator.getInstance()
                .generatorUserinfo(auth_token));
        call.enqueue(new DefaultCallBack<UserEntity>(new WrapPModelBrige<>(bridge).onStart()));

        addMonitor(call);
    }

    @Override
    public Users getUsers() {
        // Reads the shared Users from the UsersData singleton.
        return UsersData.getInstance().getUsers();
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }


}
