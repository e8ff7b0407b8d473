/*
 * View contract with one callback that takes the RegisterInfo result of a register-and-login
 * request.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.RegisterInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface RegistView extends IBaseView,UIBaseView{


    void loginAndRegistSuccess(RegisterInfo resultBean);


}
