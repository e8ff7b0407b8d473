/*
 * View contract with an enable flag and a text setter for the SMS button, plus a callback that
 * takes a ForgetPsw1Info result.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.ForgetPsw1Info;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface ForgetPsw1View extends IBaseView,UIBaseView{

    void sendSmsEnable(boolean enable);

    void changeSendSmsText(String text);

    void obianNextTicketSuccess(ForgetPsw1Info resultBean);

}
