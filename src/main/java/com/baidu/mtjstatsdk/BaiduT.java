package com.baidu.mtjstatsdk;

import android.content.Context;
import android.provider.Settings;

/**
 * Source of the raw device id that DeviceInfo cleans.
 */
public final class BaiduT {

    /**
     * The device's ANDROID_ID, or "" when it is not set or cannot be read.
     */
    public static String getRawDeviceId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            return id == null ? "" : id;
        } catch (Exception e) {
            Logger2.warn(e);
            return "";
        }
    }
}
