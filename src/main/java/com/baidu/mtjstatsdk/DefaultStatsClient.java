package com.baidu.mtjstatsdk;

import android.content.Context;

import org.json.JSONObject;

class DefaultStatsClient implements StatsClient {
    private az delegate = az.a;

    @Override
    public void logJson(Context context, JSONObject data) {
        delegate.a(context, data);
    }

    @Override
    public void logEvent(Context context, String event) {
        delegate.a(context, event);
    }

    @Override
    public void logPageEnd(Context context, String page) {
        delegate.b(context, page);
    }

    @Override
    public void logDuration(Context context, long timestamp) {
        delegate.a(context, timestamp);
    }

    @Override
    public boolean isEnabled(Context context) {
        return delegate.b(context);
    }

    @Override
    public boolean isSessionValid(Context context) {
        return delegate.a(context);
    }

}
