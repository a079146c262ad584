/*
 * Writes debug, warning and error messages and stack traces to the Android log under a tag from
 * the string table, dropping anything below the shared level threshold.
 */
package com.baidu.mtjstatsdk;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

import app.strings2.StringDecoder.StringTable;

public final class Logger2 {
    /**
     * Defaults to ASSERT, which is above every priority these methods use, so nothing prints until
     * a caller lowers it; the change applies to all callers at once.
     */
    public static int level = Log.ASSERT;

    public static void info(String message) {
        println(Log.DEBUG, message);
    }

    public static void info(Throwable tr) {
        println(Log.DEBUG, stackTraceToString(tr));
    }

    public static void info(String message, Throwable tr) {
        println(Log.DEBUG, message + '\n' + stackTraceToString(tr));
    }

    public static void warn(String message) {
        println(Log.WARN, message);
    }

    public static void warn(Throwable tr) {
        println(Log.WARN, stackTraceToString(tr));
    }

    public static void error(String message) {
        println(Log.ERROR, message);
    }

    public static void error(Throwable tr) {
        println(Log.ERROR, stackTraceToString(tr));
    }

    private static String stackTraceToString(Throwable tr) {
        // A null throwable gives empty text, so info(String, Throwable) then logs just the message
        // and a trailing newline.
        if (tr == null) {
            return "";
        }

        // Failures caused by an unknown host are logged without a stack trace.
        for (Throwable t = tr; t != null; t = t.getCause()) {
            if (t instanceof UnknownHostException) {
                return "";
            }
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }

    private static void println(int priority, String msg) {
        if (isLoggable(priority)) {
            Log.println(priority, getTag(), msg);
        }
    }

    /**
     * With level set to WARN, warn and error print while info is dropped, because DEBUG sorts
     * below WARN.
     */
    private static boolean isLoggable(int priority) {
        return priority >= level;
    }

    private static String getTag() {
        return StringTable.logTag();
    }
}
