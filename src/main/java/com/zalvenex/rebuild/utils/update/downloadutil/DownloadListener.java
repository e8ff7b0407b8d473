/*
 * Download events fired on the downloading thread: start, progress, success, failure, or an
 * already present file.
 */
package com.zalvenex.rebuild.utils.update.downloadutil;

import java.io.File;

public interface DownloadListener {

    void onStart();

    void onProgress(long current, long total, int percent);

    void onSuccess(File targetFile);

    void onFail(Throwable error);

    //文件已经存在
    void onFileExist(File targetFile);

}
