/*
 * Handler task posted on the first referrer resume. Its run only calls the cache-load finish check
 * for the app key; the manager field is never read.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

class ReferrerResumeCheckTask implements Runnable {

	final SessionManager  manager;
	final Context context;
	final String appKey;
	
	ReferrerResumeCheckTask(SessionManager manager,Context context,String appKey)
	{
		this.manager = manager;
		this.context = context;
		this.appKey = appKey;
	}

	@Override
	public void run() {
		
		LoadCacheAnalysis.instance().checkLoadCacheFinished(context , appKey);
	}

}
