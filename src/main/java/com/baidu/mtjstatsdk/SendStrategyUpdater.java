/*
 * Reloads an app key's sending setup. It caches pending exception data, cancels any running timer
 * and reads the stored strategy, strategy time and Wi-Fi flag into the sender. It then restarts
 * the timer for the timer or interval strategy and schedules one delayed send.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import app.strings2.StringDecoder.StringTable;

class SendStrategyUpdater implements Runnable {
    final LogSender sender;
    final String appKey;
    final Context context;

    SendStrategyUpdater(LogSender sender,String appKey,Context context) {
        this.sender = sender;
        this.appKey = appKey;
        this.context = context;
    }

    @Override
    public void run() {
        Logger2.info(StringTable.exceptionCacheStartMessage());
        DataCore.getInstance(this.appKey).putExceptionToCache(context, this.appKey);
        Logger2.info(StringTable.exceptionCacheDoneMessage());

        // The old timer is cancelled and cleared first, so a restarted schedule does not run
        // alongside it.
        if (null != this.sender.timer) {
            this.sender.timer.cancel();
            this.sender.timer = null;
        }

        // The stored value is used as an ordinal into SendStrategy, so it must lie in
        // 0..values().length-1.
        this.sender.sendStrategy = SendStrategy.values()[BasicStoreTools.getInstance().loadSendStrategy(context)];
        this.sender.sendStrategyTime = BasicStoreTools.getInstance().loadSendStrategyTime(context);
        this.sender.onlyWifi = BasicStoreTools.getInstance().loadOnlyWifiChannel(context);

        if (this.sender.sendStrategy.equals(SendStrategy.TIMER)) {
            this.sender.setSendingLogTimer(this.context,this.appKey);
        } else if (this.sender.sendStrategy.equals(SendStrategy.INTERVAL)) {
        	this.sender.setSendingLogTimer(this.context,this.appKey);
        }
        
        // The interval is in seconds; for example, 30 becomes a 30000 ms delay before
        // DelayedLogSend runs. DataCore.configs must hold an entry for this key.
        LogSender.handler.postDelayed(new DelayedLogSend(this),DataCore.configs.get(this.appKey).getSendInterval() * 1000);
    }
}
