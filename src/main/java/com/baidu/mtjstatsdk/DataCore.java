package com.baidu.mtjstatsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.strings2.StringDecoder.StringTable;

/**
 * The pending statistics of one app key: sessions, events and crashes, kept in memory, flushed to
 * the key's cache file and handed to LogSender as one upload.
 */
class DataCore {
    static final String CACHE_SUFFIX = "_stat_cache.json";
    static final String SESSIONS = "sessions";
    static final String EVENTS = "events";
    static final String EXCEPTIONS = "exceptions";
    static final String HEADER = "header";
    static final String APP_KEY = "appKey";
    static final String VERSION_NAME = "versionName";
    static final String WIFI = "wifi";
    static final String EVENT_ID = "id";
    static final String EVENT_LABEL = "label";
    static final String EVENT_COUNT = "count";
    static final String EVENT_TIME = "time";
    static final String EVENT_DURATION = "duration";

    /** Seconds from a send request to the delayed send. */
    private static final int SEND_INTERVAL = 30;

    private static final HashMap<String, DataCore> instances = new HashMap<String, DataCore>();
    static final Map<String, DataCoreConfig> configs =
            Collections.synchronizedMap(new HashMap<String, DataCoreConfig>());

    private final String appKey;
    private final List<JSONObject> sessions = new ArrayList<JSONObject>();
    private final List<JSONObject> events = new ArrayList<JSONObject>();
    private final List<JSONObject> exceptions = new ArrayList<JSONObject>();
    private String wifiData = "";
    private GameExceptionListener exceptionListener = null;

    private DataCore(String appKey) {
        this.appKey = appKey;
    }

    static DataCore getInstance(String appKey) {
        synchronized (instances) {
            DataCore core = instances.get(appKey);
            if (core == null) {
                core = new DataCore(appKey);
                instances.put(appKey, core);
                configs.put(appKey, new DataCoreConfig(SEND_INTERVAL));
            }
            return core;
        }
    }

    /**
     * The app's version name for appKey, or null before DataCore has seen a Context for that key.
     */
    static String getVersionName(String appKey) {
        DataCoreConfig config = configs.get(appKey);
        return config == null ? null : config.versionName;
    }

    void rememberVersion(Context context) {
        DataCoreConfig config = configs.get(appKey);
        if (context != null && config != null && config.versionName == null) {
            config.versionName = DeviceInfo.getAppVersionName(context);
        }
    }

    synchronized void putEvent(String id, String label, int count, long time, long duration, String appKey) {
        try {
            JSONObject event = new JSONObject();
            event.put(EVENT_ID, id);
            event.put(EVENT_LABEL, label);
            event.put(EVENT_COUNT, count);
            event.put(EVENT_TIME, time);
            event.put(EVENT_DURATION, duration);
            events.add(event);
        } catch (JSONException e) {
            Logger2.info(e);
        }
    }

    synchronized void putSession(String session, String appKey) {
        try {
            sessions.add(new JSONObject(session));
        } catch (JSONException e) {
            Logger2.info(e);
        }
    }

    /**
     * Writes all pending data to the key's cache file, replacing what it held.
     */
    void flush(Context context, String appKey) {
        rememberVersion(context);
        // Written under the lock, so a later flush never loses to an earlier one.
        synchronized (this) {
            FileUtils.writeFile(context, appKey + CACHE_SUFFIX,
                    toJson(sessions, events, exceptions).toString(), false);
        }
    }

    /**
     * Adds what an earlier run flushed to the cache file ahead of the data gathered since.
     */
    void loadStatData(Context context, String appKey) {
        rememberVersion(context);
        String data = FileUtils.readFile(context, appKey + CACHE_SUFFIX);
        if (data.length() == 0) {
            return;
        }
        try {
            JSONObject cache = new JSONObject(data);
            synchronized (this) {
                sessions.addAll(0, list(cache.optJSONArray(SESSIONS)));
                events.addAll(0, list(cache.optJSONArray(EVENTS)));
                exceptions.addAll(0, list(cache.optJSONArray(EXCEPTIONS)));
            }
        } catch (JSONException e) {
            Logger2.info(e);
        }
    }

