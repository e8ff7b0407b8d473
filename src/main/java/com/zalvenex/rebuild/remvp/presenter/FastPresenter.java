/*
 * Declares the quick-registration steps: register, save a capture, countdown control and
 * continuing on.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface FastPresenter {

    void startFastLogin();

    void saveCapture();

    void startCountTimer();

    void cancelCountTimer();

    void loginNext();


}
