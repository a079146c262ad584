/*
 * Timer-driven send: each run checks the app key's data store and sends log data with the sender's
 * current Wi-Fi-only flag only when that store reports pending data.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import java.util.TimerTask;

import app.strings2.StringDecoder.StringTable;

class LogSendTimerTask extends TimerTask {
    final LogSender sender;
    final String appKey;
    final Context context;

    LogSendTimerTask(LogSender sender,String appKey,Context context) {
        this.sender = sender;
        this.appKey = appKey;
        this.context = context;
    }

    @Override
    public void run() {
        // When the store reports empty, the tick does nothing beyond this check.
        if (!DataCore.getInstance(appKey).isPartEmpty(appKey)) {
        	if(DebugConfig.isEnabled(this.appKey))
        		Logger2.info(StringTable.timerSendMessage());
            this.sender.sendLogData(this.context, this.sender.onlyWifi,this.appKey);
        }
    }
}
