/*
 * Holds one app key's cache-loading flags together with a loader thread built for the same
 * analysis, context and key.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

final class LoadCacheState {
    boolean loaded = false;
    boolean started = false;
    LoadCacheThread thread;
    String appKey = null;

    final LoadCacheAnalysis analysis;

    LoadCacheState(LoadCacheAnalysis analysis, Context context, String appKey) {
        this.analysis = analysis;

        this.appKey = null;
        this.appKey = appKey;
        this.loaded = false;
        this.started = false;
        // The thread is constructed here but not started.
        this.thread = new LoadCacheThread(analysis, context, appKey);
    }
}
