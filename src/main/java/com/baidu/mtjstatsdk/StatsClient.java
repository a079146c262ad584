package com.baidu.mtjstatsdk;

import android.content.Context;

import org.json.JSONObject;

/**
 * The device-data client: the default one (StatsUploader) or one loaded from a verified client jar.
 */
public interface StatsClient {
    /** Runs a report with the settings fetched from the collector. */
    void logJson(Context context, JSONObject data);

    void logEvent(Context context, String event);

    void logPageEnd(Context context, String page);

    /** Stores the time of the last report. */
    void logDuration(Context context, long timestamp);

    /** Whether a report may start now. */
    boolean isEnabled(Context context);

    /** Whether the report interval has passed since the stored time. */
    boolean isSessionValid(Context context);
}
