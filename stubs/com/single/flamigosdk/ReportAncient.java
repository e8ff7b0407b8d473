// Stand-in for the security platform SDK's reporter (com.single.flamigosdk), which can't be had here: it reports nothing.
package com.single.flamigosdk;

public class ReportAncient {
    public static void initReport() {
    }
}
