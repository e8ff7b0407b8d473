/*
 * View contract for the user center home: it takes a UserEntity, an avatar string, enable flags
 * for recharge and profile completion, and a request code used to open recharge input.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.UserEntity;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface UserCenterHomeView extends IBaseView,UIBaseView{


    void onObainUserInfo(UserEntity resultBean);

    void toInputRechargeSum(int requestCode);

    void displayUserAvatar(String value);

    void reChargeEnable(boolean xiehe_vip);

    void perfectInfoEable(boolean switchValue);
}
