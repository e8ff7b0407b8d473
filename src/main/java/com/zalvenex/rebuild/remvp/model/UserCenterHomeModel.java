/*
 * Model contract of the user centre. obainUserInfo answers an auth token with a UserEntity.
 * reCharge takes the same order fields as MainPayModel.pay and answers with the same BursePayInfo.
 * Both deliver their result through a PModelBridge.
 */
package com.zalvenex.rebuild.remvp.model;

import com.zalvenex.rebuild.entity.BursePayInfo;
import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.remvp.component.PModelBridge;

/**
 * User info of the user centre and the recharge order.
 */
public interface UserCenterHomeModel {
    void obainUserInfo(String auth_token, PModelBridge<UserEntity> bridge);

    void reCharge(String accessToken, String uid, String amount, String balance, String outTradeNo,
                  String subject, String extra, String orderType, String vMoney, String vConstruction,
                  String device_detailtype, PModelBridge<BursePayInfo> bridge);
}
