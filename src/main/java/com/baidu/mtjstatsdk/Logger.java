/*
 * Filters messages by priority and writes them to Android's log under a tag from StringTable. Each
 * public method calls printLog with a fixed priority; Throwable variants first become stack-trace
 * text.
 */
package com.baidu.mtjstatsdk;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

import app.strings2.table.StringTable;

/**
 * Android平台日志工具
 */
public final class Logger
{
    
    /**
     * Minimum priority printed. The default ASSERT is above DEBUG, WARN and ERROR, so nothing
     * prints until this shared static is lowered.
     */
    public static int logLevel = Log.ASSERT;
    
    public static void logDebug(String message)
    {
        printLog(Log.DEBUG, message);
    }

    public static void logDebug(Throwable throwable)
    {
        printLog(Log.DEBUG, stackTraceToString(throwable));
    }

    public static void logWarn(String message)
    {
        printLog(Log.WARN, message);
    }

    public static void logWarn(Throwable throwable)
    {
        printLog(Log.WARN, stackTraceToString(throwable));
    }

    public static void logError(String message)
    {
        printLog(Log.ERROR, message);
    }

    public static void logError(Throwable throwable)
    {
        printLog(Log.ERROR, stackTraceToString(throwable));
    }

    private static String stackTraceToString(Throwable throwable)
    {
        if (throwable == null)
        {
            return "";
        }

        // Walks the whole cause chain; if any link is an UnknownHostException the trace becomes
        // "", though an empty line is still printed when the level allows it.
        Throwable cause = throwable;
        while (cause != null)
        {
            // 捕获网络异常
            if (cause instanceof UnknownHostException)
            {
                return "";
            }
            cause = cause.getCause();
        }

        final StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    private static void printLog(int priority, String message)
    {
        if (isLoggable(priority))
        {
            Log.println(priority, getTag(), message);
        }
    }

    private static boolean isLoggable(int priority)
    {
        // Android priorities rise from DEBUG to ERROR, so a higher logLevel hides more.
        return (priority >= logLevel);
    }

    private static String getTag()
    {
        return StringTable.ZVjzmˎˆـיʾʼʼʻʿᵎⁱʻˑʽgzTLv();
    }
}
