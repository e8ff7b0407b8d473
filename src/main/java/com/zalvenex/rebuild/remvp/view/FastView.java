/*
 * View contract for fast login: it reports a success flag with a title, shows countdown text,
 * fills the account and password, and returns a View through getCaptrueView.
 */
package com.zalvenex.rebuild.remvp.view;

import android.view.View;

import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface FastView extends IBaseView,UIBaseView{

    void onFastLoginTitles(boolean isSuccess, String title);

    void onCountTimerChangeText(String text);

    void setAccount(String account);

    void setPassword(String password);

    View getCaptrueView();
}
