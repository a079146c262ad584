/*
 * Opens a page visit: after the cache-load check it stores a record of start time, page name and
 * referrer in the dispatcher's pending map. The record goes under the key that PageEndTask later
 * uses to find it.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import app.strings2.StringDecoder.StringTable;

class PageStartTask implements Runnable {
    final String referrer;
    final long time;
    final AsyncEventDispatcher analysis;
    final String pageName;
    final Context context;
    final String appKey;

    PageStartTask(AsyncEventDispatcher analysis,Context context,String appKey,long time, String pageName, String referrer) {
        this.analysis = analysis;
        this.context = context;
        this.appKey = appKey;
        this.time = time;
        this.pageName = pageName;
        this.referrer = referrer;
    }

    @Override
    public void run() {
        LoadCacheAnalysis.instance().checkLoadCacheFinished(this.context , this.appKey);

        PageRecord page = new PageRecord(this.analysis);
        page.time = this.time;
        page.pageName = this.pageName;
        page.referrer = this.referrer;
        String key = this.analysis.buildKey(this.pageName, this.referrer);
        // An existing record under the same key only triggers a warning. The put below replaces
        // it, so the earlier start time is lost and the end task measures from this newer start.
        if(this.analysis.pendingByKey.get(key)!=null && DebugConfig.isEnabled(this.appKey))
            Logger2.warn(StringTable.pageStartReplacedPrefix() + this.pageName + StringTable.pageStartReplacedMiddle() + this.referrer + StringTable.pageStartReplacedSuffix());
        this.analysis.pendingByKey.put(key, page);
        if(DebugConfig.isEnabled(this.appKey)) {
        	// The stored key is logged only when debug output is enabled for the app key.
        	Logger2.info(StringTable.pageStartStoredPrefix() + key + StringTable.pageStartStoredSuffix());
        }
    }
}
