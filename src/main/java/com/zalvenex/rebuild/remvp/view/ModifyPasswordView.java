/*
 * View contract with a single callback that takes a ModifyPwdInfo when a password change succeeds.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.ModifyPwdInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface ModifyPasswordView extends IBaseView,UIBaseView{

    void onModifyPasswordSuccess(ModifyPwdInfo resultBean);

}
