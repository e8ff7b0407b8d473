// Stand-in for the analytics SDK (com.sdk.report.api), which can't be had here: it keeps its settings and reports nothing.
package com.sdk.report.api;

import android.content.Context;

public class SDKReportApi {
    private static SDKReportApi sInstance;
    private boolean mReport;
    private Context mContext;

    public static SDKReportApi getInstance() {
        if (sInstance == null) {
            sInstance = new SDKReportApi();
        }
        return sInstance;
    }

    public void setConfig(boolean report) {
        mReport = report;
    }

    public void init(Context context) {
        mContext = context.getApplicationContext();
    }
}
