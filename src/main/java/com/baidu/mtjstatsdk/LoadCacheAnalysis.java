package com.baidu.mtjstatsdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

/**
 * Loads each app key's cached data once per run, before new data of that key is added.
 */
class LoadCacheAnalysis {
    private static final LoadCacheAnalysis instance = new LoadCacheAnalysis();

    private final HashMap<String, LoadCacheState> states = new HashMap<String, LoadCacheState>();
    private final Handler handler;
    /** The device-data collector is started once per process. */
    private boolean controllerStarted = false;

    private LoadCacheAnalysis() {
        HandlerThread thread = new HandlerThread(LoadCacheAnalysis.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    static LoadCacheAnalysis instance() {
        return instance;
    }

    synchronized boolean isStart(String appKey) {
        LoadCacheState state = states.get(appKey);
        return state != null && state.started;
    }

    synchronized void onCacheLoaded(String appKey) {
        LoadCacheState state = states.get(appKey);
        if (state != null) {
            state.loaded = true;
        }
    }

    /**
     * Starts appKey's LoadCacheThread on the first call and waits until it has loaded.
     */
    void checkLoadCacheFinished(Context context, String appKey) {
        LoadCacheState state;
        synchronized (this) {
            state = states.get(appKey);
            if (state == null) {
                state = new LoadCacheState(this, context, appKey);
                states.put(appKey, state);
            }
            if (state.loaded) {
                return;
            }
            if (!state.started) {
                state.started = true;
                state.thread.start();
                handler.post(new CacheLoadTask(this, context.getApplicationContext()));
            }
        }
        synchronized (state.thread) {
            // A load thread that died without loading wakes its waiters when it ends.
            while (!isLoaded(state) && state.thread.isAlive()) {
                try {
                    state.thread.wait();
                } catch (InterruptedException e) {
                    Logger2.info(e);
                    return;
                }
            }
        }
    }

    private synchronized boolean isLoaded(LoadCacheState state) {
        return state.loaded;
    }

    /**
     * True when CacheLoadTask must not start the device-data collector: it was started already,
     * or there is no context.
     */
    synchronized boolean controllerStartedFor(Context context) {
        if (context == null || controllerStarted) {
            return true;
        }
        controllerStarted = true;
        return false;
    }
}
