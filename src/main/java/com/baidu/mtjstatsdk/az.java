package com.baidu.mtjstatsdk;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.StringTable;

/**
 * Holds the shared instance `a`. It runs the timed checks and sends buffered entries in
 * size-limited batches.
 */
public class az {
    public static final az a = new az();

    /**
     * Stores `ts` under `u.i`, the key that `a(Context)` reads back to decide whether a report is
     * due.
     */
    public void a(Context ctx, long ts) {
        ay.a(ctx).a(u.i, ts);
    }

    public void a(Context ctx, String tag) {
        ay.a(ctx).a(tag);
    }

    public void b(Context ctx, String tag) {
        ay.a(ctx).b(tag);
    }

    /**
     * Settings are applied before anything else. In realtime mode every check and send is skipped,
     * and only the begin, flag and end lines are logged.
     */
    public void a(Context ctx, JSONObject settings) {
        Logger.logDebug(StringTable.reportLogBegin());
        a(settings);
        ay config = ay.a(ctx);
        boolean realtime = config.a();
        Logger.logDebug(StringTable.reportLogFlag() + realtime);
        if (!realtime) {
            // Each check below runs only when its buffer's `b(10000)` returns false. The fifth
            // check also needs `SdkFlags.reportEnabled`.
            if (!y.a.b(10000)) {
                c(ctx);
            }
            if (!y.b.b(10000)) {
                d(ctx);
            }
            if (!y.c.b(10000)) {
                e(ctx);
            }
            if (SdkFlags.reportEnabled && !y.e.b(10000)) {
                f(ctx);
            }
            // Sending needs both wifi and `config.l()`. The two other branches log a different
            // reason for not sending.
            boolean wifi = DeviceInfo.isWifiConnected(ctx);
            if (wifi && config.l()) {
                Logger.logDebug(StringTable.reportLogSend());
                g(ctx);
            } else if (!wifi) {
                Logger.logDebug(StringTable.reportLogSkipped());
            } else {
                Logger.logDebug(StringTable.reportLogDeferred());
            }
        }
        Logger.logDebug(StringTable.reportLogEnd());
    }

    /**
     * Overwrites the three static `SdkFlags` fields on every report, so the latest settings win.
     */
    private void a(JSONObject settings) {
        SettingsData data = new SettingsData(settings);
        SdkFlags.debugMode = data.enabled;
        SdkFlags.channelCode = data.name;
        SdkFlags.testMode = data.active;
    }

