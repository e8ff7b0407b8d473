// Stand-in for the security platform SDK's context holder (com.single.flamigosdk), which can't be had here.
package com.single.flamigosdk;

import android.content.Context;

public class KissTools {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }
}
