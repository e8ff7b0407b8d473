/*
 * Common view of a server reply: success flag, code, replaceable message and string data.
 */
package com.zalvenex.sdk.loginpart.data.info.response;

/**
 * 服务器返回结果的通用接口
 */
public interface ResponseInter {

    boolean isSuccessFull();

    int getCode();

    String getMsg();

    void setMsg(String msg);

    String getData();
}
