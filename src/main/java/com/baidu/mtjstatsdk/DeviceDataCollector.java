package com.baidu.mtjstatsdk;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The collectors that StatsUploader's checks run: each puts DeviceInfo data into its buffer and
 * stamps its key with the time.
 */
public class DeviceDataCollector {
    static final String WIFI_MAC = "wifiMac";
    static final String BLUETOOTH = "bluetooth";

    /** Location into EntryBuffer.LOCATION. */
    public static void collectLocation(Context context) {
        put(EntryBuffer.LOCATION, DeviceInfo.getLocationInfo(context));
        UploaderPrefs.getInstance(context).setTime(TimeKey.a, System.currentTimeMillis());
    }

    /**
     * Cell info into EntryBuffer.CELL, or with `wifiScan` the encoded Wi-Fi scan into
     * EntryBuffer.WIFI_SCAN.
     */
    public static void collectCellOrWifiScan(Context context, boolean wifiScan) {
        if (wifiScan) {
            put(EntryBuffer.WIFI_SCAN, DeviceInfo.getEncodedWifiScanInfo(context));
            UploaderPrefs.getInstance(context).setTime(TimeKey.c, System.currentTimeMillis());
        } else {
            put(EntryBuffer.CELL, DeviceInfo.getCellInfo(context));
            UploaderPrefs.getInstance(context).setTime(TimeKey.b, System.currentTimeMillis());
        }
    }

    /**
     * Wi-Fi MAC and Bluetooth address into EntryBuffer.ADDRESS, encrypted with KeyedCipher's first
     * key if asked.
     */
    public static void collectAddresses(Context context, boolean encrypted) {
        JSONObject entry = new JSONObject();
        try {
            entry.put(WIFI_MAC, encrypted ? DeviceInfo.getEncryptedWifiMac(1, context)
                    : DeviceInfo.getWifiMacAddress(context));
            entry.put(BLUETOOTH, encrypted ? DeviceInfo.getEncryptedBluetoothAddress(1, context)
                    : DeviceInfo.getBluetoothAddress(context));
            EntryBuffer.ADDRESS.add(entry.toString());
        } catch (JSONException e) {
            Logger.logDebug(e);
        }
        UploaderPrefs.getInstance(context).setTime(TimeKey.e, System.currentTimeMillis());
    }

    /** Network type into EntryBuffer.NETWORK. */
    public static void collectNetworkType(Context context) {
        put(EntryBuffer.NETWORK, DeviceInfo.getNetworkType(context));
        UploaderPrefs.getInstance(context).setTime(TimeKey.g, System.currentTimeMillis());
    }

    private static void put(EntryBuffer buffer, String entry) {
        if (!TextUtils.isEmpty(entry)) {
            buffer.add(entry);
        }
    }
}
