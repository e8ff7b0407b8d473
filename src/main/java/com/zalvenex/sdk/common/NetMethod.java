/*
 * The two HTTP request methods a request can be sent with.
 */
package com.zalvenex.sdk.common;

public enum NetMethod {
    GET, POST
}
