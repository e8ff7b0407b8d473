/*
 * Declares the profile-edit actions: nickname and avatar changes, loading user info, and
 * navigation to related screens.
 */
package com.zalvenex.rebuild.remvp.presenter;

import java.io.File;

public interface UserEditPresenter {
    void modifyNick(boolean reMdoify, String newNickName);

    void userAvatar(File avatarFile);

    void obainUserInfo();

    void toModifyPassword();

    void toBindMobile();

    void toUserPort();

    void complete();
}
