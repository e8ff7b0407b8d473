/*
 * Declares the first password-recovery step: SMS code, resend countdown, ticket request and
 * next-page navigation.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface ForgetPsw1Presenter {

    void sendSmsVerify(String mobile, String type);

    void startCountTimer();

    void cancelCountTimer();

    void obainNextTicket(String mobile, String verifyCode);

    void next();

    void toUnAdultService();
}
