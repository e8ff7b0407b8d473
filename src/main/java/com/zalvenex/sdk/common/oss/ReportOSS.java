/*
 * Singleton that reports the logged-in user's session to /refresh. start records the uid and start
 * time and sends a report at once. After that, each setPing stores the latest ping and sends
 * another report. Every report carries the session start in seconds, the seconds since the
 * previous report and the last ping. Responses are not read, and failures are only logged.
 */
package com.zalvenex.sdk.common.oss;

import android.content.Context;
import android.util.Log;

import com.zalvenex.rebuild.entity.RefreshInfo;
import com.zalvenex.rebuild.network.ApiService;
import com.zalvenex.rebuild.network.ParamsGenerator;
import com.zalvenex.rebuild.network.ServiceGenerator;
import com.zalvenex.sdk.common.SdkData;
import com.zalvenex.sdk.tools.SignatrueUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Log report of the logged-in user: a /refresh report when it starts and whenever the game hands
 * over a new ping.
 */
public class ReportOSS {
    private static final String TAG = ReportOSS.class.getSimpleName();
    private static ReportOSS INSTANCE;

    private String mUid;
    private long mStartTime;
    private long mLastReportTime;
    private int mPing;
    /**
     * Stays false until start runs, so pings set earlier are kept for the first report but do not
     * trigger a report of their own.
     */
    private boolean mStarted;

    private ReportOSS() {
    }

    public static ReportOSS getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ReportOSS();
        }
        return INSTANCE;
    }

    /**
     * Starts the report for uid, restarting it when already started.
     */
    public void start(Context context, String uid) {
        mUid = uid == null ? "" : uid;
        mStartTime = System.currentTimeMillis();
        // The start time also becomes the last report time, so the first report's interval is "0".
        mLastReportTime = mStartTime;
        mStarted = true;
        report();
    }

    public void setPing(int ping) {
        mPing = ping;
        if (mStarted) {
            report();
        }
    }

    private void report() {
        try {
            long now = System.currentTimeMillis();
            String refDate = String.valueOf(mStartTime / 1000);
            // Whole seconds since the previous report, rounded down: a report 90500 ms after the
            // last one sends "90".
            String interval = String.valueOf((now - mLastReportTime) / 1000);
            // Updated before the request is sent, so the next interval counts from this report
            // even if this one fails.
            mLastReportTime = now;
            // The http.agent system property is used as the user agent, and "" when it is not set.
            String ua = System.getProperty("http.agent", "");
            Map<String, String> params = ParamsGenerator.getInstance().generatorRefresh(mUid, refDate,
                    SdkData.SERVICE_ID, "", ua == null ? "" : ua, String.valueOf(mPing), interval);
            // The form is sent unsigned; its signature goes in the query.
            String signatrue = SignatrueUtil.addSignatrue(new HashMap<>(params)).get("signatrue");
            Call<RefreshInfo> call = ServiceGenerator.createDefaultService(ApiService.class)
                    .refreshOSS(params.get("cid"), refDate, signatrue, params);
            call.enqueue(new Callback<RefreshInfo>() {
                @Override
                public void onResponse(Call<RefreshInfo> call, Response<RefreshInfo> response) {
                }

                @Override
                public void onFailure(Call<RefreshInfo> call, Throwable t) {
                    Log.e(TAG, "refresh failed: " + t);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
