/*
 * Runnable that sends log data through the updater's sender, using that updater's context and app
 * key and the sender's current Wi-Fi-only flag.
 */
package com.baidu.mtjstatsdk;

class DelayedLogSend implements Runnable {
    final  SendStrategyUpdater task;

    DelayedLogSend(SendStrategyUpdater task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.sender.sendLogData(this.task.context, this.task.sender.onlyWifi,this.task.appKey);
    }
}
