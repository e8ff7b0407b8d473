/*
 * Writes a download stream to external storage, in a folder relative to the storage root.
 * write2SDFromInput creates the folder and writes into a name with a .temp suffix while reporting
 * progress to a DownloadListener. It then renames the file to drop the suffix and returns the
 * final path. getExistFile and isFileExist build that same final path, which is how HttpDownloader
 * skips a download whose file is already there.
 */
package com.zalvenex.rebuild.utils.update.downloadutil;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Ends with a separator, so root + dir + File.separator + name gives the full path; a dir that
     * already ends in a slash only produces a doubled separator.
     */
    private String SDCardRoot;

    public FileUtils() {
        //得到当前外部存储设备的目录( /SDCARD )
        SDCardRoot = Environment.getExternalStorageDirectory() + File.separator;
    }

    /**
     * 在SD卡上创建文件
     */
    public File createFileInSDCard(String fileName, String dir) throws IOException {
        // createNewFile returns false if the file already exists and that result is ignored; the
        // FileOutputStream opened afterwards truncates any old content.
        File file = new File(SDCardRoot + dir + File.separator + fileName);
        file.createNewFile();
        return file;
    }

    /**
     * 在SD卡上创建目录
     */
    public File createSDDir(String dir) throws IOException {
        File dirFile = new File(SDCardRoot + dir);
        // mkdirs also returns false when the folder already exists, so its result is not checked;
        // a real failure surfaces when the file is created.
        dirFile.mkdirs();
        return dirFile;
    }

    /**
     * 判断SD卡上的文件是否存在
     */
    public boolean isFileExist(String fileName, String path) {
        File file = getExistFile(fileName, path);
        return file.exists();
    }

    public File getExistFile(String fileName, String path) {
        File file = new File(SDCardRoot + path + File.separator + fileName);
        return file;
    }

    /**
     * @param fileName  文件名称
     * @param path      文件存放路径
     * @param input     获取的数据
     */
    public File write2SDKFromInput(String fileName, String path, InputStream input) {
        // Passes a total of 0 and no listener, so no progress is computed and the zero total is
        // never divided by.
        return write2SDFromInput(fileName, path, input, 0, null);
    }

    /**
     * @param fileName   文件名称
     * @param path       文件夹存放路径
     * @param input      获取的数据
     * @param totalCount 总byte数据
     * @param dl         监听
     */
    public File write2SDFromInput(String fileName, String path, InputStream input, int totalCount, DownloadListener dl) {
        File file = null;
        OutputStream output = null;
        try {
            createSDDir(path);

            // Writing under the .temp name keeps an interrupted download off the final name, so
            // HttpDownloader's existence check never treats it as complete.
            file = createFileInSDCard(tagFileNameForTemp(fileName), path);
            output = new FileOutputStream(file);
            byte buffer[] = new byte[4 * 1024];

            int writtenCount = 0;
            int count = 0;

            if (dl != null) {
                dl.onStart();
            }

            while ((count = input.read(buffer)) != -1) {
                output.write(buffer, 0, count);
                writtenCount = writtenCount + count;

                if (dl != null) {
                    // With float division, 4096 of 8192 bytes gives 0.5 * 100 = 50, while integer
                    // division would give 0 until the last byte; a totalCount of 0 makes the
                    // quotient Infinity, which the cast turns into Integer.MAX_VALUE.
                    int percent = (int) (((writtenCount * 1.0f) / (totalCount * 1.0f)) * 100);//必须强转Float,否则都是0
                    System.out.println("current:" + writtenCount + "/" + totalCount);
                    dl.onProgress(writtenCount, totalCount, percent);
                }
            }
            output.flush();
            output.close();
            // Clearing output stops the finally block from closing the stream a second time.
            output = null;//已经执行关闭步骤


            try {
                //将xxx.apk.temp 文件名称替换为 xxx.apk 已简单分辨错误包
                boolean reanameSuccess = renameTempTagFile(file);
                System.out.println("download rename result: " + reanameSuccess);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The returned File always points at the final name, even when the rename reported
            // false.
            file = getExistFile(fileName, path);
            if (dl != null) {
                dl.onSuccess(file);
            }
        } catch (Exception e) {
            // Any create, read or write error sets file to null, which HttpDownloader turns into
            // -1; the partly written .temp file stays on disk.
            System.out.println("写数据异常：" + e);
            file = null;
            if (dl != null) {
                dl.onFail(e);
            }
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception e) {
                    System.out.println(e);
                }
            }
        }
        return file;
    }

    /**
     * xxx.apk  -----  xxx.apk.temp
     *
     * @param fileName
     * @return
     */
    public String tagFileNameForTemp(String fileName) {

        return fileName + ".temp";
    }

    /**
     * xxx.apk.temp  -----  xxx.apk
     *
     * @param file
     * @return
     */
    public boolean renameTempTagFile(File file) {
        // Cuts the absolute path at its last dot, so a path ending in app.apk.temp becomes one
        // ending in app.apk. renameTo returns false when the move fails, and an exception, such as
        // no dot in the path, also leaves false.
        boolean result = false;
        try {
            //创建命名规则
            String unTemFilePath = file.getAbsolutePath();
            String target = unTemFilePath.substring(0, unTemFilePath.lastIndexOf("."));
            File toFile = new File(target);
            result = file.renameTo(toFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
