package com.baidu.mtjstatsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The digests of client jars, stored per jar version.
 */
class StatsConfig {
    static final String PREFS_NAME = "StatsConfig";

    private static StatsConfig instance;
    private final SharedPreferences prefs;

    private StatsConfig(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static synchronized StatsConfig getInstance(Context context) {
        if (instance == null) {
            instance = new StatsConfig(context.getApplicationContext());
        }
        return instance;
    }

    /** The digest stored for that version; "" when none is. */
    String getConfigValue(String version) {
        return prefs.getString(version, "");
    }

    void setConfigValue(String version, String digest) {
        prefs.edit().putString(version, digest).commit();
    }
}
