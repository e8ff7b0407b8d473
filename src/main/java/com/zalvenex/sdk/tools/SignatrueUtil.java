/*
 * addSignatrue copies params into a TreeMap to sort the keys, drops any earlier signatrue entry,
 * builds the joined text, and writes its MD5 back into the caller's map, which it also returns.
 */
package com.zalvenex.sdk.tools;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signs request parameters: "signatrue" is the MD5 hex digest of key=value pairs in key order,
 * joined with '&'.
 */
public class SignatrueUtil {

    private static final String SIGN_KEY = "signatrue";

    public static Map<String, String> addSignatrue(Map<String, String> params) {
        // The copy sorts keys in String order, so {b=2, a=1} is signed as "a=1&b=2". A null key
        // makes this copy throw NullPointerException.
        TreeMap<String, String> sorted = new TreeMap<>(params);
        // Dropping an existing signature means signing an already signed map gives the same value
        // as signing it the first time.
        sorted.remove(SIGN_KEY);
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            // A null value is written as an empty string, so {a=null} signs the text "a=".
            text.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        // The caller's map is changed in place, so an unmodifiable map makes this put throw.
        params.put(SIGN_KEY, md5(text.toString()));
        return params;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking makes each byte non-negative and %02x pads it to two digits, so the
                // result is always 32 lowercase hex characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Standard Java platforms are required to provide both MD5 and UTF-8, so this is
            // reached only on an unusual runtime.
            throw new IllegalStateException(e);
        }
    }
}
