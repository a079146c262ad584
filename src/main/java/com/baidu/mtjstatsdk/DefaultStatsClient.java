/*
 * Implements StatsClient by forwarding each call unchanged to StatsUploader.instance.
 * StatsProvider uses it when no loaded client is available, and its targets are the same calls
 * ReflectiveStatsClient falls back to.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import org.json.JSONObject;

class DefaultStatsClient implements StatsClient {
    /**
     * The reference is read once, when the object is constructed, so a later reassignment of
     * StatsUploader.instance does not reach this object.
     */
    private StatsUploader delegate = StatsUploader.instance;

    @Override
    public void logJson(Context context, JSONObject data) {
        delegate.report(context, data);
    }

    @Override
    public void logEvent(Context context, String event) {
        delegate.addTag(context, event);
    }

    @Override
    public void logPageEnd(Context context, String page) {
        delegate.removeTag(context, page);
    }

    @Override
    public void logDuration(Context context, long timestamp) {
        delegate.setTimestamp(context, timestamp);
    }

    @Override
    public boolean isEnabled(Context context) {
        return delegate.shouldReport(context);
    }

    @Override
    public boolean isSessionValid(Context context) {
        return delegate.needReport(context);
    }

}