    private void c(Context ctx) {
        Logger.logDebug(StringTable.firstCheckBegin());
        ay config = ay.a(ctx);
        long last = config.a(u.a);
        long now = System.currentTimeMillis();
        long interval = config.e();
        Logger.logDebug(StringTable.firstCheckNowLabel() + now +
                StringTable.firstCheckLastLabel() + last + StringTable.firstCheckIntervalLabel() + interval);
        // Due when nothing has been recorded yet (0) or when the elapsed time is strictly greater
        // than the interval. With last=1000 and interval=500, now=1500 is not due and now=1501 is.
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.firstCheckDueLog());
            n.a(ctx);
        }
    }

    /**
     * Checks two stored timestamps independently against one shared `now`. Either, both or neither
     * call may run.
     */
    private void d(Context ctx) {
        Logger.logDebug(StringTable.secondCheckBegin());
        long now = System.currentTimeMillis();
        ay config = ay.a(ctx);
        long last = config.a(u.b);
        long interval = config.f();
        Logger.logDebug(StringTable.secondCheckNowLabel() + now + StringTable.secondCheckLastLabel() + last + StringTable.secondCheckIntervalLabel() + interval);
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.secondCheckDueLog());
            n.a(ctx, false);
        }
        last = config.a(u.c);
        interval = config.g();
        Logger.logDebug(StringTable.thirdCheckNowLabel() + now + StringTable.thirdCheckLastLabel() + last + StringTable.thirdCheckIntervalLabel() + interval);
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.thirdCheckDueLog());
            n.a(ctx, true);
        }
    }

    /**
     * Same rule as `c`, using key `u.e` and interval `i()`.
     */
    private void e(Context ctx) {
        Logger.logDebug(StringTable.fourthCheckBegin());
        long now = System.currentTimeMillis();
        ay config = ay.a(ctx);
        long last = config.a(u.e);
        long interval = config.i();
        Logger.logDebug(StringTable.fourthCheckNowLabel() + now + StringTable.fourthCheckLastLabel() + last + StringTable.fourthCheckIntervalLabel() + interval);
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.fourthCheckDueLog());
            n.b(ctx, false);
        }
    }

    /**
     * Same rule as `c`, using key `u.g` and interval `h()`.
     */
    private void f(Context ctx) {
        Logger.logDebug(StringTable.fifthCheckBegin());
        long now = System.currentTimeMillis();
        ay config = ay.a(ctx);
        long last = config.a(u.g);
        long interval = config.h();
        Logger.logDebug(StringTable.fifthCheckNowLabel() + now + StringTable.fifthCheckLastLabel() + last + StringTable.fifthCheckIntervalLabel() + interval);
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.fifthCheckDueLog());
            n.b(ctx);
        }
    }

    private void g(Context ctx) {
        // The send time is recorded before any batch is built.
        ay.a(ctx).a(u.h, System.currentTimeMillis());
        JSONObject appInfo = v.a(ctx);
        Logger.logDebug(StringTable.sendInfoLabel() + appInfo);
        // send batches until every buffer is drained
        while (a()) {
            b(ctx, appInfo);
        }
    }

    /**
     * True while any of the five buffers still reports `b()` as false.
     */
    private boolean a() {
        if (!y.a.b()) return true;
        if (!y.b.b()) return true;
        if (!y.c.b()) return true;
        if (!y.d.b()) return true;
        return !y.e.b();
    }

    /**
     * Builds one upload. The first four sections have fixed limits. `y.a` gets whatever is left of
     * 184320 after everything counted in `size`, the length of each section's JSON text.
     */
    private void b(Context ctx, JSONObject appInfo) {
        JSONObject payload = new JSONObject();
        int size = 0;
        try {
            payload.put(StringTable.infoKey(), appInfo);
            size += appInfo.toString().length();
        } catch (JSONException e) {
            Logger.logDebug(e);
        }

        Logger.logDebug(StringTable.extraLog());
        // The extra memory entry is included only when `config.b()` is false.
        if (!ay.a(ctx).b()) {
            String mem = DeviceInfo.getEncodedMemoryInfo(ctx);
            JSONArray arr = new JSONArray();
            Logger.logDebug(mem);
            arr.put(mem);
            if (arr.length() > 0) {
                try {
                    payload.put(StringTable.extraKey(), arr);
                    size += arr.toString().length();
                } catch (JSONException e) {
                    Logger.logDebug(e);
                }
            }
        }

        Logger.logDebug(StringTable.firstBatchLog());
        List<String> entries = y.e.a(20480);
        JSONArray arr = new JSONArray();
        for (String entry : entries) {
            Logger.logDebug(entry);
            arr.put(entry);
        }
        if (arr.length() > 0) {
            try {
                payload.put(StringTable.firstBatchKey(), arr);
                size += arr.toString().length();
            } catch (JSONException e) {
                Logger.logDebug(e);
            }
        }

        Logger.logDebug(StringTable.secondBatchLog());
        entries = y.d.a(10240);
        arr = new JSONArray();
        for (String entry : entries) {
            Logger.logDebug(entry);
            arr.put(entry);
        }
        if (arr.length() > 0) {
            try {
                payload.put(StringTable.secondBatchKey(), arr);
                size += arr.toString().length();
            } catch (JSONException e) {
                Logger.logDebug(e);
            }
        }

        Logger.logDebug(StringTable.thirdBatchLog());
        entries = y.c.a(15360);
        arr = new JSONArray();
        for (String entry : entries) {
            Logger.logDebug(entry);
            arr.put(entry);
        }
        if (arr.length() > 0) {
            try {
                payload.put(StringTable.thirdBatchKey(), arr);
                size += arr.toString().length();
            } catch (JSONException e) {
                Logger.logDebug(e);
            }
        }

        Logger.logDebug(StringTable.fourthBatchLog());
        entries = y.b.a(46080);
        arr = new JSONArray();
        for (String entry : entries) {
            Logger.logDebug(entry);
            arr.put(entry);
        }
        if (arr.length() > 0) {
            try {
                payload.put(StringTable.fourthBatchKey(), arr);
                size += arr.toString().length();
            } catch (JSONException e) {
                Logger.logDebug(e);
            }
        }

        Logger.logDebug(StringTable.fifthBatchLog());
        // Must stay last because its limit depends on `size`. For example, info 2000 plus sections
        // totalling 60000 leaves 122320.
        entries = y.a.a(184320 - size);
        arr = new JSONArray();
        for (String entry : entries) {
            Logger.logDebug(entry);
            arr.put(entry);
        }
        if (arr.length() > 0) {
            try {
                payload.put(StringTable.fifthBatchKey(), arr);
                size += arr.toString().length();
            } catch (JSONException e) {
                Logger.logDebug(e);
            }
        }

        Logger.logDebug(StringTable.totalSizeLabel() + size);
        // Wraps the single payload in a one-element array under the upload key. A send failure is
        // logged, not rethrown.
        JSONArray payloads = new JSONArray();
        payloads.put(payload);
        JSONObject upload = new JSONObject();
        try {
            upload.put(StringTable.uploadKey(), payloads);
            LogSender.instance().sendLogDataByHttp(ctx, upload.toString());
        } catch (Exception e) {
            Logger.logDebug(e);
        }
    }

    /**
     * Outside realtime mode this always reports due. Otherwise the timing rule in `a(Context)`
     * decides.
     */
    public boolean b(Context ctx) {
        ay config = ay.a(ctx);
        if (!config.a()) {
            return true;
        }
        return a(ctx);
    }

    public boolean a(Context ctx) {
        ay config = ay.a(ctx);
        long last = config.a(u.i);
        long interval = config.c();
        long now = System.currentTimeMillis();
        // The comparison is strict, and a zero `last` is not treated specially here.
        if (now - last > interval) {
            Logger.logDebug(StringTable.dueLastLabel() + last + StringTable.dueNowLabel() + now + StringTable.dueIntervalLabel() + interval);
            return true;
        } else {
            Logger.logDebug(StringTable.notDueLastLabel() + last + StringTable.notDueNowLabel() + now + StringTable.notDueIntervalLabel() + interval);
            return false;
        }
    }
}
