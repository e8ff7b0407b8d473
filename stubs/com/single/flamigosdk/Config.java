// Stand-in for the security platform SDK's settings (com.single.flamigosdk), which can't be had here.
package com.single.flamigosdk;

public class Config {
    public static String NATIVE_KEY = "";
    public static boolean isReport2YFT = false;
}
