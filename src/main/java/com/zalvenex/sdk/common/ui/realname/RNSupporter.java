/*
 * Serializable holder of a login result, so it can travel in an Intent extra. The JSON data is
 * kept as text because JSONObject is not Serializable.
 */
package com.zalvenex.sdk.common.ui.realname;

import java.io.Serializable;

/**
 * 登录结果（code 与 JSON 数据），经 "supporter" 带过实名/成年认证页面，认证后再交给 loginCompelete
 */
public class RNSupporter implements Serializable {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
