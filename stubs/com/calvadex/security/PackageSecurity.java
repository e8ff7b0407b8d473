// Stand-in for the security platform's own service of this package, which can't be had here.
package com.calvadex.security;

import android.text.TextUtils;
import android.util.Log;

import com.single.flamigosdk.Config;

/**
 * initLib readies it with the platform's native key (com.single.flamigosdk), start and stop run
 * and end it; it keeps only those flags.
 */
public class PackageSecurity {
    private static final String TAG = PackageSecurity.class.getSimpleName();

    private boolean mLibReady;
    private boolean mRunning;

    public void initLib() {
        mLibReady = !TextUtils.isEmpty(Config.NATIVE_KEY);
    }

    /**
     * Runs only after initLib found a native key.
     */
    public void start() {
        if (!mLibReady) {
            Log.e(TAG, "security lib not ready: no native key");
            return;
        }
        mRunning = true;
    }

    public void stop() {
        mRunning = false;
    }
}
