/*
 * Declares the adult identity check, the minors' notice page and the completion step.
 */
package com.zalvenex.rebuild.remvp.presenter;

import android.app.Activity;

public interface AdultCertPresenter {
    void adultCert(String certName, String certNo);
    void toJuvenilesNotice(Activity activity);
    void completeNext(Activity activity);
}
