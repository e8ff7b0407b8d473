/*
 * Declares registration-with-login and a follow-up login step for a presenter.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface RegistPresenter {
    void registAndLogin(String userName, String password, String confirmPsw);
    void loginNext();
}
