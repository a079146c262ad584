package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashReporterTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    private File crashFile(String key) {
        for (File f : ctx.getFilesDir().listFiles())
            if (f.getName().startsWith(key) && !f.getName().endsWith(DataCore.CACHE_SUFFIX))
                return f;
        return null;
    }

    @Test
    public void crashIsSavedForEveryKeyAndMovedIntoTheUpload() throws Exception {
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName())
                .versionName = "1.2";
        CrashReporter reporter = CrashReporter.getInstance();
        for (String key : new String[] {"crash1", "crash2"}) {
            reporter.openExceptonAnalysis(ctx, key);
            LoadCacheAnalysis.instance().checkLoadCacheFinished(ctx, key);
        }
        // The send that the cache load asked for moves crashes too; let it pass first.
        CountDownLatch idle = new CountDownLatch(1);
        LogSender.handler.post(idle::countDown);
        assertTrue(idle.await(5, TimeUnit.SECONDS));
        try {
            reporter.uncaughtException(Thread.currentThread(), new IllegalStateException("boom: x"));
        } catch (Throwable expected) {
            // handed on after saving
        }
        assertNotNull(crashFile("crash1"));
        assertNotNull(crashFile("crash2"));

        DataCore.getInstance("crash1").putExceptionToCache(ctx, "crash1");

        assertNull(crashFile("crash1"));
        JSONObject crash = CacheAndSendTest.cache(ctx, "crash1")
                .getJSONArray(DataCore.EXCEPTIONS).getJSONObject(0);
        assertEquals(4, crash.length()); // time, stack, summary, version name
        assertTrue(crash.toString().contains("IllegalStateException: boom"));
        assertTrue(crash.toString().contains("\"1.2\""));
        assertNotNull(crashFile("crash2"));
    }
}
