package com.zalvenex.rebuild.remvp.base;

import android.app.Activity;

public interface IBasePresenter {
    /**
     * Each hook has a plain form and a form that also carries extra data values.
     */
    public void beforeStart(int requestTag);
    public void afterDispose(int origin);
    public void beforeStart(int requestTag,Object... data);
    public void afterDispose(int origin,Object... data);
    /**
     * if this presenter holds activity ,then jump to previous activity
     * @param activity
     */
    public void toPrePage(Activity activity);
}
