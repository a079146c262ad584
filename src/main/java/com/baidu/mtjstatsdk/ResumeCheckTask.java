/*
 * Handler task posted on the first plain resume. Its run only calls the cache-load finish check
 * for the app key, and the manager and context are used for nothing else.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

class ResumeCheckTask implements Runnable {
    final SessionManager manager;
    final Context context;
    final String appKey;

    ResumeCheckTask(SessionManager manager,Context context,String appKey) {
        this.manager = manager;
        this.context = context;
        this.appKey = appKey;
    }
    
    @Override
    public void run() {
        LoadCacheAnalysis.instance().checkLoadCacheFinished(context , appKey);
    }
}
