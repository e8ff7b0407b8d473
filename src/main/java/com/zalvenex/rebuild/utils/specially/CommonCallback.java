/*
 * Single varargs callback that hands back whatever values the caller reports.
 */
package com.zalvenex.rebuild.utils.specially;

/**
 * 输入参数，接入commonCallback的类，可通过参数么得到，回调时传入的内容。
 *
 */

public interface CommonCallback {

    void callBack(Object... objs);
}
