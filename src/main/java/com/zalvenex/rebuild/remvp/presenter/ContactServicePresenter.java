/*
 * Declares fetching the support contact details and copying the contact values.
 */
package com.zalvenex.rebuild.remvp.presenter;

public interface ContactServicePresenter {
    void obianContactServerInfo();

    void copyQQ(String qq);

    void copyEmail(String email);
}
