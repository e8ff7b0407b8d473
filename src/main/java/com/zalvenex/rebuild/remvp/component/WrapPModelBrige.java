/*
 * Turns a Retrofit response into PModelBridge callbacks, deciding success or failure from the
 * body's own status or code. onSuccess sends a String body to parseString, which reads it as a
 * JSON object, and any other body to parseEntity, which reads its fields by reflection; a
 * transport error goes through onFail. Both onSuccess and onFail call onComplete after reporting.
 * The wrapped bridge is the only state.
 */
package com.zalvenex.rebuild.remvp.component;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.zalvenex.rebuild.remvp.util.ErroConvert;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class WrapPModelBrige<T> {
    private PModelBridge<T> mBridge;

    public WrapPModelBrige(PModelBridge<T> bridge) {
        mBridge = bridge;
    }


    /**
     * Only forwards to the bridge; returning this lets a caller start it and hand the wrapper on
     * in one expression.
     */
    public WrapPModelBrige<T> onStart() {
        mBridge.onStart();
        return this;
    }


    /**
     * Retrofit gives a null body for a non-2xx response, so HTTP errors land in the last branch
     * with FAIL_CODE; onComplete follows every branch.
     */
    public void onSuccess(Response<T> response) {

        if (response.body() != null && response.body() instanceof String) {
            parseString(response.body());
        } else if (response.body() != null) {
            parseEntity(response.body());
        } else {
            mBridge.onFail(new Throwable("请求错误,body为空"), PModelBridge.FAIL_CODE);
        }

        mBridge.onComplete();
    }


    /**
     * Used for a failure with no response at all; it reports RESPONSE_ERRO_CODE.
     */
    public void onFail(Throwable t) {
        mBridge.onFail(t, PModelBridge.RESPONSE_ERRO_CODE);
        mBridge.onComplete();
        Logger.i("fail:" + this.toString());
    }

    /**
     * Checks status before code, so a body with both keys is judged by status alone. For example
     * {"status":0,"msg":"m"} fails with FAIL_CODE and a message ErroConvert builds from 0 and m,
     * while {"code":200} succeeds with 20001. A body with neither key reports nothing here.
     */
    private void parseString(T jsResponse) {
        if (!TextUtils.isEmpty(jsResponse.toString())) {
            JSONObject json;
            try {
                json = new JSONObject(jsResponse.toString());
                if (json.has("status")) {
                    // optInt yields 0 for a value that is neither a number nor a numeric string,
                    // which counts as a failure.
                    int status = json.optInt("status");
                    if (status == 1) {
                        mBridge.onSuccess(jsResponse, 20001);
                    } else {
                        if (json.has("msg")) {
                            mBridge.onFail(new Throwable(new ErroConvert(status, json.getString("msg")).mergeMessage()), PModelBridge.FAIL_CODE);
                        } else {
                            mBridge.onFail(new Throwable("错误,并且未发现msg1-1"), PModelBridge.FAIL_CODE);
                        }
                    }
                } else if (json.has("code")) {
                    if (json.optInt("code") == HttpURLConnection.HTTP_OK) {
                        mBridge.onSuccess(jsResponse, 20001);
                    } else {
                        if (json.has("msg")) {
                            // Unlike the status branch, msg is passed as is, without ErroConvert.
                            mBridge.onFail(new Throwable(json.getString("msg")), PModelBridge.FAIL_CODE);
                        } else {
                            mBridge.onFail(new Throwable("错误,并且未发现msg1-2"), PModelBridge.FAIL_CODE);
                        }
                    }
                }

            } catch (JSONException e) {
                // A body that is not a JSON object fails as a format error.
                e.printStackTrace();
                mBridge.onFail(new Throwable("[String]解析错误"), PModelBridge.FORMAT_ERRO_CODE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            mBridge.onFail(new Throwable("[String]解析错误,body为空"), PModelBridge.FAIL_CODE);
            Logger.i("解析错误");
        }
    }

    /**
     * Reads only the body class's own declared fields, not inherited ones. status is tried first:
     * 1 succeeds with SUCCESS_CODE, any other value fails with that value as the status. Only a
     * missing or unreadable status leads to code, where 200 succeeds. For example status 500 with
     * message m fails as m with 500.
     */
    private void parseEntity(T t) {
        Field status = null;
        // Set once the status or code value is read, so that an exception a callback throws after
        // that is not taken for an unreadable field.
        boolean read = false;
        try {
            status = t.getClass().getDeclaredField("status");
            if (status != null) {
                status.setAccessible(true);
                // The cast unboxes an Integer; a null or a value of another type throws and, with
                // read still false, falls through to code.
                int statusValue = (int) status.get(t);
                read = true;
                if (statusValue == 1) {
                    mBridge.onSuccess(t, PModelBridge.SUCCESS_CODE);
                } else {
                    Field msg = declaredField(t, "message");
                    if (msg != null) {
                        msg.setAccessible(true);
                        String message = (String) msg.get(t);
                        // Statuses 4001, 4002 and 1001 get a fixed message in place of the body's
                        // own.
                        message = processSpecialStatus(statusValue, message);
                        mBridge.onFail(new Throwable(message), statusValue);
                    } else {
                        mBridge.onFail(new Throwable("错误,并且未发现message2-1"), statusValue);
                    }
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            status = null;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            status = null;
        } catch (Exception e) {
            e.printStackTrace();
            if (!read) {
                status = null;
            }
        }

        if (status == null) {
            try {
                status = t.getClass().getDeclaredField("code");
                if (status != null) {
                    status.setAccessible(true);
                    int codeValue = (int) status.get(t);
                    read = true;
                    if (codeValue == HttpURLConnection.HTTP_OK) {
                        mBridge.onSuccess(t, PModelBridge.SUCCESS_CODE);
                    } else {
                        Field msg = declaredField(t, "message");
                        if (msg != null) {
                            msg.setAccessible(true);
                            String message = (String) msg.get(t);
                            mBridge.onFail(new Throwable(message), codeValue);
                        } else {
                            mBridge.onFail(new Throwable("错误,并且未发现message2-2"), codeValue);
                        }
                    }
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // A code that is not an int, or null, counts as unreadable, as status does above.
                e.printStackTrace();
                if (!read) {
                    status = null;
                }
            }
        }

        // Still null only when neither status nor code could be read, which reports a format
        // error.
        if (status == null) {
            mBridge.onFail(new Throwable("[Entrity]解析错误"), PModelBridge.FORMAT_ERRO_CODE);
        }


    }

    /**
     * The body's own field of that name, or null when it has none.
     */
    private Field declaredField(T t, String name) {
        try {
            return t.getClass().getDeclaredField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    private String processSpecialStatus(int status, String message) {
        if (status == 4001 || status == 4002 || status==1001) {
            return "请重新登录";
        }
        return message;
    }
}
