/*
 * Runnable that closes a session once the time since the last activity reaches the session period
 * of its app key. It stamps the end time, queues the session JSON in DataCore, flushes it to
 * storage, resets the session data, saves the session state and then sends the logs through
 * LogSender.
 */
package com.baidu.mtjstatsdk;

import android.content.Context;

import java.lang.ref.WeakReference;

import app2.strings.StringDecoder.StringTable;

class SessionTimeoutTask implements Runnable {

    final SessionManager owner;
    private long lastActiveTime;
    private long currentTime;
    private WeakReference<Context> contextRef;
    private String appKey;

    public SessionTimeoutTask(SessionManager sessionManager, long lastTime, long curTime, Context context, String theAppKey) {
        owner = sessionManager;
        lastActiveTime = lastTime;
        currentTime = curTime;
        contextRef = new WeakReference<>(context);
        appKey = theAppKey;
    }

    @Override
    public void run() {
        // A session must already exist for appKey. For example, last active 1000 and current 31000
        // with a period of 30000 give 30000, which meets the period and ends the session; a last
        // active time of 0 means no activity yet, and a collected context skips the timeout.
        if (currentTime - lastActiveTime >= SessionManager.sessions
                .get(appKey).getSessionPeriod() && lastActiveTime > 0 &&
                        contextRef.get() != null) {
            Logger2.info(StringTable.ogcswˉיﹳﹶᐧˏˏⁱˈVtMmq());

            // The end time is the last activity, not the time the timeout was detected, so idle
            // time is not counted in the session.
            SessionManager.sessions.get(appKey).sessionData.setEndTime(lastActiveTime);
            String sessionJson = SessionManager.sessions.get(appKey).sessionData.toJson()
                    .toString();

            if (DebugConfig.isEnabled(appKey))
                Logger2.info(StringTable.IsYmmˆˑـⁱʽʾᵎﾞﹶⁱʻᵎʻﹳRvRTW() + sessionJson);

            DataCore.getInstance(appKey).putSession(sessionJson, appKey);

            // 保存日志数据
            Context c = contextRef.get();
            DataCore.getInstance(appKey).flush(c, appKey);
            // The reset comes after putSession and flush, so the queued JSON already holds the
            // finished session before its data is cleared.
            SessionManager.sessions.get(appKey).sessionData.reset();
            owner.saveSessionState(c, appKey);
            
            // 发送日志
            LogSender.instance().onSend(c, appKey);
        }
    }
}
