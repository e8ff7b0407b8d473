// Stand-in for the wallet SDK's result callback (the SDK is billing and can't be had).
package com.chrone.chpaysdk.callback;

public interface CHCallBack {

    /** The order could not be handed to the wallet. */
    void payFaile(String message);

    /** The wallet's one result: "0" paid, "-1" failed, "1" cancelled, "2" pending. */
    void dlPayResult(String result);
}
