package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;

/**
 * 修改密码
 */

public interface ModifyPasswordPresenter {
    /**
     * 修改密码
     * @param olePassword  旧密码
     * @param newPassword  新密码
     * @param aginPassword 重复密码
     */
    void modifyPassword(String olePassword, String newPassword, String aginPassword);

    /**
     * 下一步
     */
    void modifyNext(Activity host);
}
