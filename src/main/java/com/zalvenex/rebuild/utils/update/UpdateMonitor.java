/*
 * Asks the server for the latest app version and reports whether an update is available. update
 * starts the request through UpdateChecker. Its PModelBridge callbacks show and hide the caller's
 * progress indicator and pass the result to a CommonCallback as a Boolean need followed by either
 * the UpdateInfo or a Throwable. When act is true and a download URL is present, executeUpdate
 * also opens UpdateActivity, passing the URL and changelog as extras under UPDATE_URL and
 * UPDATE_CONTENT, which that activity reads back.
 */
package com.zalvenex.rebuild.utils.update;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.network.ServiceGenerator;
import com.zalvenex.rebuild.remvp.base.IBaseView;
import com.zalvenex.rebuild.remvp.component.PModelBridge;
import com.zalvenex.rebuild.remvp.component.WrapPModelBrige;
import com.zalvenex.rebuild.remvp.component.precast.DefaultCallBack;
import com.zalvenex.rebuild.remvp.util.EntityVerify;
import com.zalvenex.rebuild.utils.specially.CommonCallback;

import retrofit2.Call;

@SuppressWarnings("unchecked")
public class UpdateMonitor {

    /**
     * Intent extra keys shared with UpdateActivity.initData; both sides must use the same
     * constants for the hand-off to work.
     */
    public static final String UPDATE_URL = "update_Url";
    public static final String UPDATE_CONTENT = "update_content";

    /**
     * @param context
     * @param view
     * @param callback 处理更新后的回调，包括更新/不更新/出错
     * @param act      更新方式  直接更新--> boolean true
     *                 自定义处理 --> boolean false
     */
    public static void update(final Context context, final IBaseView view, final CommonCallback callback, final boolean act) {
        // onStart and onComplete use the same key, so each showProgress is paired with a
        // cancelProgress for this request.
        UpdateChecker.check(new PModelBridge<UpdateInfo>() {
            @Override
            public void onStart() {
                if (view != null) {
                    view.showProgress("/appVersion");
                }
            }

            @Override
            public void onSuccess(UpdateInfo updateInfo, int state) {
                try {
                    EntityVerify verify = new EntityVerify(updateInfo);
                    // Only a response that EntityVerify accepts is examined further; otherwise the
                    // callback gets false along with the raw response.
                    if (verify.verify()) {
                        String url = updateInfo.getData().getUrl();
                        boolean need = false;
                        // The only test is a non-empty URL, so data with an empty or null url
                        // reports need as false and nothing is launched.
                        if (!TextUtils.isEmpty(url)) {//暂时没有其他条件
                            need = true;
                        }

                        if (callback != null) {
                            // The callback runs before any UpdateActivity launch, so callers see
                            // the result even when act is true.
                            callback.callBack(need, updateInfo);
                        }

                        if (need && act) {
                            executeUpdate(context, updateInfo);//执行更新
                        }
                    } else if (callback != null) {
                        callback.callBack(false, updateInfo);//不需要更新
                    }
                } catch (Exception e) {
                    // Reached when data is null after verification or when the callback itself
                    // throws; in the latter case the callback is called again, this time with the
                    // exception.
                    e.printStackTrace();
                    if (callback != null) {
                        callback.callBack(false, e);//不需要更新
                    }
                }
            }

            @Override
            public void onFail(Throwable e, int state) {
                // Request or conversion failures arrive here and are reported as no update, with
                // the Throwable in place of UpdateInfo.
                if (callback != null) {
                    callback.callBack(false, e);//不需要更新
                }
            }

            @Override
            public void onComplete() {
                if (view != null) {
                    view.cancelProgress("/appVersion");
                }
            }
        });
    }


    /**
     * Copies url and content from the response into the extras UpdateActivity reads; any error
     * while building or starting the intent is printed and swallowed.
     */
    private static void executeUpdate(final Context context, UpdateInfo updateInfo) {
        try {
            //更新Activity的启动参数
            Intent intent = new Intent(context, UpdateActivity.class);
            intent.putExtra(UPDATE_URL, updateInfo.getData().getUrl());
            intent.putExtra(UPDATE_CONTENT, updateInfo.getData().getContent());
            // A non-Activity context such as an Application has no task to join, and Android
            // throws when starting an activity from one without FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UpdateChecker {
        /**
         * Builds the version request from ParamsGenerator's parameters and enqueues it
         * asynchronously, so check returns at once and the result reaches bridge through
         * WrapPModelBrige inside DefaultCallBack.
         */
        public static void check(PModelBridge<UpdateInfo> bridge) {
            ApiService apiService = ServiceGenerator.createDefaultService(ApiService.class);
            Call<UpdateInfo> call = apiService.appVersion(ParamsGenerator.getInstance().generatorAppVersion());
            call.enqueue(new DefaultCallBack<>(new WrapPModelBrige<>(bridge)));
        }
    }


    /**
     * Response body of the version request: status and message, plus data. Its url decides whether
     * an update is reported, and its content becomes the changelog text in UpdateActivity.
     */
    public static class UpdateInfo {

        private int status;
        private String message;
        private DataBean data;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            private String content;
            private String url;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
    }


}
