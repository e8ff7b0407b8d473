/*
 * Service with no work of its own. onBind returns null, so a bindService call gets no connection.
 */
package com.zalvenex.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The SDK's started service, started by RobustAppState.initAppState. It is not bound.
 */
public class RobustService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
