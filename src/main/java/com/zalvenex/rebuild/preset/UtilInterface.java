/*
 * Declares a callback type that receives an Android Intent to parse.
 */
package com.zalvenex.rebuild.preset;

import android.content.Intent;

public class UtilInterface {
    public interface ProcessIntent {
        void parseIntent(Intent intent);
    }
}
