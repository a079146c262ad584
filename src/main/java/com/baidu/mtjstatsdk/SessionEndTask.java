/*
 * Runnable that ends a page visit for an app key. It holds the paused context and the currently
 * resumed context weakly, and records nothing if either has been collected or if they differ. When
 * they match, it builds a page path from the explicit page name, the activity's short class name
 * or a fallback string, adds a page view with the time span to the app key's session in
 * SessionManager.sessions, and flushes that session.
 */
package com.baidu.mtjstatsdk;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;

import app2.strings.StringDecoder.StringTable;

class SessionEndTask implements Runnable {

    final SessionManager owner;

    private String pageName = null;
    private String appKey = null;

    private long endTime;
    private WeakReference<Context> activityRef;
    private long startTime;
    private WeakReference<Context> currentRef;

    public SessionEndTask(SessionManager sessionMgr, long endTime,
                          Context pausedContext, long startTime, Context currentContext,
                          String pageName, String appKey) {
        owner = sessionMgr;

        this.endTime = endTime;
        if (pausedContext != null)
            activityRef = new WeakReference<>(pausedContext);
        this.startTime = startTime;
        if (currentContext != null)
            this.currentRef = new WeakReference<>(currentContext);
        this.pageName = pageName;
        this.appKey = appKey;
    }

    @Override
    public void run() {
        boolean debugEnabled = DebugConfig.isEnabled(appKey);
        // activityRef is only set when a paused context was given; currentRef is allowed to be
        // null and is then read as no resumed context.
        Context pausedContext = activityRef.get();
        Context resumedContext = currentRef == null ? null : currentRef.get();

        // If either context has been garbage collected there is nothing reliable to attribute the
        // visit to, so the task logs and stops.
        if (pausedContext == null || resumedContext == null) {
            Logger2.error(StringTable.UrqjfʻˑʻˆʻᴵˈˊˑᵢـˋʾⁱˈʽʻⁱˎˏFACRL());
            return;
        }

        // A resumed context other than the paused one means the pause and resume do not belong to
        // the same page, so no page view is recorded; debug mode only decides whether this is
        // logged.
        if (pausedContext != resumedContext) {
            if (pageName != null) {
                if (debugEnabled)
                    Logger2.error(StringTable.EjlTvˉˆᴵʼᐧᵢﹳˉⁱᵎʽᵎٴˑSHjRd());
            }
            else {
                if (debugEnabled)
                    Logger2.error(StringTable.MLJNxˑـˏˑᵔˊـˉʼⁱـⁱʽˉᵔʿـᵢtOAZh());
            }
            return;
        }
        // The span is the difference of the two supplied times; for example start 1000 and end
        // 4500 give a span of 3500, in the same unit the caller used.
        long span = endTime - startTime;
        // 记录会话最后一个页面路径, 打开-关闭
        StringBuilder sb = new StringBuilder();
        // 设置页面path
        if (pageName != null) {
            sb.append(pageName);
        } else if (pausedContext instanceof Activity) {
            // The short class name can start with a dot, as in ".MainActivity", which is stripped
            // to "MainActivity".
            sb.append(((Activity) pausedContext).getComponentName()
                    .getShortClassName());
            if (sb.charAt(0) == '.')
                sb.deleteCharAt(0);
        } else {
            sb.append(StringTable.HFwJNˋʻﹶᵎיˊˎˎᐧﾞˊﾞᵔـADgqo());
        }

        if (debugEnabled)
            Logger2.info(StringTable.iyKJhﹳˑʾᐧˉˈʾﹳﹳﹳʼˋˎﹶᴵˑʽᵢʾᴵYjWkv() + sb.toString()
                    + StringTable.BcKJGᵔٴﹳـᵎˑיʿᵔᵎˈיˊᵎʿGMTWi()
                    + span + StringTable.VMxJXᐧˊﹶʾˆˉˉˋᵎᐧˆˉˆᵢⁱʻʻיˑᵎʼᵎˏᵎgETyC());

        // 保存一次session详情
        SessionAnalysisObject session = SessionManager.sessions.get(appKey);
        // With no session registered for this app key the page view is dropped without error.
        if (session != null) {
            session.sessionData.addPageView(sb.toString(), span, startTime);
            session.flushSession(pausedContext, endTime, appKey);
        }
    }
}
