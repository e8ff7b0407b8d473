/*
 * Declares the real-name verification actions a view can trigger: a combined submit-and-poll,
 * separate submit and poll, and a step to move on afterward.
 */
package com.zalvenex.rebuild.remvp.presenter;

/**
 * 实名认证p层
 */

public interface UserRealPresenter {

    void userRealCompositeRx(String userName, String payAcount, String payCType, String cardNum, String cardType);


    void userReal(String realName, String cardNo, String cardType, String payAccount, String payCType);


    void pollReal();


    void realNext();
}
