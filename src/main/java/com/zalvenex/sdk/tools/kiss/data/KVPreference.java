/*
 * Wraps one private SharedPreferences file, opened when the object is built; get reads a string
 * and set writes one.
 */
package com.zalvenex.sdk.tools.kiss.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in the SharedPreferences file of the given name.
 */
public class KVPreference {

    private final SharedPreferences mPreferences;

    public KVPreference(Context context, String name) {
        mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * @return the value, or null when the key is missing
     */
    public String get(String key) {
        return mPreferences.getString(key, null);
    }

    public boolean set(String key, String value) {
        // commit writes to disk before it returns, so set blocks the calling thread and returns
        // false when the write fails.
        return mPreferences.edit().putString(key, value).commit();
    }
}
