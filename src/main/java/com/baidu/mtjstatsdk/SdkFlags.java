/*
 * Global mutable switches; the defaults leave the SDK enabled with reporting on, debug and test
 * modes off, and channel "M".
 */
package com.baidu.mtjstatsdk;

/**
 * 标签
 */
public class SdkFlags
{

    /**
     * 是否可用
     */
    public static boolean enabled = true;
    
    /**
     * 是否是调试模式
     */
    public static boolean debugMode = false;

    /**
     * 通道代码
     */
    public static String channelCode = "M";
    
    /**
     * 测试模式
     */
    public static boolean testMode = false;
    
    public static boolean reportEnabled = true;
}
