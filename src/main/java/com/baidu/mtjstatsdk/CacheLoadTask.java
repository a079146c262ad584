/*
 * Deferred start step for a handler or executor: it checks with the shared analysis first and
 * starts the controller only when that check is false.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

/**
 * Starts controller type 2 unless LoadCacheAnalysis.controllerStartedFor returns true for this
 * context.
 */
class CacheLoadTask implements Runnable {
    final LoadCacheAnalysis analysis;
    final Context context;

    CacheLoadTask(LoadCacheAnalysis analysis,Context context) {
        this.analysis = analysis;
        this.context = context;
    }

    @Override
    public void run() {
    	// Every Exception, whether from the check or from start, is swallowed, so none leaves run.
    	try
    	{
            if(this.analysis.controllerStartedFor(this.context))
            {
                return;
            }
            
            StatsController.forType(2).start(context);
    	}catch(Exception e)
    	{
    		// 忽略异常
    	}
    }
}
