/*
 * View contract for user-name login: it preloads the last user name, and reports a failure with an
 * int code and a message, or a success with UNameLoginInfo.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.UNameLoginInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface UsernameLoginView extends IBaseView,UIBaseView{
    void loadLastUserName(String value);

    void loginFail(int code,String message);

    void loginSuccess(UNameLoginInfo uNameLoginInfo);

}
