package com.baidu.mtjstatsdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored send settings, read with their defaults.
 */
class BasicStoreTools {
    static final String PREFS_NAME = "BasicStoreTools";
    static final String SEND_STRATEGY = "sendStrategy";
    static final String SEND_STRATEGY_TIME = "sendStrategyTime";
    static final String ONLY_WIFI = "onlyWifi";

    private static final BasicStoreTools instance = new BasicStoreTools();

    private BasicStoreTools() {
    }

    static BasicStoreTools getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Ordinal of SendStrategy; APP_START when nothing is stored.
     */
    int loadSendStrategy(Context context) {
        return prefs(context).getInt(SEND_STRATEGY, SendStrategy.APP_START.ordinal());
    }

    /**
     * Hours between sends for SendStrategy.INTERVAL; 1 when nothing is stored.
     */
    int loadSendStrategyTime(Context context) {
        return prefs(context).getInt(SEND_STRATEGY_TIME, 1);
    }

    /**
     * Whether logs go out only over Wi-Fi; false when nothing is stored.
     */
    boolean loadOnlyWifiChannel(Context context) {
        return prefs(context).getBoolean(ONLY_WIFI, false);
    }
}
