/*
 * Puts the app's package name, version name, device id and the channel code into one JSON object
 * under the four keys below.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The info sent with every batch of device data.
 */
public class UploadInfo {
    static final String PACKAGE = "package";
    static final String VERSION = "version";
    static final String DEVICE_ID = "deviceId";
    static final String CHANNEL = "channel";

    public static JSONObject build(Context context) {
        JSONObject info = new JSONObject();
        try {
            info.put(PACKAGE, DeviceInfo.getPackageName(context));
            info.put(VERSION, DeviceInfo.getAppVersionName(context));
            info.put(DEVICE_ID, DeviceInfo.getEncryptedDeviceId(1, context));
            info.put(CHANNEL, SdkFlags.channelCode);
        } catch (JSONException e) {
            Logger.logDebug(e);
        }
        return info;
    }
}
