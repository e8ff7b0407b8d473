/*
 * Declares the user-center actions: load user info, edit avatar, recharge, trade history, profile
 * completion and logout.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface UserCenterHomePresenter {
    void obainUserInfo();

    void toEditAvatar();

    void startReCharge();

    void reCharge(int rechargeAmount);

    void toTradeHistory();

    void toPefectInfo();

    void loginOut();

}
