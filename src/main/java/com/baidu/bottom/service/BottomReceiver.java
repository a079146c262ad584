/*
 * Hands each broadcast to a ReceiverTask thread and admits one at a time through a shared static
 * lock. A broadcast that arrives while the lock is held is only logged and dropped. The task
 * receives the application context, the intent and the lock itself. handleIntent and
 * dispatchIntent only log the intent's action or extras.
 */
package com.baidu.bottom.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.mtjstatsdk.Logger;
import com.baidu.mtjstatsdk.ReceiverTask;
import com.baidu.mtjstatsdk.SingleInstanceLock;

/**
 * Runs each broadcast in a ReceiverTask; while one runs, further broadcasts are dropped.
 */
public class BottomReceiver extends BroadcastReceiver {
    private static final SingleInstanceLock lock = new SingleInstanceLock();
    private static volatile long lastRunTime;
    private static volatile Thread runningTask;

    @Override
    public void onReceive(Context context, Intent intent) {
        // If tryLock fails, the lock is already held, so the receiver logs the last started task
        // and returns without waiting, and this broadcast is lost.
        if (!lock.tryLock()) {
            Logger.logDebug(String.valueOf(runningTask));
            return;
        }
        // The lock goes to the task together with the application context, not the receiver's
        // context.
        ReceiverTask task = new ReceiverTask(this, context.getApplicationContext(), intent, lock);
        setRunningTask(task);
        task.start();
    }

    public static void handleIntent(BottomReceiver receiver, Context context, Intent intent) {
        Logger.logDebug(String.valueOf(intent == null ? null : intent.getAction()));
    }

    public static void dispatchIntent(BottomReceiver receiver, Context context, Intent intent) {
        Logger.logDebug(String.valueOf(intent == null ? null : intent.getExtras()));
    }

    public static long getLastRunTime() {
        return lastRunTime;
    }

    public static void setLastRunTime(long time) {
        lastRunTime = time;
    }

    public static void setRunningTask(Thread task) {
        runningTask = task;
    }
}
