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
     * @param id          事件ID
     * @param accumulation 事件的统计值
     * @param duration    事件执行时间
     */
    public void postEvent(final Context context, final String eventType, final String id, final int accumulation, final long duration,
                          final String appKey) {
        // Only queues the task; the caller returns at once. id becomes the event name and appKey
        // the app id.
        handler.post(new ProcessEventTask(this, context, appKey, eventType, id, accumulation, duration));
    }

    /**
     * 提交异步任务
     */
    public void postEventWithDuration(final Context context, final String attr1, final String attr2,
                                      final long cTime, final String app) {
        // The task constructors take cTime in different positions: before the attributes here and
        // in DurationEventTask, after them in PageEndTask.
        handler.post(new PageStartTask(this, context, app, cTime, attr1, attr2));
    }

    public void postEventWithCount(final Context context, final String attr1, final String attr2,
                                   final long cTime, final String app) {
        handler.post(new PageEndTask(this, context, app, attr1, attr2, cTime));
    }

    public void postEventWithValue(final Context context, final String attr1, final String attr2,
                                   final long cTime, final String app) {
        handler.post(new DurationEventTask(this, context, app, cTime, attr1, attr2));
    }

    public String buildKey(String uniqueId, String className) {
        // Key is the prefix, uniqueId, the separator, then className.
        return StringTable.getKeyPrefix() + uniqueId
                + StringTable.getKeySeparator() + className;
    }
}
