package com.baidu.mtjstatsdk;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The collectors that az's checks run: each puts DeviceInfo data into its buffer and stamps its
 * key with the time.
 */
public class n {
    static final String WIFI_MAC = "wifiMac";
    static final String BLUETOOTH = "bluetooth";

    /** Location into y.a. */
    public static void a(Context context) {
        put(y.a, DeviceInfo.getLocationInfo(context));
        ay.a(context).a(u.a, System.currentTimeMillis());
    }

    /** Cell info into y.b, or with `wifiScan` the encoded Wi-Fi scan into y.d. */
    public static void a(Context context, boolean wifiScan) {
        if (wifiScan) {
            put(y.d, DeviceInfo.getEncodedWifiScanInfo(context));
            ay.a(context).a(u.c, System.currentTimeMillis());
        } else {
            put(y.b, DeviceInfo.getCellInfo(context));
            ay.a(context).a(u.b, System.currentTimeMillis());
        }
    }

    /** Wi-Fi MAC and Bluetooth address into y.c, encrypted with KeyedCipher's first key if asked. */
    public static void b(Context context, boolean encrypted) {
        JSONObject entry = new JSONObject();
        try {
            entry.put(WIFI_MAC, encrypted ? DeviceInfo.getEncryptedWifiMac(1, context)
                    : DeviceInfo.getWifiMacAddress(context));
            entry.put(BLUETOOTH, encrypted ? DeviceInfo.getEncryptedBluetoothAddress(1, context)
                    : DeviceInfo.getBluetoothAddress(context));
            y.c.a(entry.toString());
        } catch (JSONException e) {
            Logger.logDebug(e);
        }
        ay.a(context).a(u.e, System.currentTimeMillis());
    }

    /** Network type into y.e. */
    public static void b(Context context) {
        put(y.e, DeviceInfo.getNetworkType(context));
        ay.a(context).a(u.g, System.currentTimeMillis());
    }

    private static void put(y buffer, String entry) {
        if (!TextUtils.isEmpty(entry)) {
            buffer.a(entry);
        }
    }
}
