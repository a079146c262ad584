/*
 * Closes a page visit opened by PageStartTask. It runs the cache-load check, finds the pending
 * start record under the same page and referrer key, and turns the pair into one stored event.
 * That event's duration is end time minus start time, and it is flushed at once.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import app.strings2.StringDecoder.StringTable;

class PageEndTask implements Runnable {
    final String referrer;
    final long endTime;
    final AsyncEventDispatcher analysis;
    final String pageName;
    final Context context;
    final String appKey;

    PageEndTask(AsyncEventDispatcher analysis, Context context, String appKey, String pageName, String referrer, long endTime) {
        this.analysis = analysis;
        this.context = context;
        this.appKey = appKey;
        this.pageName = pageName;
        this.referrer = referrer;
        this.endTime = endTime;
    }

    @Override
    public void run() {
        LoadCacheAnalysis.instance().checkLoadCacheFinished(this.context , this.appKey);

        // The key must be built the same way as in PageStartTask; otherwise no record is found and
        // only a warning is logged.
        String key = this.analysis.buildKey(this.pageName, this.referrer);
        PageRecord page = this.analysis.pendingByKey.get(key);
        if(page==null){
            if(DebugConfig.isEnabled(this.appKey))
                Logger2.warn(StringTable.pageEndMissingPrefix() + this.pageName + StringTable.pageEndMissingMiddle() + this.referrer + StringTable.pageEndMissingSuffix());
        }else {
            // When the stored name or referrer differs from this call, the record stays in the map
            // and nothing is recorded.
            if (!this.pageName.equals(page.pageName) || !this.referrer.equals(page.referrer)) {
                if(DebugConfig.isEnabled(this.appKey))
                    Logger2.info(StringTable.pageEndMismatchMessage());
                return;
            }
            // The record is removed before the duration check, so a record with a bad duration is
            // discarded rather than kept for a later end.
            this.analysis.pendingByKey.remove(key);
            // For example, start 1000 and end 4500 give 3500; equal times give 0, which is
            // rejected.
            long duration = this.endTime - page.time;
            if(duration<=0)
            {
            	if(DebugConfig.isEnabled(this.appKey))
            		Logger2.info(StringTable.pageEndInvalidDurationMessage());
            	return;
            }
            
            // The event uses the page name as its id and the referrer as its label, and it is
            // stamped with the page's start time and count 1.
            DataCore.getInstance(this.appKey).putEvent(this.pageName, this.referrer, 1,page.time, duration,this.appKey);
            DataCore.getInstance(this.appKey).flush(this.context, this.appKey);
        }
    }
}
