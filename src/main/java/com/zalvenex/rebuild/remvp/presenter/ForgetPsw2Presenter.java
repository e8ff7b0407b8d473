/*
 * Declares the second password-recovery step: reset the password, then continue.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface ForgetPsw2Presenter {

    void resetPassword(String userName, String newPassword);

    void resetNext();

}
