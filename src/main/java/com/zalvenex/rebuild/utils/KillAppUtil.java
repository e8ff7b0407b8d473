/*
 * Shuts the app down from any screen, using HoldApplication's activity list and this process's id.
 */
package com.zalvenex.rebuild.utils;

import android.app.Activity;
import android.os.Process;

import com.zalvenex.rebuild.app.HoldApplication;

public class KillAppUtil {

    /**
     * Finishes every tracked activity, then kills this process.
     */
    public static void killApp(Activity activity) {
        HoldApplication.getInstance().finishAllActivity();
        // killProcess ends this process, so no code after killApp is reached.
        Process.killProcess(Process.myPid());
    }
}
