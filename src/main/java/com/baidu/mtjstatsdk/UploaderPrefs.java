package com.baidu.mtjstatsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The device-data client's stored settings, read with their defaults: time stamps per `TimeKey`,
 * tags, flags and the intervals (ms) of the report and of each collector check.
 */
public class UploaderPrefs {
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

    private UploaderPrefs(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static UploaderPrefs getInstance(Context context) {
        return new UploaderPrefs(context);
    }

    /** The stored time of that key; 0 when none is. */
    public long getTime(TimeKey key) {
        return prefs.getLong(key.name(), 0L);
    }

    public void setTime(TimeKey key, long time) {
        prefs.edit().putLong(key.name(), time).commit();
    }

    public void addTag(String tag) {
        synchronized (UploaderPrefs.class) {
            Set<String> tags = new HashSet<String>(prefs.getStringSet(TAGS, new HashSet<String>()));
            tags.add(tag);
            prefs.edit().putStringSet(TAGS, tags).commit();
        }
    }

    public void removeTag(String tag) {
        synchronized (UploaderPrefs.class) {
            Set<String> tags = new HashSet<String>(prefs.getStringSet(TAGS, new HashSet<String>()));
            tags.remove(tag);
            prefs.edit().putStringSet(TAGS, tags).commit();
        }
    }

    /** Realtime mode: no collecting or sending. */
    public boolean isRealtime() {
        return prefs.getBoolean(REALTIME, false);
    }

    /** True leaves the memory entry out of each batch. */
    public boolean noMemoryInfo() {
        return prefs.getBoolean(NO_MEMORY_INFO, false);
    }

    /** Whether buffered entries may be sent. */
    public boolean isSendAllowed() {
        return prefs.getBoolean(SEND_ALLOWED, true);
    }

    /** Between reports. */
    public long getReportInterval() {
        return prefs.getLong(REPORT_INTERVAL, 24 * HOUR);
    }

    /** Between location checks. */
    public long getLocationInterval() {
        return prefs.getLong(LOCATION_INTERVAL, HOUR);
    }

    /** Between cell checks. */
    public long getCellInterval() {
        return prefs.getLong(CELL_INTERVAL, HOUR);
    }

    /** Between Wi-Fi scan checks. */
    public long getWifiScanInterval() {
        return prefs.getLong(WIFI_SCAN_INTERVAL, HOUR);
    }

    /** Between network-type checks. */
    public long getNetworkInterval() {
        return prefs.getLong(NETWORK_INTERVAL, 6 * HOUR);
    }

    /** Between Wi-Fi MAC and Bluetooth address checks. */
    public long getAddressInterval() {
        return prefs.getLong(ADDRESS_INTERVAL, 24 * HOUR);
    }
}
