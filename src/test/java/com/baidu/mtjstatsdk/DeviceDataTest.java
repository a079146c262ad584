package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.LocalServerSocket;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.bottom.service.BottomReceiver;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.strings2.StringDecoder;
import app.strings2.StringTable;

@RunWith(RobolectricTestRunner.class)
public class DeviceDataTest {
    /** The host has no local sockets under Robolectric: a name is bound once until closed. */
    @Implements(LocalServerSocket.class)
    public static class ShadowLocalServerSocket {
        static final Set<String> bound = ConcurrentHashMap.newKeySet();
        private String name;

        @Implementation
        protected void __constructor__(String name) throws IOException {
            if (!bound.add(name)) {
                throw new IOException(name);
            }
            this.name = name;
        }

        @Implementation
        protected void close() {
            bound.remove(name);
        }
    }

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    private final List<String> gets = new CopyOnWriteArrayList<>();
    private final List<JSONObject> posts = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            String path = URI.create(x.getRequestURI().toString()).getPath();
            if ("POST".equals(x.getRequestMethod())) {
                try {
                    posts.add(new JSONObject(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                x.sendResponseHeaders(200, -1);
            } else if (served.containsKey(path)) {
                gets.add(path);
                x.sendResponseHeaders(200, served.get(path).length);
                x.getResponseBody().write(served.get(path));
            } else {
                x.sendResponseHeaders(404, -1);
            }
            x.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        ClientLoader.loader = null;
        ClientLoader.loaded = false;
        StatsProvider.reset();
        for (EntryBuffer buffer : new EntryBuffer[]{EntryBuffer.LOCATION, EntryBuffer.CELL,
                EntryBuffer.ADDRESS, EntryBuffer.WIFI_SCAN, EntryBuffer.NETWORK}) {
            buffer.take(Integer.MAX_VALUE);
        }
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void wifi(boolean on) {
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                        ConnectivityManager.TYPE_WIFI, 0, true, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static byte[] jar(String version) throws Exception {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().putValue(StringDecoder.StringTable.sgLOJיᵎᴵʽᴵʿٴˏʽʾﹳﾞᐧˉuskce(), version);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (JarOutputStream jar = new JarOutputStream(out, manifest)) {
            jar.putNextEntry(new ZipEntry("classes.dex"));
            jar.write(version.getBytes());
        }
        return out.toByteArray();
    }

    private File storedJar() {
        return ctx.getFileStreamPath(StringDecoder.StringTable.AISHQﹶʾʾﹶʼˆˉיᵎʿˉˑˊᵢᵔˑʿᐧSZCef());
    }

    private File storeJar(String version, boolean rightDigest) throws Exception {
        File file = storedJar();
        Files.write(file.toPath(), jar(version));
        StatsConfig.getInstance(ctx).setConfigValue(version, rightDigest ? DigestProvider.digest(file) : "0");
        ClientLoader.loader = null;
        StatsProvider.reset();
        return file;
    }

    private JSONObject settings(int clientVersion, String digest) throws Exception {
        JSONObject settings = new JSONObject()
                .put(app.strings2.table.StringTable.UcdEhˑˊˆᐧˉʿʻᵔﾞﹶﾞᴵﹳᴵﹶˉvQOnQ(), true)
                .put(app.strings2.table.StringTable.vbpgHﾞﹶʾᐧﹶﹶـʿٴᵎˆˋyMcud(), "channel-7")
                .put(app.strings2.table.StringTable.anpCkﹳʼᵔˆˋٴˊˉᵔʼˆʽᴵʽˋsUxHw(), true);
        if (clientVersion > 0) {
            settings.put(StatsUploadThread.CLIENT_VERSION, clientVersion).put(StatsUploadThread.CLIENT_DIGEST, digest);
        }
        served.put("/settings", settings.toString().getBytes(StandardCharsets.UTF_8));
        return settings;
    }

    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void providerChecksTheStoredJarAndStartsTheUploadOnce() throws Exception {
        wifi(false);
        assertTrue(StatsProvider.getInstance(ctx) instanceof DefaultStatsClient);
        assertFalse(ClientLoader.loaded);

        File file = storeJar("3", true);
        assertTrue(StatsProvider.getInstance(ctx) instanceof DefaultStatsClient);
        assertFalse("a version below 4 is deleted", file.exists());
        file = storeJar("4", false);
        StatsProvider.getInstance(ctx);
        assertFalse("a digest that differs is deleted", file.exists());
        file = storeJar("4", true);
        StatsProvider.getInstance(ctx);
        assertTrue("a verified jar stays", file.exists());
        file.delete();

        settings(0, null);
        wifi(true);
        StatsProvider.reset();
        StatsProvider.getInstance(ctx);
        await(() -> UploaderPrefs.getInstance(ctx).getTime(TimeKey.i) != 0);
        StatsProvider.getInstance(ctx);
        Thread.sleep(200);
        assertEquals(List.of("/settings"), gets);
    }

    @Test
    public void uploadThreadReportsAndStoresOnlyANewerClient() throws Exception {
        wifi(false);
        byte[] client = jar("5");
        File tmp = File.createTempFile("client", ".jar");
        Files.write(tmp.toPath(), client);
        String digest = DigestProvider.digest(tmp);
        served.put("/client.jar", client);
        settings(5, digest);

        new StatsUploadThread(ctx, new DefaultStatsClient()).run();
        assertTrue(SdkFlags.debugMode);
        assertEquals("channel-7", SdkFlags.channelCode);
        assertTrue(SdkFlags.testMode);
        assertTrue(UploaderPrefs.getInstance(ctx).getTime(TimeKey.i) > 0);
        assertArrayEquals(client, Files.readAllBytes(storedJar().toPath()));
        assertEquals(digest, StatsConfig.getInstance(ctx).getConfigValue("5"));

        new StatsUploadThread(ctx, new DefaultStatsClient()).run();
        assertEquals(List.of("/settings", "/client.jar", "/settings"), gets);
    }

    @Test
    public void reportCollectsAndSendsSizeLimitedBatches() throws Exception {
        wifi(true);
        SdkFlags.reportEnabled = true;
        String big = "x".repeat(20000);
        for (int i = 0; i < 3; i++) {
            EntryBuffer.CELL.add(big);
        }
        EntryBuffer.WIFI_SCAN.add(big);

        StatsUploader.instance.report(ctx, settings(0, null));
        UploaderPrefs config = UploaderPrefs.getInstance(ctx);
        assertTrue(config.getTime(TimeKey.a) > 0);
        assertEquals("a full buffer skips its check", 0, config.getTime(TimeKey.b));
        assertTrue(config.getTime(TimeKey.e) > 0);
        assertTrue(config.getTime(TimeKey.g) > 0);
        assertTrue(config.getTime(TimeKey.h) > 0);
        assertEquals(2, posts.size());
        JSONObject first = posts.get(0).getJSONArray(StringTable.uploadKey()).getJSONObject(0);
        assertEquals(ctx.getPackageName(), first.getJSONObject(StringTable.infoKey()).getString(UploadInfo.PACKAGE));
        assertEquals(1, first.getJSONArray(StringTable.extraKey()).length());
        assertEquals(2, first.getJSONArray(StringTable.fourthBatchKey()).length());
        assertEquals("an entry over the limit goes alone", 1, first.getJSONArray(StringTable.secondBatchKey()).length());
        JSONObject second = posts.get(1).getJSONArray(StringTable.uploadKey()).getJSONObject(0);
        assertEquals(1, second.getJSONArray(StringTable.fourthBatchKey()).length());
        assertTrue(EntryBuffer.CELL.isEmpty() && EntryBuffer.NETWORK.isEmpty());

        posts.clear();
        ctx.getSharedPreferences(UploaderPrefs.PREFS_NAME, 0).edit().putBoolean(UploaderPrefs.REALTIME, true)
                .putLong(TimeKey.a.name(), 0).commit();
        StatsUploader.instance.report(ctx, settings(0, null));
        assertEquals(0, config.getTime(TimeKey.a));
        assertTrue(posts.isEmpty());
    }

    @Test
    public void tagsAndTheDueRule() {
        StatsClient client = new DefaultStatsClient();
        client.logEvent(ctx, "t1");
        client.logEvent(ctx, "t2");
        client.logPageEnd(ctx, "t1");
        assertEquals(java.util.Set.of("t2"), ctx.getSharedPreferences(UploaderPrefs.PREFS_NAME, 0).getStringSet(UploaderPrefs.TAGS, null));

        assertTrue(client.isSessionValid(ctx));
        long now = System.currentTimeMillis();
        client.logDuration(ctx, now);
        assertFalse(client.isSessionValid(ctx));
        assertTrue("outside realtime mode a report is always due", client.isEnabled(ctx));
        ctx.getSharedPreferences(UploaderPrefs.PREFS_NAME, 0).edit().putBoolean(UploaderPrefs.REALTIME, true).commit();
        assertFalse(client.isEnabled(ctx));
        client.logDuration(ctx, now - UploaderPrefs.getInstance(ctx).getReportInterval() - 1000);
        assertTrue(client.isSessionValid(ctx));
        assertTrue(client.isEnabled(ctx));
    }

    @Test
    @Config(shadows = ShadowLocalServerSocket.class)
    public void receiverDropsABroadcastWhileOneRunsAndUploadsAtMostEvery30s() throws Exception {
        wifi(false);
        BottomReceiver.setLastRunTime(0);
        SingleInstanceLock held = new SingleInstanceLock();
        assertTrue(held.tryLock());
        new BottomReceiver().onReceive(ctx, new Intent("a"));
        Thread.sleep(200);
        assertEquals("dropped while the lock is held", 0, BottomReceiver.getLastRunTime());
        held.unlock();

        new BottomReceiver().onReceive(ctx, new Intent("a"));
        await(() -> BottomReceiver.getLastRunTime() != 0);
        await(() -> {
            boolean free = held.tryLock();
            held.unlock();
            return free;
        });
        long last = System.currentTimeMillis() - 1000;
        BottomReceiver.setLastRunTime(last);
        new BottomReceiver().onReceive(ctx, new Intent("a"));
        Thread.sleep(200);
        assertEquals("within 30 s no upload starts", last, BottomReceiver.getLastRunTime());
    }
}
