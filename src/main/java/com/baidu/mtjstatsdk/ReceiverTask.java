/*
 * Runs a receiver's intent handling on its own thread, then starts an upload through
 * StatsController unless the previous run was less than 30 seconds ago. The finally block releases
 * the SingleInstanceLock and clears BottomReceiver's running task even when handling throws, so
 * the next broadcast can run.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.content.Intent;

import app.strings2.StringDecoder.StringTable;
import com.baidu.bottom.service.BottomReceiver;

public class ReceiverTask extends Thread {
    final BottomReceiver receiver;
    final Context context;
    final Intent intent;
    final SingleInstanceLock lock;

    public ReceiverTask(BottomReceiver receiver, Context context, Intent intent,
                        SingleInstanceLock lock) {
        super();
        this.receiver = receiver;
        this.context = context;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public void run() {
        try {
            long interval = 30 * 1000;// 30s
            BottomReceiver.handleIntent(this.receiver, context, intent);
            BottomReceiver.dispatchIntent(this.receiver, context, intent);
            long now = System.currentTimeMillis();
            // Example: with the last run at 100000 ms and now at 120000, the gap of 20000 is under
            // 30000, so the upload is skipped and the last-run time is left unchanged. At 130000
            // the gap equals 30000 and the upload proceeds.
            if (now - BottomReceiver.getLastRunTime() < interval) {
                Logger.logDebug(StringTable.mcXCpˈﹳᴵٴᵎᵢˋʾᐧʾˎᴵkehOr());
                return;
            }
            // The time is recorded before startUpload, so an upload that throws still counts
            // toward the 30-second throttle.
            BottomReceiver.setLastRunTime(now);
            StatsController.instance.startUpload(context);
        } catch (Throwable error) {
            // ignore.
        } finally {
            lock.unlock();
            BottomReceiver.setRunningTask(null);
        }
    }

}
