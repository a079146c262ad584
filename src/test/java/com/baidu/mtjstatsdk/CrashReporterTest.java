package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import java.io.File;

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
    public void startUpCrashIsSavedWithVersionForEveryKeyAndMovedIntoTheUpload() throws Exception {
        shadowOf(ctx.getPackageManager()).getInternalMutablePackageInfo(ctx.getPackageName())
                .versionName = "1.2";
        CrashReporter reporter = CrashReporter.getInstance();
        reporter.openExceptonAnalysis(ctx, "crash1");
        reporter.openExceptonAnalysis(ctx, "crash2");
        // A crash during start-up: before the keys' first resume or cache load.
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
