/*
 * View contract that takes a list of account strings to show on the screen, and a ForgetPsw2Info
 * once a password reset succeeds.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.ForgetPsw2Info;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

import java.util.List;

public interface ForgetPsw2View extends IBaseView,UIBaseView{

    void bindAccountInfomations(List<String> value);

    void onResetPasswordSuccess(ForgetPsw2Info resultBean);
}
