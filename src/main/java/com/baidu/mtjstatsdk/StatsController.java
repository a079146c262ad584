package com.baidu.mtjstatsdk;

import android.content.Context;

/**
 * Starts the device-data client: after the cached data is loaded and after a broadcast.
 */
class StatsController {
    static final StatsController instance = new StatsController();

    private StatsController() {
    }

    /** One controller serves every type. */
    static StatsController forType(int type) {
        return instance;
    }

    void start(Context context) {
        startUpload(context);
    }

    /** Gets the client; on Wi-Fi, when it says a report is due, its upload thread starts. */
    void startUpload(Context context) {
        StatsProvider.getInstance(context.getApplicationContext());
    }
}
