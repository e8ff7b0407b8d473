/*
 * uploadForm builds one multipart/form-data POST by hand over HttpURLConnection: a random
 * boundary, one part per text field, one file part copied from disk, then the closing boundary. It
 * then reads the whole response body into a string. The connection is disconnected on every path,
 * and I/O failures, including an HTTP error status when reading the response, reach the caller as
 * IOException.
 */
package com.zalvenex.sdk.tools.utils;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Posts form fields and one file as multipart/form-data.
 */
public class UploadFile {

    private static final String LINE_END = "\r\n";

    /**
     * @return the response body text
     */
    public static String uploadForm(Map<String, String> params, String fileFormName, File uploadFile,
                                    String newFileName, String url) throws IOException {
        // A UUID boundary is very unlikely to appear inside a field value or the file bytes, where
        // it would cut a part short.
        String boundary = "----" + UUID.randomUUID().toString();
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Charset", "UTF-8");
            conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);

            // Opening the output stream connects, so every setRequestProperty call must come
            // before this line.
            DataOutputStream out = new DataOutputStream(conn.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // A null value is sent as an empty field, and a null params map sends only the
                    // file part.
                    String value = entry.getValue() == null ? "" : entry.getValue();
                    out.write(("--" + boundary + LINE_END
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END
                            + LINE_END + value + LINE_END).getBytes("UTF-8"));
                }
            }
            // The file part always has the octet-stream type and carries newFileName, not the
            // local file's name.
            out.write(("--" + boundary + LINE_END
                    + "Content-Disposition: form-data; name=\"" + fileFormName + "\"; filename=\"" + newFileName + "\"" + LINE_END
                    + "Content-Type: application/octet-stream" + LINE_END
                    + LINE_END).getBytes("UTF-8"));
            InputStream in = new FileInputStream(uploadFile);
            try {
                byte[] buffer = new byte[8192];
                int len;
                // The file is copied in 8 KB reads until read returns -1.
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            // The closing boundary ends with an extra "--" after a line break that follows the
            // file bytes; without it the server can't find where the file part ends.
            out.write((LINE_END + "--" + boundary + "--" + LINE_END).getBytes("UTF-8"));
            out.flush();
            out.close();

            // An HTTP error status makes getInputStream throw IOException, so an error body is
            // never returned.
            InputStream response = conn.getInputStream();
            try {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = response.read(buffer)) != -1) {
                    body.write(buffer, 0, len);
                }
                // Always decoded as UTF-8, whatever charset the response declares.
                return body.toString("UTF-8");
            } finally {
                response.close();
            }
        } finally {
            // Runs on every path, including after a failed write or read.
            conn.disconnect();
        }
    }
}
