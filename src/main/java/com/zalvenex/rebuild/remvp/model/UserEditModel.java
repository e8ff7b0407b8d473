/*
 * Declares the profile editing requests, each keyed by an auth token with its result on the given
 * bridge: loading user info, uploading an avatar as a request body the caller builds, and changing
 * the nickname.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.ModifyNickInfo;
import com.zalvenex.rebuild.entity.UserAvatarInfo;
import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

import okhttp3.RequestBody;


public interface UserEditModel {
    void obainUserInfo(String auth_token, PModelBridge<UserEntity> bridge);
    void userAvatar(String auth_token, RequestBody body,PModelBridge<UserAvatarInfo> bridge);
    void modifyNick(String auth_token,String newNickName,PModelBridge<ModifyNickInfo> bridge);

}
