package com.zalvenex.sdk.tools.kiss.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.zalvenex.sdk.tools.kiss.KissTools;

import java.io.File;

/**
 * Package helpers that use the context stored in KissTools, so KissTools.setContext must run
 * before either is called.
 */
public class PackageUtil {

    public static PackageInfo getPackageInfo(String packageName) throws PackageManager.NameNotFoundException {
        // Flags 0 fetches only the basic package fields; a package that isn't installed throws
        // NameNotFoundException to the caller.
        return KissTools.getApplicationContext().getPackageManager().getPackageInfo(packageName, 0);
    }

    /**
     * Hands the APK file to the system installer.
     */
    public static void install(String apkPath) {
        Context context = KissTools.getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(apkPath)), "application/vnd.android.package-archive");
        // NEW_TASK is needed because the application context isn't an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
