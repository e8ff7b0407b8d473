package com.zalvenex.rebuild.remvp.presenter;

import android.content.Context;

/**
 * 微信登陆p层接口
 */

public interface WechatPresenter {

    /**
     * 调起微信授权登录
     *
     * @param context
     */
    void loginByWechat(Context context);

    /**
     * 下一步，一般是判定是否允许进行登陆操作
     */
    void loginNext();



}
