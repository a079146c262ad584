/*
 * Tests BDGameDataCore, which stores account, charge, task and purchase state, writes each event
 * as a log file whose name is a prefix plus the app key, and sends logs through BDGameLogSender. A
 * local HttpServer, reached through the JVM proxy properties, counts hits, keeps the last body and
 * answers with the status field. That status is 500 unless a test changes it, so failed logs stay
 * on disk. Work runs on the core's and the sender's handlers, and drain idles both loopers so that
 * assertions see the finished result. A second core made in a test reads state stored by the
 * first, which is how persistence is checked.
 */
package com.baidu.mtjstatsdk.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.baidu.mtjstatsdk.EventRecord;
import com.baidu.mtjstatsdk.FileUtils;
import com.baidu.mtjstatsdk.LocalDataStore;
import com.baidu.mtjstatsdk.LogSendListener;
import com.baidu.mtjstatsdk.StatRecord;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.strings2.StringDecoder.StringTable;

@RunWith(RobolectricTestRunner.class)
public class GameDataTest {
    Context ctx = RuntimeEnvironment.getApplication();
    HttpServer server;
    /**
     * The server thread writes hits and body and the test thread reads them, so they are atomic or
     * volatile. A status of 500 makes each send fail.
     */
    final AtomicInteger hits = new AtomicInteger();
    volatile int status = 500;
    volatile String body;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            hits.incrementAndGet();
            ex.sendResponseHeaders(status, -1);
            ex.close();
        });
        server.start();
        // These properties route every SDK request to the local server, whatever host the request
        // names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    static void drain(BDGameDataCore core) {
        // Runs every task queued on the core's looper, then idles the sender's looper twice.
        shadowOf(core.handler.getLooper()).idle();
        for (int i = 0; i < 2; i++) {
            shadowOf(BDGameLogSender.instance().handler.getLooper()).idle();
        }
    }

    List<JSONObject> logs(String key) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        // Collects each file in the app files folder whose name starts with the log prefix plus
        // the key, parses it as a JSON array and keeps the first entry.
        for (File f : ctx.getFilesDir().listFiles()) {
            if (f.getName().startsWith(StringTable.logFilePrefix() + key)) {
                out.add(new JSONArray(FileUtils.readFile(ctx, f.getName())).getJSONObject(0));
            }
        }
        return out;
    }

    JSONObject onlyLog(String key) throws Exception {
        List<JSONObject> l = logs(key);
        // Fails the test unless exactly one log file matches the key.
        assertEquals(1, l.size());
        return l.get(0);
    }

    @Test
    public void accountIsStoredAndShowsInNextLog() throws Exception {
        BDGameDataCore core = new BDGameDataCore();
        // The account id is kept in storage under the app key, so BDGStoreTools returns it after
        // the queued work runs.
        core.setAccountId(ctx, "ka", "u1");
        drain(core);
        assertEquals("u1", BDGStoreTools.instance().getAccountIDWithAppKey(ctx, "ka"));

        // A new core with the same key has no id set on it, yet the log written for onUse must
        // carry the stored id "u1" along with the fields set on this core.
        BDGameDataCore reloaded = new BDGameDataCore();
        reloaded.setAccountName(ctx, "ka", "bob");
        reloaded.setAccountAge(ctx, "ka", 20);
        reloaded.setAccountGender(ctx, "ka", 1);
        reloaded.setAccountLevel(ctx, "ka", 7);
        reloaded.setAccountType(ctx, "ka", 2);
        reloaded.setAccountServer(ctx, "ka", "s9");
        reloaded.onUse(ctx, "ka", "potion", 1);
        drain(reloaded);
        JSONObject account = onlyLog("ka").getJSONObject("account");
        assertEquals("u1", account.getString("id"));
        assertEquals("bob", account.getString("name"));
        assertEquals(20, account.getInt("age"));
        assertEquals(1, account.getInt("gender"));
        assertEquals(7, account.getInt("level"));
        assertEquals(2, account.getInt("accountType"));
        assertEquals("s9", account.getString("server"));
    }

    @Test
    public void chargeSurvivesReloadAndSuccessLogsIt() throws Exception {
        BDGameDataCore core = new BDGameDataCore();
        // The request is stored under order id "o1"; a success for an order that was never
        // requested writes no log.
        core.onChargeRequest(ctx, "kc", "o1", "gem", 6.5, 2, 1);
        core.onChargeSuccess(ctx, "kc", "unknown");
        drain(core);
        assertTrue(logs("kc").isEmpty());

        BDGameDataCore reloaded = new BDGameDataCore();
        // The reloaded core finds "o1" in storage, so the success logs the request's fields. The
        // test expects 1 for both the status key and the read key.
        reloaded.onChargeSuccess(ctx, "kc", "o1");
        drain(reloaded);
        JSONObject data = onlyLog("kc").getJSONObject("data");
        assertEquals("o1", data.getString(StringTable.writeIdKey()));
        assertEquals("gem", data.getString(StringTable.writeValueKey()));
        assertEquals(6.5, data.getDouble(StringTable.writeAmountKey()), 0);
        assertEquals(2, data.getInt(StringTable.writeQuantityKey()));
        assertEquals(1, data.getInt(StringTable.writeStatusKey()));
        assertEquals(1, data.getInt(StringTable.writeReadKey()));
    }

    @Test
    public void purchaseAndItemUseAreLogged() throws Exception {
        BDGameDataCore core = new BDGameDataCore();
        core.onPurchase(ctx, "kp", "sword", 2, 30);
        core.onUse(ctx, "kp", "potion", 3);
        drain(core);
        Map<String, JSONObject> byType = new HashMap<>();
        for (JSONObject log : logs("kp")) {
            byType.put(log.getString("type"), log.getJSONObject("data"));
        }
        assertEquals(2, byType.size());
        JSONObject purchase = byType.get("purchase");
        assertEquals("sword", purchase.getString(StringTable.actionNameKey()));
        assertEquals(2, purchase.getInt(StringTable.actionCountKey()));
        // The value 30, passed as a number, is expected back as the string "30".
        assertEquals("30", purchase.getString(StringTable.actionValueKey()));
        JSONObject use = byType.get("use");
        assertEquals("potion", use.getString(StringTable.actionNameKey()));
        assertEquals(3, use.getInt(StringTable.actionCountKey()));
    }

    @Test
    public void taskEndLogsStartedTaskOnly() throws Exception {
        BDGameDataCore core = new BDGameDataCore();
        // Ending a task that never started writes nothing, and starting a task alone writes
        // nothing either.
        core.onTaskEnd(ctx, "kt", "never", true, "");
        core.onTaskStart(ctx, "kt", "t1");
        drain(core);
        assertTrue(logs("kt").isEmpty());

        BDGameDataCore reloaded = new BDGameDataCore();
        // After a reload, ending "t1" as failed with the reason "boom" logs flag 0 and that
        // reason.
        reloaded.onTaskEnd(ctx, "kt", "t1", false, "boom");
        drain(reloaded);
        JSONObject data = onlyLog("kt").getJSONObject("data");
        assertEquals("t1", data.getString(StringTable.sessionNameKey()));
        assertEquals(0, data.getInt(StringTable.sessionFlagKey()));
        assertEquals("boom", data.getString(StringTable.sessionValueKey()));
    }

    @Test
    public void failedLogIsKeptAndSentLaterUnlessOnlyWifiWithoutWifi() throws Exception {
        BDGameDataCore core = new BDGameDataCore();
        core.onPurchase(ctx, "kl", "sword", 1, 1);
        drain(core);
        // The send was tried, since hits is above 0, but the 500 answer left the log file in
        // place.
        assertEquals(1, logs("kl").size());
        assertTrue(hits.get() > 0);

        status = 200;
        BDGameDataCore fresh = new BDGameDataCore();
        // With status 200, asking for the game data object of "kl" on a fresh core sends the
        // pending log and deletes its file. The body's header names the key, and its data array
        // holds the logged purchase.
        BDGameDataCore.getGameDataObject(fresh, ctx, "kl");
        drain(fresh);
        assertTrue(logs("kl").isEmpty());
        JSONObject sent = new JSONObject(body);
        assertEquals("kl", sent.getJSONObject(StringTable.headerKey()).getString(StringTable.logTypeKey()));
        assertEquals("sword", sent.getJSONArray(StringTable.logDataKey()).getJSONObject(0)
                .getJSONObject("data").getString(StringTable.actionNameKey()));

        ((WifiManager) ctx.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
        // BasicStoreTools' stored only-wifi flag (package-private there)
        ctx.getSharedPreferences("BasicStoreTools", 0).edit().putBoolean("onlyWifi", true).commit();
        // With wifi off and the only-wifi flag set, the new purchase is written to a file but not
        // sent, so hits stays unchanged.
        int before = hits.get();
        core.onPurchase(ctx, "kl", "sword", 1, 1);
        drain(core);
        assertEquals(1, logs("kl").size());
        assertEquals(before, hits.get());
    }

    @Test
    public void loadSkipsRejectedEntriesAndLastDuplicateWins() throws Exception {
        LocalDataStore store = new LocalDataStore(new BDGameDataObject(ctx, "ks"));
        // The empty objects are expected to be skipped on load. Both records use id "o1", so the
        // later "coin" entry replaces "gem".
        JSONArray records = new JSONArray().put(new JSONObject())
                .put(new StatRecord("o1", "gem", 1, 1, 1, "", 0).toJson())
                .put(new StatRecord("o1", "coin", 1, 1, 1, "", 0).toJson());
        store.saveRecords("r", records);
        store.saveEvents("e", new JSONArray().put(new JSONObject()).put(new EventRecord("t", 5).toJson()));
        Map<String, StatRecord> r = new HashMap<>();
        Map<String, EventRecord> e = new HashMap<>();
        store.loadRecords("r", r);
        store.loadEvents("e", e);
        assertEquals(1, r.size());
        assertEquals("coin", r.get("o1").toJson().getString(StringTable.writeValueKey()));
        // The event is keyed by its name "t" and keeps its start time 5.
        assertEquals(5, e.get("t").getStartTime());
        assertEquals(1, e.size());
    }

    @Test
    public void scanSendsOnlyItsTypeAndKeepsUnreadableFile() throws Exception {
        status = 200;
        String p = StringTable.logFilePrefix();
        // Two files for type "kx", one of them not JSON, and one file for "ky" that the scan must
        // leave alone.
        FileUtils.writeFile(ctx, p + "kx_1", "[{}]", false);
        FileUtils.writeFile(ctx, p + "kx_2", "not json", false);
        FileUtils.writeFile(ctx, p + "ky_1", "[{}]", false);
        new LogSendListener().onSendLog(ctx, "kx");
        // A new core is built here only so that drain can run the queued sender work.
        drain(new BDGameDataCore());
        // Only kx_1 is sent and deleted; the unreadable kx_2 and the other type's ky_1 remain.
        assertEquals(1, hits.get());
        assertFalse(new File(ctx.getFilesDir(), p + "kx_1").exists());
        assertTrue(new File(ctx.getFilesDir(), p + "kx_2").exists());
        assertTrue(new File(ctx.getFilesDir(), p + "ky_1").exists());
    }
}
