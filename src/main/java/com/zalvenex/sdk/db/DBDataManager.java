/*
 * Holds one process-wide DataBaseHelper. init creates it from the application context the first
 * time it gets a non-null context and ignores later calls. getInstance returns null until that has
 * happened.
 */
package com.zalvenex.sdk.db;

import android.content.Context;

/**
 * 账户数据库管理
 */

public class DBDataManager {

    private DBDataManager() {

    }

    private static DataBaseHelper helper;

    public static void init(Context context) {
        if (context != null) {
            if (helper == null) {
                helper = new DataBaseHelper(context.getApplicationContext());
            }
        }
    }

    public static DataBaseHelper getInstance() {
        return helper;
    }


}
