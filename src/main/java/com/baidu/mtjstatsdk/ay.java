package com.baidu.mtjstatsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The device-data client's stored settings, read with their defaults: time stamps per `u` key,
 * tags, flags and the intervals (ms) of the report and of each collector check.
 */
public class ay {
    static final String PREFS_NAME = "ay";
    static final String TAGS = "tags";
    static final String REALTIME = "realtime";
    static final String NO_MEMORY_INFO = "noMemoryInfo";
    static final String SEND_ALLOWED = "sendAllowed";
    static final String REPORT_INTERVAL = "reportInterval";
    static final String LOCATION_INTERVAL = "locationInterval";
    static final String CELL_INTERVAL = "cellInterval";
    static final String WIFI_SCAN_INTERVAL = "wifiScanInterval";
    static final String NETWORK_INTERVAL = "networkInterval";
    static final String ADDRESS_INTERVAL = "addressInterval";

    private static final long HOUR = 60 * 60 * 1000L;

    private final SharedPreferences prefs;

    private ay(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static ay a(Context context) {
        return new ay(context);
    }

    /** The stored time of that key; 0 when none is. */
    public long a(u key) {
        return prefs.getLong(key.name(), 0L);
    }

    public void a(u key, long time) {
        prefs.edit().putLong(key.name(), time).commit();
    }

    public void a(String tag) {
        synchronized (ay.class) {
            Set<String> tags = new HashSet<String>(prefs.getStringSet(TAGS, new HashSet<String>()));
            tags.add(tag);
            prefs.edit().putStringSet(TAGS, tags).commit();
        }
    }

    public void b(String tag) {
        synchronized (ay.class) {
            Set<String> tags = new HashSet<String>(prefs.getStringSet(TAGS, new HashSet<String>()));
            tags.remove(tag);
            prefs.edit().putStringSet(TAGS, tags).commit();
        }
    }

    /** Realtime mode: no collecting or sending. */
    public boolean a() {
        return prefs.getBoolean(REALTIME, false);
    }

    /** True leaves the memory entry out of each batch. */
    public boolean b() {
        return prefs.getBoolean(NO_MEMORY_INFO, false);
    }

    /** Whether buffered entries may be sent. */
    public boolean l() {
        return prefs.getBoolean(SEND_ALLOWED, true);
    }

    /** Between reports. */
    public long c() {
        return prefs.getLong(REPORT_INTERVAL, 24 * HOUR);
    }

    /** Between location checks. */
    public long e() {
        return prefs.getLong(LOCATION_INTERVAL, HOUR);
    }

    /** Between cell checks. */
    public long f() {
        return prefs.getLong(CELL_INTERVAL, HOUR);
    }

    /** Between Wi-Fi scan checks. */
    public long g() {
        return prefs.getLong(WIFI_SCAN_INTERVAL, HOUR);
    }

    /** Between network-type checks. */
    public long h() {
        return prefs.getLong(NETWORK_INTERVAL, 6 * HOUR);
    }

    /** Between Wi-Fi MAC and Bluetooth address checks. */
    public long i() {
        return prefs.getLong(ADDRESS_INTERVAL, 24 * HOUR);
    }
}
