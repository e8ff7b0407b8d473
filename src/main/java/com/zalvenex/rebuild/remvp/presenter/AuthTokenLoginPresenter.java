/*
 * Declares the auto-login countdown, the token login, and the navigation that follows.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;

public interface AuthTokenLoginPresenter {

    void cancelCountTimer();

    void startCountTimer();

    void loginNext();

    void authLogin();

    void whileLoginFail(Activity activity);

    void toggleLoginWay(Activity activity);

    void clearAuthToken();
}
