/*
 * Runnable that carries one event's fields from the dispatcher to its handler thread, where it
 * runs. When run, it first makes sure cached data for the app id is loaded. It then records the
 * event in that app id's DataCore, passing 0L in the slot after time. Finally it flushes that
 * app's DataCore.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

class ProcessEventTask implements Runnable {

    final AsyncEventDispatcher owner;
    final Context context;
    final String appId;
    final String eventId;
    final String label;
    final int accumulation;
    final long time;

    ProcessEventTask(final AsyncEventDispatcher owner, final Context context, final String appId,
                     final String eventId, final String label, final int accumulation, final long time) {
        this.owner = owner;
        this.context = context;
        this.appId = appId;
        this.eventId = eventId;
        this.label = label;
        this.accumulation = accumulation;
        this.time = time;
    }

    /**
     * 异步任务执行
     */
    @Override
    public void run() {
        // 检测缓存的数据是否已经加载，若没加载完毕，则需要加载完毕
        LoadCacheAnalysis.instance().checkLoadCacheFinished(context, appId);
        DataCore.getInstance(appId).putEvent(this.eventId, this.label, this.accumulation, this.time, 0L, appId);
        // A flush follows every single event.
        DataCore.getInstance(appId).flush(context, appId);
    }
}
