/*
 * Wraps one OkHttpClient with 20-second connect, read and write timeouts, offering synchronous and
 * queued GET and POST calls plus a synchronous form upload. Request parameters pass through
 * addSuffixParams, which delegates to the RobustModel held by RobustAppState, so initAppState must
 * run before a request is built. GET parameters become the query string and POST parameters a form
 * body. Synchronous calls return the Response or null, and queued calls report to a NetCallBack,
 * through ResponseDelivery.execute when one is set.
 */
package com.zalvenex.sdk;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.zalvenex.sdk.common.NetMethod;
import com.zalvenex.sdk.tools.utils.UploadFile;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 负责与网络层交互的类
 */
public class NetCoreCenter {

    private final boolean debug;
    private static final String TAG = NetCoreCenter.class.getSimpleName();
    private OkHttpClient mOkHttpClient;
    private ResponseDelivery mDelivery;
    
    private static final int CONNECT_TIMEOUT = 20;
    private static final int READ_TIMEOUT = 20;
    private static final int WRITE_TIMEOUT = 20;
    

    /**
     * A new object has no client yet, so every construction creates and configures its own
     * OkHttpClient.
     */
    public NetCoreCenter() {
        debug = false;
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient();
            initSetting();
        }
    }

    private void initSetting() {
        /**
         * 设置超时
         */
        mOkHttpClient.setConnectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(READ_TIMEOUT, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS);
    }

    public void setDelivery(ResponseDelivery delivery) {
        this.mDelivery = delivery;
    }

    /**
     * Any method other than GET or POST yields null, as does a failed or non-2xx request.
     */
    public Response requestSyn(String url, NetMethod method, Map<String, String> params) {
        if (method == NetMethod.GET) {
            return requestSynByGet(url, params);
        } else if (method == NetMethod.POST) {
            return requestSynByPost(url, params);
        } else {
            return null;
        }
    }

    /**
     * Returns null when the method is unsupported, the request fails, or reading the body throws.
     */
    public String requestSynString(String url, NetMethod method, Map<String, String> params) {
        String ret = null;
        Response response = requestSyn(url, method, params);
        if (response != null) {
            try {
                ret = response.body().string();

            } catch (IOException e) {
                Log.e(TAG, e.toString());
            }
        }
        return ret;
    }
    
    /**
     * A method matches at most one branch, so at most one request is queued. Any other method
     * queues nothing and never calls netCallBack.
     */
    public void requestEnqueue(String url, NetMethod method, Map<String, String> params, NetDataManager.NetCallBack netCallBack) {
        if (method == NetMethod.GET) {
            requestEnqueueByGet(url, params, netCallBack);
        }

        if (method == NetMethod.POST) {
            requestEnqueueByPost(url, params, netCallBack);
        }
    }
    
    /**
     * A null map is replaced by an empty one so that the suffix parameters are still added to the
     * URL.
     */
    private Request buildGetRequest(String url, Map<String, String> originalParams) {
        if(originalParams == null) {
            originalParams = new HashMap<>();
        }
        String getURL = buildGetUrl(url, originalParams);
        return new Request.Builder().url(getURL).build();
    }
    
    private synchronized Request buildPostRequest(String url, Map<String, String> params) {
        if(params == null) {
            params = new HashMap<>();
        }

        // The map returned by addSuffixParams, not the caller's map, becomes the form body, and
        // the logged signature is read from it.
        params = addSuffixParams(params);
        RequestBody formBody = mapToRequestBody(params);
        RobustLog.e("postURL", "postURL:"+url);
        RobustLog.e("print", "signatrue:"+params.get("signatrue"));
        return new Request.Builder().url(url).post(formBody).build();
    }

    public Response requestSynByGet(String url, Map<String, String> params) {
        Request request = buildGetRequest(url, params);
        return requestSyn(request);
    }
    
    public Response requestSynByPost(String url, Map<String, String> params) {
        Request request = buildPostRequest(url,  params);
        return requestSyn(request);
    }
    
    /**
     * A non-2xx response has its body closed and null is returned, so callers see the same null
     * for HTTP errors and I/O failures. Only a successful response comes back, with its body still
     * open for the caller to read.
     */
    private Response requestSyn(Request request) {
        Response finallyResponse = null;
        try {
            finallyResponse = mOkHttpClient.newCall(request).execute();
            if (finallyResponse.isSuccessful()) {
                return finallyResponse;
            }
            finallyResponse.body().close();
        } catch (IOException e) {
            Log.e(TAG, e.toString());
            JSONObject erro = new JSONObject();
            try {
                erro.put("code", -1);
                erro.put("message", e.toString());
            } catch (JSONException e1) {
                Log.e(TAG, e.toString());
            }
            
        }
        RobustLog.e(TAG, "request code:"+(finallyResponse == null ? ("null") : (finallyResponse.code()+"  >>> "+request.url())));
        return null;
    }

    public void requestEnqueueByGet(String url, Map<String, String> params, final NetDataManager.NetCallBack netCallBack) {
        Request request = buildGetRequest(url, params);
        enqueue(request, netCallBack);
    }

    public void requestEnqueueByPost(String url, Map<String, String> paramsMap,
                                    final NetDataManager.NetCallBack netCallBack) {
        Request request = buildPostRequest(url, paramsMap);
        enqueue(request, netCallBack);
    }
    
    private void enqueue(Request request, final NetDataManager.NetCallBack netCallBack) {
        if (netCallBack != null && mDelivery == null) {
            Log.w(TAG, "netCallBack is not call,but mDelivery is null");
        }
        final Callback responseCallback = new Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                if (netCallBack != null) {
                    final Runnable callRunnable = new Runnable() {
                        @Override
                        public void run() {
                            netCallBack.onFailure(request, e);
                            netCallBack.onComplete(request.urlString(), null);
                        }
                    };
                    // The runnable goes through mDelivery only when a delivery is set and the
                    // current thread is not the main looper's thread; otherwise it runs directly
                    // here. On failure, onComplete gets the request URL and a null body.
                    if (mDelivery != null && Thread.currentThread() != Looper.getMainLooper().getThread() && netCallBack != null) {
                        mDelivery.execute(callRunnable);
                    } else {
                        callRunnable.run();
                    }
                }
            }

            @Override
            public void onResponse(final Response response) throws IOException {
                if (netCallBack != null) {
                    // The body is read here, before any hand-off, so onResponse receives a
                    // Response whose body has already been consumed and must use the string passed
                    // to onComplete. An IOException while reading leaves this method before either
                    // callback runs.
                    final String responseBody = response.body().string();
                    final Runnable callRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // An exception from onResponse is logged and swallowed, and onComplete
                            // is then skipped.
                            try {
                                netCallBack.onResponse(response);
                                netCallBack.onComplete(null, responseBody);
                            } catch (Exception e) {
                                Log.e(TAG, e.toString());
                            }
                        }
                    };
                    if (mDelivery != null && Thread.currentThread() != Looper.getMainLooper().getThread() && netCallBack != null) {
                        mDelivery.execute(callRunnable);
                    } else {
                        callRunnable.run();
                    }
                } else {
                    // With no callback, the body is closed so the connection is released.
                    response.body().close();
                }
            }
        };
        mOkHttpClient.newCall(request).enqueue(responseCallback);
    }
    
    /**
     * Sends the request as given, without suffix parameters, and discards the result after closing
     * the body.
     */
    public void enqueue(Request request) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                response.body().close();
            }

            
        });
    }

    /**
     * 文件上传
     * @param url
     * @param oraginalParams
     * @param fileFormName 文件form名字
     * @param uploadFile
     * @param newFileName 在上传时候文件的起名
     * @return
     */
    public String uploadFileSyn(String url, Map<String, String> oraginalParams, String fileFormName, File uploadFile, String newFileName) {
        // Suffix parameters are added to uploads too; an IOException is printed and null is
        // returned.
        Map<String, String> params = addSuffixParams(oraginalParams);
        String response = null;
        try {
            response = UploadFile.uploadForm(params, fileFormName, uploadFile, newFileName, url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return response;
    }

    /**
     * Example: for base "/p" and encoded pairs a=1 and b=2, the loop builds "/p?a=1&b=2&" and the
     * last step trims it to "/p?a=1&b=2". The pair order follows the map's iteration order. An
     * empty map leaves the URL ending in a bare "?".
     */
    public synchronized String buildGetUrl(String url, Map<String, String> originalParams) {
        if(!url.endsWith("?")) {
            url += "?";
        }

        Map<String, String> params = addSuffixParams(originalParams);
        for(Map.Entry<String, String> entry : RobustUtils.encodParams(params).entrySet()){
            url += entry.getKey() + "=" + entry.getValue()+"&";
        }

        if(url.endsWith("&")) {
            url = url.substring(0, url.length()-1);
        }
        return url;
    }

    private RequestBody mapToRequestBody(Map<String, String> params) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Map.Entry<String, String> entry :params.entrySet()) {
            // Null or empty values are sent as empty strings rather than dropped, so a null never
            // reaches the builder and every key appears in the body.
            if(!TextUtils.isEmpty(entry.getValue())) {
                builder.add(entry.getKey(), entry.getValue());
            } else {
                builder.add(entry.getKey(), "");
            }
        }
        return builder.build();
    }

    private Map<String, String> addSuffixParams(Map<String, String> originalParams) {
        if(originalParams == null) {
            originalParams = new HashMap<>();
        }

        // getRoubstModel throws IllegalStateException if initAppState has not run, so every
        // request builder and the upload depend on it.
        return RobustAppState.getInstance().getRoubstModel().getSuffixParams().addSuffixParams(originalParams);
    }

}
