/*
 * View contract for token login: the screen takes the user name, the last login time and the
 * countdown text as strings, and gets a NouserloginInfo on success.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.NouserloginInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface AuthTokenLoginView extends IBaseView,UIBaseView{

    void setUserName(String value);

    void setLastLoginTime(String value);

    void onAuthTokenLoginSuccess(NouserloginInfo resultBean);

    void onCountTimerChangeText(String value);
}
