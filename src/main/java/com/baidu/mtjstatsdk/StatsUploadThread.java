package com.baidu.mtjstatsdk;

import android.content.Context;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import app.strings2.StringDecoder.StringTable;

/**
 * Fetches the settings from the collector, runs the client's report with them and stamps the
 * report time; when the settings offer a newer client jar, stores it and its digest.
 */
class StatsUploadThread extends Thread {
    static final String SETTINGS_URL = "http://collector.invalid/settings";
    static final String CLIENT_URL = "http://collector.invalid/client.jar";
    static final String CLIENT_VERSION = "clientVersion";
    static final String CLIENT_DIGEST = "clientDigest";

    private final Context context;
    private final StatsClient client;

    StatsUploadThread(Context context, StatsClient client) {
        this.context = context;
        this.client = client;
    }

    @Override
    public void run() {
        try {
            JSONObject settings = new JSONObject(new String(fetch(SETTINGS_URL), StandardCharsets.UTF_8));
            client.logJson(context, settings);
            client.logDuration(context, System.currentTimeMillis());
            updateClient(settings);
        } catch (Exception e) {
            Logger.logDebug(e);
        }
    }

    private void updateClient(JSONObject settings) throws Exception {
        int offered = settings.optInt(CLIENT_VERSION, 0);
        String digest = settings.optString(CLIENT_DIGEST);
        File jar = context.getFileStreamPath(StringTable.AISHQﹶʾʾﹶʼˆˉיᵎʿˉˑˊᵢᵔˑʿᐧSZCef());
        if (offered <= 0 || TextUtils.isEmpty(digest) || offered <= storedVersion(jar)) {
            return;
        }
        byte[] data = fetch(CLIENT_URL);
        FileOutputStream out = new FileOutputStream(jar);
        try {
            out.write(data);
        } finally {
            StreamUtils.closeQuietly(out);
        }
        StatsConfig.getInstance(context).setConfigValue(String.valueOf(offered), digest);
    }

    private static int storedVersion(File jar) {
        if (!jar.isFile()) {
            return 0;
        }
        try {
            return Integer.parseInt(ClientLoader.readManifestValue(jar.getAbsolutePath()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private byte[] fetch(String url) throws Exception {
        HttpURLConnection connection = FileUtils.openConnection(context, url);
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException(url + " " + connection.getResponseCode());
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            boolean copied = StreamUtils.copy(in, out);
            StreamUtils.closeQuietly(in);
            if (!copied) {
                throw new IllegalStateException(url);
            }
            return out.toByteArray();
        } finally {
            connection.disconnect();
        }
    }
}
