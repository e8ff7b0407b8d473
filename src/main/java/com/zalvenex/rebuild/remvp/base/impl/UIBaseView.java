/*
 * Minimal view contract giving a Context and a way to finish itself.
 */
package com.zalvenex.rebuild.remvp.base.impl;

import android.content.Context;

public interface UIBaseView {
    Context getContext();

    void finish();
}
