/*
 * Holds a compile-time debug flag that is set to false.
 */
package com.zalvenex.rebuild;

/**
 * 配置文件
 * 
 */

public class Config
{
    public static final boolean isDebug = false;
}
