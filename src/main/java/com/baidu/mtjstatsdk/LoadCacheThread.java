/*
 * Background thread that restores one app key's cached Wi-Fi, statistics and last-session data,
 * triggers a log send, reports completion to the analysis, and wakes threads waiting on this
 * thread object.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import app.strings2.StringDecoder.StringTable;

class LoadCacheThread extends Thread {
    private String appKey;
    private Context context;
    final LoadCacheAnalysis analysis;

    public LoadCacheThread(LoadCacheAnalysis analysis,Context context, String appKey) {
        this.analysis = analysis;

        // With a null context or a key that is already started, construction returns early and
        // leaves appKey and context null for run.
        if ((context == null) || (analysis.isStart(appKey))) {
            return;
        }
        this.appKey = appKey;
        this.context = context;
        if(DebugConfig.isEnabled(this.appKey))
        	Logger2.info(StringTable.loadThreadCreatedMessage());
    }

    @Override
    public void run() {
        // The lowest Android thread priority keeps cache loading behind foreground work.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);

        // All three loads finish before onSend and onCacheLoaded are called.
        DataCore.getInstance(this.appKey).loadWifiData(this.context);
        DataCore.getInstance(this.appKey).loadStatData(this.context, this.appKey);
        DataCore.getInstance(this.appKey).loadLastSession(this.context, this.appKey);

        LogSender.instance().onSend(context, this.appKey);

        analysis.onCacheLoaded(this.appKey);

        // notifyAll needs this thread's monitor, which the synchronized block holds. It wakes any
        // thread waiting on this object for loading to finish.
        synchronized(LoadCacheThread.this){
            try {
                notifyAll();
            }catch(IllegalMonitorStateException e){
                if(DebugConfig.isEnabled(this.appKey))
                	Logger2.info(e);
            }
        }
        if(DebugConfig.isEnabled(this.appKey))
        	Logger2.info(StringTable.loadThreadFinishedPrefix() + this.appKey);
        // The context is cleared after the run, so the finished thread no longer holds it.
        this.context = null;
    }
}
