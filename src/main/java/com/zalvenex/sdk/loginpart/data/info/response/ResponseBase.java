/*
 * Wraps one server reply string: the constructor reads the outer JSON object's "code", "data" and
 * "msg", then has Gson turn the "data" text into a bean of the given class. Two flags record the
 * stages apart: isSuccessfull means a non-empty reply arrived, and parseSuccessFull means "data"
 * became a bean. JSON errors at either stage are caught and replace msg with a fixed TempString
 * message. getMsg prefixes that message with the code unless the code is 200.
 */
package com.zalvenex.sdk.loginpart.data.info.response;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.zalvenex.sdk.loginpart.data.info.test.TempString;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseBase<T> implements ResponseInter {
    private static final String TAG = ResponseBase.class.getSimpleName();
    private static final boolean debug = true;
    private boolean isSuccessfull = false;
    private int code = -1;
    private String data = "";
    private String msg = "";
    private boolean parseSuccessFull = false;
    private T dataBean;
    private static final int DEFAULT_CODE = 200;
    /**
     * A null or empty reply leaves code at -1 and sets SERVER_UNREACHABLE. A non-empty reply sets
     * isSuccessfull even if its JSON then fails; in that case parse is skipped and dataBean stays
     * null.
     */
    public ResponseBase(String urlRsp, Class cls) {
        if (!TextUtils.isEmpty(urlRsp)) {
                isSuccessfull = true;
                try {
                    JSONObject jObject = new JSONObject(urlRsp);
                    // getInt throws when "code" is missing or not numeric, which takes the
                    // top-level error path with code still -1. Missing "data" or "msg" become ""
                    // through optString.
                    code = jObject.getInt("code");
                    data = jObject.optString("data");
                    msg = jObject.optString("msg");
                } catch (JSONException e) {
                    setMsg(TempString.TOP_LEVEL_PARSE_ERROR);
                    e.printStackTrace();
                    return;
                }
            parse(cls);
        }else{
            setMsg(TempString.SERVER_UNREACHABLE);
        }
    }

    /**
     * 将data解析为cls对应的对象，解析结果为空时创建一个新实例
     */
    public ResponseBase<T> parse(Class<T> cls) {
        parseSuccessFull = true;
        try {
            Gson gson = new Gson();
            // If "data" is empty, Gson returns null, so the fallback below builds an empty bean.
            // That needs an accessible no-arg constructor; otherwise the catch marks the parse
            // failed.
            dataBean = gson.fromJson(getData(), cls);
            if (dataBean == null) {
                dataBean = cls.newInstance();
            }
        } catch (Exception e) {
                parseSuccessFull = false;
            setMsg(TempString.DATA_FORMAT_ERROR);
            Log.e(TAG, e.toString());
        }
        return this;
    }

    public boolean isParseSuccessFull() {
        return parseSuccessFull;
    }

    public T getDataBean() {
        return dataBean;
    }

    @Override
    public boolean isSuccessFull() {
        return isSuccessfull;
    }
    @Override
    public int getCode() {
        return code;
    }
    @Override
    public String getMsg() {
        // Example: code 500 with msg "x" gives "500:x". An empty reply gives "-1:" followed by
        // SERVER_UNREACHABLE, because code never left -1.
        if (!verifyDefaultCode()) {
            return code + ":" + msg;
        }
        return msg;
    }
    @Override
    public void setMsg(String msg) {
        this.msg = msg;
    }
    @Override
    public String getData() {
        return data;
    }

    /**
     * 根据服务器定义的默认正确码验证
     */

    public boolean verifyDefaultCode() {
        return getCode() == DEFAULT_CODE;
    }
    /***
     * 根据所传的正确码验证
     * @param code 服务器对应的正确码
     */
    public boolean verifyCode(int code) {
        return getCode() == code;
    }





    @Override
    public String toString() {
        return getClass().getSimpleName() + "[isSuccessFull:" + isSuccessFull() + ",isParseSuccessFull:" + isParseSuccessFull() + "," + getData() + "]";
    }
}
