package com.zalvenex.rebuild.remvp.presenter;

/**
 * 手机号码登陆
 */

public interface MobileLoginPresenter {
    /**
     * 发送短信验证码
     * @param mobile 手机号码
     */
    void sendSmsVerify(String mobile,String type);

    /**
     * 手机号码登陆
     * @param mobile 手机号码
     * @param verifyCode 短信验证码结果
     */
    void mobileLogin(String mobile, String verifyCode);

    /**开始验证码计时*/
    void startCountTimer();

    /**取消验证码计时*/
    void cancelCountTimer();

    /**
     * 下一步
     */
    void loginNext();

    /**
     * 访问用户使用协议
     */
    void visitUserPort();
}
