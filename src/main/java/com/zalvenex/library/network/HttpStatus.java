/*
 * Four load outcomes; only HTTP_NETWORK_NOT_READY gets its own failure text.
 */
package com.zalvenex.library.network;

/**
 * Outcome of a page or network load, as reported to InternetWebView.onLoadStop.
 */
public enum HttpStatus {
    HTTP_OK,
    HTTP_NETWORK_NOT_READY,
    HTTP_IO_EXCEPTION,
    HTTP_UNKNOWN_EXCEPTION
}
