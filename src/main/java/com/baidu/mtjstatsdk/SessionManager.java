/*
 * Tracks resume and pause sessions per app key and posts the timing work to a dedicated
 * high-priority handler thread. Public calls run on the caller's thread and update that key's
 * SessionAnalysisObject in the shared map. Each first resume posts a resume check, each resume
 * posts a timeout task, and each matched pause posts an end task. Plain and referrer calls keep
 * separate resumed flags but share the first-resume flag, start time, context and last-active
 * time. getInstance must run for a key before the other calls, because they read the key's entry
 * directly.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.strings2.StringDecoder.StringTable;

class SessionManager {
    /**
     * Bound to handlerThread's looper in the constructor; every posted task runs on that one
     * thread, in post order.
     */
    private static Handler handler;
    // Written on the callers' thread and read by the tasks on the handler thread.
    final static Map<String,SessionAnalysisObject> sessions = Collections.synchronizedMap(new HashMap<String,SessionAnalysisObject>());
    private static HandlerThread handlerThread = new HandlerThread(StringTable.handlerThreadName());
    /**
     * Static fields initialize in textual order, so handlerThread already exists when this
     * constructor starts it.
     */
    private static SessionManager instance = new SessionManager();

    private SessionManager() {
        handlerThread.start();
        handlerThread.setPriority(Thread.MAX_PRIORITY);
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Each call makes sure the key has a session entry, then returns the single shared instance.
     */
    public static SessionManager getInstance(String appKey) {
    	ensureSession(appKey);
        return instance;
    }

    public Map<String,SessionAnalysisObject> getSessions(){
        return sessions;
    }

    /**
     * A null or empty key is only logged; an entry is still created for it.
     */
    private static void ensureSession(String appKey) {
    	if(appKey==null || appKey.equals(""))
    	{
    		if(DebugConfig.isEnabled(appKey))
    			Logger2.error(StringTable.emptyAppKeyMessage());
    	}
    	// An existing entry is kept, so repeated getInstance calls do not reset a session.
    	if(sessions.containsKey(appKey)){
    		Logger2.info(StringTable.sessionExistsMessage());
    	} else {
    		sessions.put(appKey, new SessionAnalysisObject());
    	}
    }

    public void onResume(Context context,long time, String appKey) {
        if(DebugConfig.isEnabled(appKey))
        	Logger2.info(StringTable.onResumeMessage());
        // A repeated resume is only logged; the flag is set again and a new timeout task is still
        // posted.
        if (sessions.get(appKey).resumed)
        {
        	if(DebugConfig.isEnabled(appKey))
        		Logger2.error(StringTable.resumeRepeatedMessage());
        }
        SessionManager.sessions.get(appKey).resumed = true;
        // The first-resume flag is shared with onResumeWithReferrer, so only one resume check is
        // posted per key, whichever kind of resume comes first.
        if (sessions.get(appKey).isFirstResume()) {
            if(DebugConfig.isEnabled(appKey))
            	Logger2.info(StringTable.firstResumeMessage());
            sessions.get(appKey).setFirstResume(false);
            handler.post(new ResumeCheckTask(this, context, appKey));
        } else {
        	if(DebugConfig.isEnabled(appKey))
        		Logger2.info(StringTable.laterResumeMessage());
        }
        // lastActiveTime is read here, before this call changes anything, and passed along with
        // this resume time.
        Runnable task = new SessionTimeoutTask(this, sessions.get(appKey).lastActiveTime, time, context, appKey);
        SessionManager.this.handler.post(task);
        // A weak reference lets the context be collected while paused; the pause methods read it
        // back with get, which can then return null.
        SessionManager.sessions.get(appKey).contextRef = new WeakReference<Context>(context);
        SessionManager.sessions.get(appKey).startTime = time;
    }

    public void onResumeWithReferrer(Context context, long time, String name, String appKey) {
    	if(DebugConfig.isEnabled(appKey))
    		Logger2.info(StringTable.onReferrerResumeMessage());
    	if (sessions.get(appKey).referrerResumed)
    	{
    		if(DebugConfig.isEnabled(appKey))
    			Logger2.error(StringTable.referrerResumeRepeatedMessage());
    	}
    	sessions.get(appKey).referrerResumed = true;

        if (sessions.get(appKey).isFirstResume()) {
        	if(DebugConfig.isEnabled(appKey))
        		Logger2.warn(StringTable.referrerFirstResumeMessage());
            sessions.get(appKey).setFirstResume(false);
            handler.post(new ReferrerResumeCheckTask(this, context, appKey));
        }else {
        	if(DebugConfig.isEnabled(appKey))
        		Logger2.info(StringTable.referrerLaterResumeMessage());
        }
        Runnable task = new SessionTimeoutTask(this, sessions.get(appKey).lastActiveTime, time, context, appKey);
        handler.post(task);
        // This name is what onPauseWithReferrer later compares against.
        sessions.get(appKey).referrer = name;
        sessions.get(appKey).contextRef = new WeakReference<Context>(context);
        sessions.get(appKey).startTime = time;
    }

    public void onPause(Context context,long time, String appKey) {
    	if(DebugConfig.isEnabled(appKey))
    		Logger2.info(StringTable.onPauseMessage());
        // A pause without a matching resume posts nothing and leaves lastActiveTime unchanged.
        if (!SessionManager.sessions.get(appKey).resumed)
        {
        	if(DebugConfig.isEnabled(appKey))
        		Logger2.error(StringTable.pauseWithoutResumeMessage());
            return;
        }
        SessionManager.sessions.get(appKey).resumed = false;
        // The end task gets the pause-time context, the context saved at resume and the resume
        // start time; its referrer argument is null here, unlike the referrer variant.
        Runnable task = new SessionEndTask(this, time, context, SessionManager.sessions.get(appKey).startTime, SessionManager.sessions.get(appKey).contextRef.get(), null, appKey);
        handler.post(task);
        // Updated after posting, so the next resume's timeout task receives this pause time.
        SessionManager.sessions.get(appKey).lastActiveTime = time;
    }

    public void onPauseWithReferrer(Context context, long time, String name, String appKey) {
		if(DebugConfig.isEnabled(appKey))
			Logger2.info(StringTable.onReferrerPauseMessage());
        SessionAnalysisObject session = SessionManager.sessions.get(appKey);
        if (!session.referrerResumed){
        	if(DebugConfig.isEnabled(appKey))
        		Logger2.error(StringTable.referrerPauseWithoutResumeMessage());
            return;
        }

        // The flag is cleared before the name check, so a mismatched pause still ends the referrer
        // resume without recording anything.
        session.referrerResumed = false;
        // For example, a resume with "A" followed by a pause with "B" logs an error and returns,
        // so no end task is posted and lastActiveTime keeps its old value.
        if (session.referrer == null || !session.referrer.equals(name)){
        	if(DebugConfig.isEnabled(appKey))
        		Logger2.error(StringTable.referrerPauseMismatchPrefix() + name + StringTable.referrerPauseMismatchSeparator()+StringTable.referrerPauseMismatchLabel()+session.referrer);
            return;
        }

        Runnable task = new SessionEndTask(this, time, context, session.startTime, session.contextRef.get(), name, appKey);
        handler.post(task);
        session.lastActiveTime = time;
    }

    final void saveSessionState(Context context, String appKey){
        // A null context skips the write, logging only in debug mode.
        if(context == null){
        	if(DebugConfig.isEnabled(appKey))
        		Logger2.info(StringTable.nullContextMessage());
            return;
        }

        String sessionState = StringTable.stateFileContent();
        // The file name is the app key plus the string table's suffix, and its content is fixed
        // text from the string table.
        FileUtils.writeFile(context, appKey + StringTable.stateFileSuffix(), sessionState, false);
    }
}
