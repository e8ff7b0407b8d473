/*
 * Page lifecycle hooks each login frame view implements: shown, hidden, destroyed.
 */
package com.zalvenex.sdk.loginpart.ui.frameview;

public interface CustomPagerInterface {

    void onPageVisibleToUser();

    void onPageDisappearToUser();

    void onDestory();
}
