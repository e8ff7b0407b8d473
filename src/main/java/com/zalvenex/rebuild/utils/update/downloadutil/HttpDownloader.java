/*
 * Opens HTTP connections with HttpURLConnection and either collects a page as text or saves the
 * body as a file through FileUtils. getInputStreamFromUrl opens the stream and, when given a map,
 * records the expected length under totalAvailable. The file download reads that length back to
 * drive progress percentages. It returns 1 when the target already exists, 0 after a successful
 * write and -1 on failure, and sends the same outcomes to the listener.
 */
package com.zalvenex.rebuild.utils.update.downloadutil;

import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class HttpDownloader {
    String line = null;
    /**
     * strBuffer lives on the instance, so page text from earlier calls on the same HttpDownloader
     * stays at the front of each later result.
     */
    StringBuffer strBuffer = new StringBuffer();
    BufferedReader bufferReader = null;

    /**
     * 下载单独的一个网页
     *
     * @param urlStr
     * @return
     */
    public String downloadFiles(String urlStr) {
        // Reads the response line by line, adding a newline after each; on error a marker string
        // is appended and the text collected so far is returned.
        InputStream inputStream = null;
        try {
            inputStream = getInputStreamFromUrl(urlStr, null);
            bufferReader = new BufferedReader(new InputStreamReader(inputStream));
            while ((line = bufferReader.readLine()) != null) {
                strBuffer.append(line + "\n");
            }
        } catch (Exception e) {
            strBuffer.append("something is wrong!!");
            System.out.println("读取数据异常:" + e);
        } finally {
            try {
                bufferReader.close();
            } catch (Exception e) {
                strBuffer.append("something is wrong!!");
                e.printStackTrace();
            }
        }

        return strBuffer.toString();
    }

    public int downloadFiles(String urlStr, String path, String fileName) {
        return downloadFiles(urlStr, path, fileName, null);
    }

    /**
     * @param urlStr   下载网络地址
     * @param path     存储文件夹路径名称
     * @param fileName 存储文件名称例如：baidu.html
     * @return
     */
    public int downloadFiles(String urlStr, String path, String fileName, DownloadListener dl) {
        // 1 is also the value returned for an existing file, and every other branch overwrites it.
        int result = 1;
        try {
            FileUtils fileUtils = new FileUtils();
            // Checks the final name, not the .temp one, so only a finished and renamed download is
            // reused.
            File file = fileUtils.getExistFile(fileName, path);

            if (file != null && file.exists()) {
                if (dl != null) {
                    dl.onFileExist(file);
                }
                result = 1;
            } else {
                Map<String, String> props = new HashMap<>();
                InputStream inputStream = getInputStreamFromUrl(urlStr, props);
                // The length travels through the map as a string and is parsed back;
                // readTotalLength yields 0 when no size can be read.
                int totalCount = Integer.valueOf(props.get("totalAvailable"));
                //下载成功后转移目录并命名
                file = fileUtils.write2SDFromInput(fileName, path, inputStream, totalCount, dl);

                // FileUtils reports write errors to the listener itself and returns null instead
                // of throwing, so only the return code is set here.
                if (file == null) {
                    result = -1;
                } else {
                    result = 0;
                }
            }
        } catch (Exception e) {
            System.out.println("读写数据异常:" + e);
            // Connection and header failures land here and are passed to onFail; write failures
            // were already reported inside FileUtils.
            result = -1;
            if (dl != null) {
                dl.onFail(e);
            }
        }

        return result;
    }

    /**
     * Uses Content-Length when the server sends it, otherwise available(), which only counts bytes
     * readable without blocking and can be far below the full size; parse errors are printed and
     * give 0.
     */
    private int readTotalLength(HttpURLConnection conn, InputStream inputStream) {
        int totalAvailable = 0;
        try {
            if (conn.getHeaderField("Content-Length") != null) {
                String clStr = conn.getHeaderField("Content-Length");
                if(clStr == null){
                    clStr = conn.getHeaderField("content-length");
                }
                totalAvailable = Integer.parseInt(clStr);
            } else {
                totalAvailable = inputStream.available();
            }

            Logger.e("totalAvailable : " + totalAvailable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return totalAvailable;
    }


    /**
     * getInputStream sends the request and throws IOException on a failed connection or an HTTP
     * error status; the caller owns the returned stream, and the connection is not disconnected
     * here.
     */
    public InputStream getInputStreamFromUrl(String urlStr, Map<String, String> props) throws IOException {
        //create the new connection
        URL url = new URL(urlStr);
        HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();

        //get the contents
        InputStream inputStream = urlConn.getInputStream();

        int totalAvailable = readTotalLength(urlConn, inputStream);
        // The page download passes null and skips this, and the file download always passes a map,
        // so its later lookup finds the entry.
        if (props != null) {
            props.put("totalAvailable", totalAvailable + "");
        }

        return inputStream;
    }
}
