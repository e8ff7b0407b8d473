/*
 * View contract for phone binding: enable flags for the send-SMS and login buttons, a setter for
 * the SMS button text, and a callback that takes a BindPhoneInfo on success.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.BindPhoneInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface BindPhoneView extends IBaseView,UIBaseView{

    void sendSmsEnable(boolean enable);

    void changeSendSmsText(String text);

    void onBindSuccess(BindPhoneInfo bindPhoneInfo);

    void mobileLoginEnable(boolean enable);
}
