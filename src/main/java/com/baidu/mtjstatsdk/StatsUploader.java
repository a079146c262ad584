package com.baidu.mtjstatsdk;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.StringTable;

/**
 * Holds the shared `instance`. It runs the timed checks and sends buffered entries in
 * size-limited batches.
 */
public class StatsUploader {
    public static final StatsUploader instance = new StatsUploader();

    /**
     * Stores `ts` under `TimeKey.i`, the key that `needReport` reads back to decide whether a
     * report is due.
     */
    public void setTimestamp(Context ctx, long ts) {
        UploaderPrefs.getInstance(ctx).setTime(TimeKey.i, ts);
    }

    public void addTag(Context ctx, String tag) {
        UploaderPrefs.getInstance(ctx).addTag(tag);
    }

    public void removeTag(Context ctx, String tag) {
        UploaderPrefs.getInstance(ctx).removeTag(tag);
    }

    /**
     * Settings are applied before anything else. In realtime mode every check and send is skipped,
     * and only the begin, flag and end lines are logged.
     */
    public void report(Context ctx, JSONObject settings) {
        Logger.logDebug(StringTable.reportLogBegin());
        applySettings(settings);
        UploaderPrefs config = UploaderPrefs.getInstance(ctx);
        boolean realtime = config.isRealtime();
        Logger.logDebug(StringTable.reportLogFlag() + realtime);
        if (!realtime) {
            // Each check below runs only when its buffer's `isFull(10000)` returns false. The fifth
            // check also needs `SdkFlags.reportEnabled`.
            if (!EntryBuffer.LOCATION.isFull(10000)) {
                checkLocation(ctx);
            }
            if (!EntryBuffer.CELL.isFull(10000)) {
                checkCellAndWifiScan(ctx);
            }
            if (!EntryBuffer.ADDRESS.isFull(10000)) {
                checkAddresses(ctx);
            }
            if (SdkFlags.reportEnabled && !EntryBuffer.NETWORK.isFull(10000)) {
                checkNetworkType(ctx);
            }
            // Sending needs both wifi and `config.isSendAllowed()`. The two other branches log a
            // different reason for not sending.
            boolean wifi = DeviceInfo.isWifiConnected(ctx);
            if (wifi && config.isSendAllowed()) {
                Logger.logDebug(StringTable.reportLogSend());
                sendAll(ctx);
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
    private void applySettings(JSONObject settings) {
        SettingsData data = new SettingsData(settings);
        SdkFlags.debugMode = data.enabled;
        SdkFlags.channelCode = data.name;
        SdkFlags.testMode = data.active;
    }

    private void checkLocation(Context ctx) {
        Logger.logDebug(StringTable.firstCheckBegin());
        UploaderPrefs config = UploaderPrefs.getInstance(ctx);
        long last = config.getTime(TimeKey.a);
        long now = System.currentTimeMillis();
        long interval = config.getLocationInterval();
        Logger.logDebug(StringTable.firstCheckNowLabel() + now +
                StringTable.firstCheckLastLabel() + last + StringTable.firstCheckIntervalLabel() + interval);
        // Due when nothing has been recorded yet (0) or when the elapsed time is strictly greater
        // than the interval. With last=1000 and interval=500, now=1500 is not due and now=1501 is.
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.firstCheckDueLog());
            DeviceDataCollector.collectLocation(ctx);
        }
    }

    /**
     * Checks two stored timestamps independently against one shared `now`. Either, both or neither
     * call may run.
     */
    private void checkCellAndWifiScan(Context ctx) {
        Logger.logDebug(StringTable.secondCheckBegin());
        long now = System.currentTimeMillis();
        UploaderPrefs config = UploaderPrefs.getInstance(ctx);
        long last = config.getTime(TimeKey.b);
        long interval = config.getCellInterval();
        Logger.logDebug(StringTable.secondCheckNowLabel() + now + StringTable.secondCheckLastLabel() + last + StringTable.secondCheckIntervalLabel() + interval);
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.secondCheckDueLog());
            DeviceDataCollector.collectCellOrWifiScan(ctx, false);
        }
        last = config.getTime(TimeKey.c);
        interval = config.getWifiScanInterval();
        Logger.logDebug(StringTable.thirdCheckNowLabel() + now + StringTable.thirdCheckLastLabel() + last + StringTable.thirdCheckIntervalLabel() + interval);
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.thirdCheckDueLog());
            DeviceDataCollector.collectCellOrWifiScan(ctx, true);
        }
    }

    /**
     * Same rule as `checkLocation`, using key `TimeKey.e` and interval `getAddressInterval()`.
     */
    private void checkAddresses(Context ctx) {
        Logger.logDebug(StringTable.fourthCheckBegin());
        long now = System.currentTimeMillis();
        UploaderPrefs config = UploaderPrefs.getInstance(ctx);
        long last = config.getTime(TimeKey.e);
        long interval = config.getAddressInterval();
        Logger.logDebug(StringTable.fourthCheckNowLabel() + now + StringTable.fourthCheckLastLabel() + last + StringTable.fourthCheckIntervalLabel() + interval);
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.fourthCheckDueLog());
            DeviceDataCollector.collectAddresses(ctx, false);
        }
    }

    /**
     * Same rule as `checkLocation`, using key `TimeKey.g` and interval `getNetworkInterval()`.
     */
    private void checkNetworkType(Context ctx) {
        Logger.logDebug(StringTable.fifthCheckBegin());
        long now = System.currentTimeMillis();
        UploaderPrefs config = UploaderPrefs.getInstance(ctx);
        long last = config.getTime(TimeKey.g);
        long interval = config.getNetworkInterval();
        Logger.logDebug(StringTable.fifthCheckNowLabel() + now + StringTable.fifthCheckLastLabel() + last + StringTable.fifthCheckIntervalLabel() + interval);
        if (last == 0L || now - last > interval) {
            Logger.logDebug(StringTable.fifthCheckDueLog());
            DeviceDataCollector.collectNetworkType(ctx);
        }
    }

    private void sendAll(Context ctx) {
        // The send time is recorded before any batch is built.
        UploaderPrefs.getInstance(ctx).setTime(TimeKey.h, System.currentTimeMillis());
        JSONObject appInfo = UploadInfo.build(ctx);
        Logger.logDebug(StringTable.sendInfoLabel() + appInfo);
        // send batches until every buffer is drained
        while (hasEntries()) {
            sendBatch(ctx, appInfo);
        }
    }

    /**
     * True while any of the five buffers still reports `isEmpty()` as false.
     */
    private boolean hasEntries() {
        if (!EntryBuffer.LOCATION.isEmpty()) return true;
        if (!EntryBuffer.CELL.isEmpty()) return true;
        if (!EntryBuffer.ADDRESS.isEmpty()) return true;
        if (!EntryBuffer.WIFI_SCAN.isEmpty()) return true;
        return !EntryBuffer.NETWORK.isEmpty();
    }

    /**
     * Builds one upload. The first four sections have fixed limits. `EntryBuffer.LOCATION` gets
     * whatever is left of 184320 after everything counted in `size`, the length of each section's
     * JSON text.
     */
    private void sendBatch(Context ctx, JSONObject appInfo) {
        JSONObject payload = new JSONObject();
        int size = 0;
        try {
            payload.put(StringTable.infoKey(), appInfo);
            size += appInfo.toString().length();
        } catch (JSONException e) {
            Logger.logDebug(e);
        }

        Logger.logDebug(StringTable.extraLog());
        // The extra memory entry is included only when `config.noMemoryInfo()` is false.
        if (!UploaderPrefs.getInstance(ctx).noMemoryInfo()) {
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
        List<String> entries = EntryBuffer.NETWORK.take(20480);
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
        entries = EntryBuffer.WIFI_SCAN.take(10240);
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
        entries = EntryBuffer.ADDRESS.take(15360);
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
        entries = EntryBuffer.CELL.take(46080);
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
        entries = EntryBuffer.LOCATION.take(184320 - size);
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
     * Outside realtime mode this always reports due. Otherwise the timing rule in `needReport`
     * decides.
     */
    public boolean shouldReport(Context ctx) {
        UploaderPrefs config = UploaderPrefs.getInstance(ctx);
        if (!config.isRealtime()) {
            return true;
        }
        return needReport(ctx);
    }

    public boolean needReport(Context ctx) {
        UploaderPrefs config = UploaderPrefs.getInstance(ctx);
        long last = config.getTime(TimeKey.i);
        long interval = config.getReportInterval();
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
