/*
 * Robolectric tests of the cache and send path, checked against a local HTTP collector that
 * receives the uploads. Collector keeps each request body and answers with a status the test can
 * change. await polls a condition and can advance the shadow clock so delayed sends run. The tests
 * cover three cases: a cache and state file from an earlier run are merged before new data and
 * then sent; a stored send strategy is read back by onSend; and the timer task sends nothing when
 * nothing is buffered, nothing under the Wi-Fi-only flag, and keeps the data after a failed
 * upload.
 */
package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CacheAndSendTest {

    /** Local collector reached through http.proxyHost; keeps every body it gets. */
    static class Collector {
        final HttpServer server;
        final List<String> bodies = new CopyOnWriteArrayList<>();
        volatile int status = 200;

        Collector() throws Exception {
            // Port 0 lets the system pick a free port, which is read back for the proxy setting.
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", x -> {
                bodies.add(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                // A length of -1 means the response has no body; the status is read at request
                // time, so a test can change it between sends.
                x.sendResponseHeaders(status, -1);
                x.close();
            });
            server.start();
            // The standard http.proxyHost and http.proxyPort properties send plain HTTP requests
            // through this server, whatever host the sender names.
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        }

        /** The last upload of appKey, or null. */
        JSONObject upload(String appKey) {
            JSONObject found = null;
            for (String body : bodies) {
                try {
                    JSONObject json = new JSONObject(body);
                    // An upload is matched by its header's app key. Bodies that aren't JSON or
                    // lack that header are skipped, and a later match replaces an earlier one.
                    if (appKey.equals(json.getJSONObject(DataCore.HEADER).getString(DataCore.APP_KEY)))
                        found = json;
                } catch (Exception e) {
                    // another sender's upload
                }
            }
            return found;
        }
    }

    /** Waits for c; with advance, moves the clock so delayed sends run. */
    static void await(boolean advance, BooleanSupplier c) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds, before the final assertion fails.
        for (int i = 0; i < 100 && !c.getAsBoolean(); i++) {
            if (advance)
                ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
            Thread.sleep(50);
        }
        assertTrue(c.getAsBoolean());
    }

    static JSONObject cache(Context ctx, String key) throws Exception {
        String s = FileUtils.readFile(ctx, key + DataCore.CACHE_SUFFIX);
        // An empty file reads as an empty object. getJSONArray then throws, which the polling
        // lambdas treat as false.
        return new JSONObject(s.isEmpty() ? "{}" : s);
    }

    private final Context ctx = RuntimeEnvironment.getApplication();
    private Collector collector;

    @Before
    public void setUp() throws Exception {
        collector = new Collector();
    }

    @After
    public void tearDown() {
        collector.server.stop(0);
    }

    @Test
    public void cacheOfEarlierRunIsLoadedBeforeNewDataThenSent() throws Exception {
        String key = "cache1";
        // The earlier run's cache holds one event, "old".
        FileUtils.writeFile(ctx, key + DataCore.CACHE_SUFFIX,
                "{\"events\":[{\"id\":\"old\"}],\"sessions\":[],\"exceptions\":[]}", false);
        String stateFile = key + app.strings2.StringDecoder.StringTable.stateFileSuffix();
        // The state file holds one finished session with a single page, "P".
        FileUtils.writeFile(ctx, stateFile, "{\"start\":1,\"end\":2,\"pages\":[{\"name\":\"P\"}]}", false);

        // Posting a new event must load the cache first, so the events array ends up as old, then
        // new.
        AsyncEventDispatcher.getInstance().postEvent(ctx, "new", "x", 1, 5L, key);

        await(false, () -> {
            try {
                return cache(ctx, key).getJSONArray("events").length() == 2;
            } catch (Exception e) {
                return false;
            }
        });
        JSONObject cached = cache(ctx, key);
        assertEquals("old", cached.getJSONArray("events").getJSONObject(0).getString("id"));
        assertEquals("new", cached.getJSONArray("events").getJSONObject(1).getString("id"));
        assertEquals("P", cached.getJSONArray("sessions").getJSONObject(0)
                .getJSONArray("pages").getJSONObject(0).getString("name"));
        // After loading, the state file must no longer start with '{'.
        assertNotEquals(FileUtils.readFile(ctx, stateFile).charAt(0), '{');

        await(true, () -> collector.upload(key) != null);
        JSONObject sent = collector.upload(key);
        assertEquals(2, sent.getJSONArray("events").length());
        assertEquals(1, sent.getJSONArray("sessions").length());
        // After a successful upload, the buffered part is emptied.
        await(false, () -> DataCore.getInstance(key).isPartEmpty(key));
        // CacheLoadTask has claimed the one start of the device-data collector.
        assertTrue(LoadCacheAnalysis.instance().controllerStartedFor(ctx));
    }

    @Test
    public void onSendReloadsStoredStrategyAndSendsAfterInterval() throws Exception {
        String key = "send1";
        // Stores the INTERVAL strategy with a time of 3, which onSend must read back into the
        // sender's fields.
        ctx.getSharedPreferences(BasicStoreTools.PREFS_NAME, 0).edit()
                .putInt(BasicStoreTools.SEND_STRATEGY, SendStrategy.INTERVAL.ordinal())
                .putInt(BasicStoreTools.SEND_STRATEGY_TIME, 3).commit();
        DataCore.getInstance(key).putEvent("e", "l", 1, 9L, 0L, key);
        LogSender sender = LogSender.instance();

        sender.onSend(ctx, key);

        await(true, () -> collector.upload(key) != null);
        assertEquals(SendStrategy.INTERVAL, sender.sendStrategy);
        assertEquals(3, sender.sendStrategyTime);
        assertNotNull(sender.timer);
        assertEquals("e", collector.upload(key).getJSONArray("events").getJSONObject(0).getString("id"));
        await(false, () -> DataCore.getInstance(key).isPartEmpty(key));
    }

    @Test
    public void sendRulesPendingOnlyWifiAndFailedUpload() throws Exception {
        String key = "send2";
        LogSender sender = LogSender.instance();
        LogSendTimerTask timerTask = new LogSendTimerTask(sender, key, ctx);
        DataCore core = DataCore.getInstance(key);

        // Nothing is buffered yet, so running the timer task uploads nothing.
        timerTask.run();
        assertNull(collector.upload(key));

        core.putEvent("e", "l", 1, 9L, 0L, key);
        sender.sendLogData(ctx, true, key); // Wi-Fi is off
        assertNull(collector.upload(key));

        // A 500 reply still means the body reached the collector, but the event must stay
        // buffered.
        collector.status = 500;
        timerTask.run();
        assertNotNull(collector.upload(key));
        assertFalse(core.isPartEmpty(key));

        collector.status = 200;
        // Clearing the bodies makes the next check see only the retry.
        collector.bodies.clear();
        timerTask.run();
        assertNotNull(collector.upload(key));
        assertTrue(core.isPartEmpty(key));
        // The successful retry empties both the buffer in memory and the cache file.
        assertEquals(0, cache(ctx, key).getJSONArray("events").length());
    }
}