    /**
     * Takes the session an earlier run left unfinished in the state file, keeps it as a closed
     * session and resets the state file.
     */
    void loadLastSession(Context context, String appKey) {
        String data = FileUtils.readFile(context, appKey + StringTable.stateFileSuffix());
        JSONObject session;
        try {
            session = new JSONObject(data);
        } catch (JSONException e) {
            // Empty, or the reset content: no session was left.
            return;
        }
        synchronized (this) {
            sessions.add(session);
        }
        flush(context, appKey);
        SessionManager.getInstance(appKey).saveSessionState(context, appKey);
    }

    /**
     * Reads the Wi-Fi scan data sent in the header of each upload.
     */
    void loadWifiData(Context context) {
        rememberVersion(context);
        String wifi = DeviceInfo.getEncodedWifiScanInfo(context);
        synchronized (this) {
            wifiData = wifi == null ? "" : wifi;
        }
    }

    /**
     * True when no session, event or crash is waiting to be sent.
     */
    synchronized boolean isPartEmpty(String appKey) {
        return sessions.isEmpty() && events.isEmpty() && exceptions.isEmpty();
    }

    /**
     * Moves the crashes the exception listener has stored into the pending data and the cache file.
     */
    void putExceptionToCache(Context context, String appKey) {
        GameExceptionListener listener = exceptionListener;
        if (listener == null) {
            return;
        }
        JSONArray crashes = listener.exceptonAnalysis(context, appKey);
        if (crashes == null || crashes.length() == 0) {
            return;
        }
        synchronized (this) {
            exceptions.addAll(list(crashes));
        }
        flush(context, appKey);
    }

    boolean haveSetExceptionListener() {
        return exceptionListener != null;
    }

    void setGameExceptionOperation(GameExceptionListener listener) {
        exceptionListener = listener;
    }

    /**
     * Everything pending, as one upload with its header; null when nothing is pending.
     */
    synchronized Upload takeUpload() {
        if (isPartEmpty(appKey)) {
            return null;
        }
        Upload upload = new Upload(sessions, events, exceptions);
        JSONObject json = toJson(upload.sessions, upload.events, upload.exceptions);
        try {
            JSONObject header = new JSONObject();
            header.put(APP_KEY, appKey);
            header.put(VERSION_NAME, getVersionName(appKey));
            header.put(WIFI, wifiData);
            json.put(HEADER, header);
        } catch (JSONException e) {
            Logger2.info(e);
        }
        upload.data = json.toString();
        return upload;
    }

    /**
     * Drops what the collector accepted and rewrites the cache file with what is left.
     */
    void removeSent(Context context, Upload upload) {
        synchronized (this) {
            removeSame(sessions, upload.sessions);
            removeSame(events, upload.events);
            removeSame(exceptions, upload.exceptions);
        }
        flush(context, appKey);
    }

    private static void removeSame(List<JSONObject> from, List<JSONObject> sent) {
        for (JSONObject item : sent) {
            for (int i = 0; i < from.size(); i++) {
                if (from.get(i) == item) {
                    from.remove(i);
                    break;
                }
            }
        }
    }

    private static JSONObject toJson(List<JSONObject> sessions, List<JSONObject> events,
                                     List<JSONObject> exceptions) {
        JSONObject json = new JSONObject();
        try {
            json.put(SESSIONS, new JSONArray(sessions));
            json.put(EVENTS, new JSONArray(events));
            json.put(EXCEPTIONS, new JSONArray(exceptions));
        } catch (JSONException e) {
            Logger2.info(e);
        }
        return json;
    }

    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * One upload: the items it holds, so that only those are cleared once it is accepted.
     */
    static final class Upload {
        final List<JSONObject> sessions;
        final List<JSONObject> events;
        final List<JSONObject> exceptions;
        String data;

        Upload(List<JSONObject> sessions, List<JSONObject> events, List<JSONObject> exceptions) {
            this.sessions = new ArrayList<JSONObject>(sessions);
            this.events = new ArrayList<JSONObject>(events);
            this.exceptions = new ArrayList<JSONObject>(exceptions);
        }
    }
}
