package com.baidu.mtjstatsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The digests of client jars, stored per jar version.
 */
class StatsConfig {
    static final String PREFS_NAME = "StatsConfig";

    private final SharedPreferences prefs;

    private StatsConfig(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    static StatsConfig getInstance(Context context) {
        return new StatsConfig(context);
    }

    /** The digest stored for that version; "" when none is. */
    String getConfigValue(String version) {
        return prefs.getString(version, "");
    }

    void setConfigValue(String version, String digest) {
        prefs.edit().putString(version, digest).commit();
    }
}
