/*
 * View contract for SMS login: flags for the countdown state and for the send and login buttons,
 * text for the SMS button, and separate success and failure callbacks, the failure one taking an
 * int code.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.MobileLoginInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface MobileLoginView extends IBaseView,UIBaseView{

    void setIsTimering(boolean flag);

    void sendSmsEnable(boolean flag);

    void changeSendSmsText(String text);

    void onLoginedSuccess(MobileLoginInfo resultBean);

    void mobileLoginEnable(boolean enable);

    void onLoginedFail(int code,String msg);
}
