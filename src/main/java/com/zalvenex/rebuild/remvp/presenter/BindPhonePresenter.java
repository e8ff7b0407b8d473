/*
 * Declares the SMS code request, its resend countdown, and the binding of a phone number.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface BindPhonePresenter {
    void sendSmsVerify(String mobile, String type);


    void startCountTimer();

    void cancelCountTimer();

    void bindMobile(String mobile, String smsVerify);

    void bindNext();
}
