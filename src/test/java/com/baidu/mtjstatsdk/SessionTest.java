/*
 * Drives SessionManager with explicit resume and pause timestamps and checks two outputs. One is
 * the per-key state file, whose pages array holds the pages of the open session. The other is the
 * upload that CacheAndSendTest.Collector receives once a session is closed. Recording happens in
 * the background, so tests poll with CacheAndSendTest.await instead of asserting at once. Each
 * test uses its own key, because managers and the static sessions map are shared by key across
 * tests.
 */
package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.strings2.StringDecoder.StringTable;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();
    /**
     * Only the first test creates a collector; tearDown stops its server when one exists.
     */
    private CacheAndSendTest.Collector collector;

    @After
    public void tearDown() {
        if (collector != null)
            collector.server.stop(0);
    }

    /** Pages of the open session, as SessionAnalysisObject.flushSession left them in the state file. */
    private JSONArray statePages(String key) {
        // A missing or unreadable state file gives an empty array, so polling keeps waiting
        // instead of failing.
        try {
            return new JSONObject(FileUtils.readFile(activity, key + StringTable.stateFileSuffix()))
                    .getJSONArray(SessionData.PAGES);
        } catch (Exception e) {
            return new JSONArray();
        }
    }

    private void awaitPages(String key, int n) throws InterruptedException {
        // Polls until the state file holds exactly n pages.
        CacheAndSendTest.await(false, () -> statePages(key).length() == n);
    }

    @Test
    public void pageViewIsKeptAndSessionClosedAfterPeriodIsSent() throws Exception {
        collector = new CacheAndSendTest.Collector();
        String key = "session1";
        SessionManager manager = SessionManager.getInstance(key);
        // A resume at 1000 and a pause at 4000 make one page of 3000 ms.
        manager.onResume(activity, 1000, key);
        manager.onPause(activity, 4000, key);
        awaitPages(key, 1);

        // This resume comes 30000 ms after the last pause, which closes the old session. That
        // session is expected to be uploaded with start 1000 and end 4000.
        manager.onResume(activity, 4000 + 30000, key);

        CacheAndSendTest.await(true, () -> collector.upload(key) != null);
        JSONObject session = collector.upload(key).getJSONArray(DataCore.SESSIONS).getJSONObject(0);
        assertEquals(1000, session.getLong(SessionData.START));
        assertEquals(4000, session.getLong(SessionData.END));
        JSONObject page = session.getJSONArray(SessionData.PAGES).getJSONObject(0);
        assertEquals("android.app.Activity", page.getString(SessionData.PAGE_NAME));
        assertEquals(3000, page.getLong(SessionData.PAGE_DURATION));
    }

    @Test
    public void shorterGapKeepsSessionAndUnmatchedPauseIsIgnored() throws Exception {
        String key = "session2";
        SessionManager manager = SessionManager.getInstance(key);
        // A pause without an earlier resume is ignored, so lastActiveTime stays 0.
        manager.onPause(activity, 500, key);
        assertEquals(0, SessionManager.sessions.get(key).lastActiveTime);

        manager.onResume(activity, 1000, key);
        manager.onPause(activity, 2000, key);
        // This gap is 29999 ms, one less than in the first test, and it keeps the session open.
        // Both pages stay in the state file and nothing is queued for sending.
        manager.onResume(activity, 2000 + 29999, key);
        manager.onPause(activity, 40000, key);

        awaitPages(key, 2);
        assertTrue(DataCore.getInstance(key).isPartEmpty(key));
    }

    @Test
    public void pauseAfterTheResumedContextWasCollectedDropsOnlyThatPage() throws Exception {
        String key = "collected1";
        SessionManager manager = SessionManager.getInstance(key);
        manager.onResume(activity, 1000, key);
        // Clearing the reference makes the resumed activity look gone. The pause at 2000 then
        // records no page, while the next pair records 4500 - 3000 = 1500.
        SessionManager.sessions.get(key).contextRef.clear(); // as the garbage collector would
        manager.onPause(activity, 2000, key);
        manager.onResume(activity, 3000, key);
        manager.onPause(activity, 4500, key);

        awaitPages(key, 1);
        assertEquals(1500, statePages(key).getJSONObject(0).getLong(SessionData.PAGE_DURATION));
    }

    @Test
    public void referrerPageIsRecordedOnlyForTheSameName() throws Exception {
        String key = "referrer1";
        SessionManager manager = SessionManager.getInstance(key);
        // A page is recorded only when the pause names the same page as the resume. PageA gives
        // 1500 ms, PageB paused as "Other" gives nothing, and PageC gives the second page.
        manager.onResumeWithReferrer(activity, 1000, "PageA", key);
        manager.onPauseWithReferrer(activity, 2500, "PageA", key);
        manager.onResumeWithReferrer(activity, 3000, "PageB", key);
        manager.onPauseWithReferrer(activity, 4000, "Other", key);
        manager.onResumeWithReferrer(activity, 5000, "PageC", key);
        manager.onPauseWithReferrer(activity, 5100, "PageC", key);

        awaitPages(key, 2);
        JSONArray pages = statePages(key);
        assertEquals("PageA", pages.getJSONObject(0).getString(SessionData.PAGE_NAME));
        assertEquals(1500, pages.getJSONObject(0).getLong(SessionData.PAGE_DURATION));
        assertEquals("PageC", pages.getJSONObject(1).getString(SessionData.PAGE_NAME));
    }
}
