/*
 * writeLog appends one line per call to log.txt under SdkData.LOCAL_CACHE_PATH, opening and
 * closing the file each time. The method is synchronized on the class, so lines from different
 * threads don't interleave. Exceptions are printed and swallowed, so a logging failure doesn't
 * reach the caller.
 */
package com.zalvenex.sdk.tools.utils.fileutil;

import com.zalvenex.sdk.common.SdkData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Appends lines to log.txt in the SDK's cache folder; does nothing when storage can't be written.
 */
public class WriteLog {

    public static synchronized void writeLog(String line) {
        OutputStream out = null;
        try {
            File dir = new File(SdkData.LOCAL_CACHE_PATH);
            // When the folder is missing and can't be created, the line is dropped without a
            // trace.
            if (!dir.exists() && !dir.mkdirs()) {
                return;
            }
            // true opens the file in append mode, so earlier lines are kept.
            out = new FileOutputStream(new File(dir, "log.txt"), true);
            out.write((line + "\n").getBytes("UTF-8"));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
