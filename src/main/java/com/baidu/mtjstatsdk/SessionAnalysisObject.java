package com.baidu.mtjstatsdk;

import android.content.Context;

import java.lang.ref.WeakReference;

import app.strings2.StringDecoder.StringTable;

/**
 * Resume/pause state and the open session of one app key.
 */
class SessionAnalysisObject {
    /** A resume at least this long (ms) after the last pause starts a new session. */
    private static final long SESSION_PERIOD = 30000;

    boolean resumed = false;
    boolean referrerResumed = false;
    String referrer = null;
    WeakReference<Context> contextRef = new WeakReference<Context>(null);
    long startTime = 0;
    long lastActiveTime = 0;
    final SessionData sessionData = new SessionData();
    private boolean firstResume = true;

    boolean isFirstResume() {
        return firstResume;
    }

    void setFirstResume(boolean firstResume) {
        this.firstResume = firstResume;
    }

    long getSessionPeriod() {
        return SESSION_PERIOD;
    }

    /**
     * Keeps the open session, ended at endTime, in the state file, so that a run that stops before
     * the session is closed leaves it for DataCore.loadLastSession.
     */
    void flushSession(Context context, long endTime, String appKey) {
        sessionData.setEndTime(endTime);
        FileUtils.writeFile(context, appKey + StringTable.stateFileSuffix(),
                sessionData.toJson().toString(), false);
    }
}
