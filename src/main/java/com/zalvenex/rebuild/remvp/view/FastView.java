package com.zalvenex.rebuild.remvp.view;

import android.view.View;

import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.base.impl.UIBaseView;

public interface FastView extends IBaseView,UIBaseView{

    void onFastLoginTitles(boolean enable, String str);

    void onCountTimerChangeText(String str);

    void setAccount(String account);

    void setPassword(String password);

    /**
     * Returns the View itself, so callers work with the widget directly.
     */
    View getCaptrueView();
}
