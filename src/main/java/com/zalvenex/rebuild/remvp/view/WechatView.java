/*
 * View contract with a single success callback that takes a UserThirdLoginInfo from a third-party
 * login.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.UserThirdLoginInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface WechatView  extends IBaseView,UIBaseView{


    void onWxLoginSuccess(UserThirdLoginInfo resultBean);


}
