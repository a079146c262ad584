/*
 * Records one timed custom event for an app key as a background task. It first runs the cache-load
 * check, drops durations of zero or less, stores the event with count 1, then flushes.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import app.strings2.StringDecoder.StringTable;

class DurationEventTask implements Runnable {
    final String eventId;
    final String label;
    final long duration;
    final AsyncEventDispatcher analysis;
    final Context context;
    final String appKey;

    DurationEventTask(AsyncEventDispatcher analysis,Context context,String appKey,long duration, String eventId, String label) {
        this.analysis = analysis;
        this.context = context;
        this.appKey = appKey;
        this.duration = duration;
        this.eventId = eventId;
        this.label = label;
    }

    @Override
    public void run() {
        LoadCacheAnalysis.instance().checkLoadCacheFinished(this.context, this.appKey);
    	
    	// A duration of 0 or less gets only a debug log, so nothing is stored or flushed.
    	if(duration<=0)
    	{
    		if(DebugConfig.isEnabled(appKey))
    			Logger2.info(StringTable.durationEventInvalidMessage());
    		return;
    	}

        // The timestamp is taken when the task runs, not when it was created.
        DataCore.getInstance(appKey).putEvent(this.eventId, this.label, 1, System.currentTimeMillis(),
                this.duration, this.appKey);

        DataCore.getInstance(this.appKey).flush(this.context, this.appKey);
	}

}
