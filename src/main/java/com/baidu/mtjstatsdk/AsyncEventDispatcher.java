package com.baidu.mtjstatsdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;

import app2.text.StringDecoder.StringTable;

/**
 * 事件异步调度.
 */
class AsyncEventDispatcher {

    public final String sessionKey = StringTable.getSessionKey();
    /**
     * Static fields initialise in textual order, so this thread exists before the static block
     * below runs the constructor. Moving the instance above it would start a null thread.
     */
    private static HandlerThread handlerThread = new HandlerThread(StringTable.getHandlerThreadName());
    private static Handler handler;

    // 静态实例，用于实现单例
    private static AsyncEventDispatcher instance;

    static {
        instance = new AsyncEventDispatcher();
    }

    HashMap<String, PageRecord> pendingByKey = new HashMap<String, PageRecord>();

    /**
     * 初始化
     */
    private AsyncEventDispatcher() {
        // The thread must be started before getLooper, which waits until the looper exists.
        handlerThread.start();
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        // Every task goes through this one Handler, so tasks run one at a time, in posting order,
        // on the background thread.
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * 得到异步的实例
     */
    public static AsyncEventDispatcher getInstance() {
        return instance;
    }

    /**
     * 提交异步任务
     *
     * @param context     上下文
     * @param eventId     事件ID
     * @param accumulation 事件的统计值
     * @param time        事件执行时间
     */
    public void postEvent(final Context context, final String eventId, final String label, final int accumulation, final long time,
                          final String appKey) {
        // Only queues the task; the caller returns at once.
        handler.post(new ProcessEventTask(this, context, appKey, eventId, label, accumulation, time));
    }

    /**
     * 提交异步任务
     */
    public void postEventWithDuration(final Context context, final String pageName,
                                      final String referrer, final long time, final String appKey) {
        // The task constructors take the time in different positions: before the names here and in
        // DurationEventTask, after them in PageEndTask.
        handler.post(new PageStartTask(this, context, appKey, time, pageName, referrer));
    }

    public void postEventWithCount(final Context context, final String pageName,
                                   final String referrer, final long endTime, final String appKey) {
        handler.post(new PageEndTask(this, context, appKey, pageName, referrer, endTime));
    }

    public void postEventWithValue(final Context context, final String eventId, final String label,
                                   final long duration, final String appKey) {
        handler.post(new DurationEventTask(this, context, appKey, duration, eventId, label));
    }

    public String buildKey(String pageName, String referrer) {
        // Key is the prefix, pageName, the separator, then referrer.
        return StringTable.getKeyPrefix() + pageName
                + StringTable.getKeySeparator() + referrer;
    }
}
