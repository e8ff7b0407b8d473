/*
 * What a presenter drives: progress per request tag, loaded data or error with a status, and toast
 * messages.
 */
package com.zalvenex.rebuild.remvp.base;

public interface IBaseView<T> {
    public void cancelProgress(String requestTag);
    public void showProgress(String requestTag);
    public void loadDataSuccess(T o,String requestTag,int status);
    public void loadDataError(Throwable e,String requestTag,int status);
    public void toast(String msg,String from);
}
