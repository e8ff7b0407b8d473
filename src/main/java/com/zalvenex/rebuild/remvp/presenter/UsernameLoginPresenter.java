package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;

/**
 * 用户名登陆契约之p层
 */

public interface UsernameLoginPresenter {

    /**
     * 加载缓存中用户名
     */
    void loadCacheData();

    /**用户名登陆
     * @param userName
     * @param passWord
     */
    void login(String userName, String passWord);

    /**
     * Continues after a successful login; what follows is left to the implementation.
     */
    void loginNext();

    /**忘记密码
     * @param activity
     */
    void visitForgetPassword(Activity activity);

    /**注册用户
     * @param activity
     */
    void visitRegistPage(Activity activity);

}
