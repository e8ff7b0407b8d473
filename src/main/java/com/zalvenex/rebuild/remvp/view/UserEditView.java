/*
 * View contract for editing the profile: string setters for avatar, user name, nick name and bound
 * mobile, boolean toggles for nick name editing, mobile binding and password change, and a
 * callback for a finished avatar upload.
 */
package com.zalvenex.rebuild.remvp.view;

import com.zalvenex.rebuild.entity.UserAvatarInfo;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface UserEditView  extends IBaseView,UIBaseView{
    void displayUserAvatar(String value);

    void setUserName(String value);

    void modifyNickNameEnable(boolean flag);

    void setNickName(String value);

    void nickNameEditEnable(boolean value);

    void bindMobileInfo(String value);

    void bindMobileEable(boolean enable, String value);

    void onUploadAvatarSuccess(UserAvatarInfo info);

    void modifyPasswordEnable(boolean value);
}
