package com.baidu.mtjstatsdk;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

/**
 * Sends the pending statistics of an app key to the collector, by the stored send strategy.
 */
class LogSender {
    /** The collector; the host never resolves, so uploads go out through the JVM's HTTP proxy. */
    static final String LOG_URL = "http://collector.invalid/log";
    private static final long HOUR = 60 * 60 * 1000L;

    private static final LogSender instance = new LogSender();
    static Handler handler;

    boolean onlyWifi = false;
    Timer timer = null;
    SendStrategy sendStrategy = SendStrategy.APP_START;
    int sendStrategyTime = 1;

    private LogSender() {
        HandlerThread thread = new HandlerThread(LogSender.class.getSimpleName());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    static LogSender instance() {
        return instance;
    }

    /**
     * Reloads the send settings and schedules the sends of appKey (SendStrategyUpdater).
     */
    void onSend(Context context, String appKey) {
        handler.post(new SendStrategyUpdater(this, appKey, context));
    }

    /**
     * Sends appKey's pending data once a day for TIMER, every sendStrategyTime hours for INTERVAL.
     */
    void setSendingLogTimer(Context context, String appKey) {
        long period = sendStrategy == SendStrategy.TIMER ? 24 * HOUR : sendStrategyTime * HOUR;
        timer = new Timer(true);
        timer.schedule(new LogSendTimerTask(this, appKey, context), period, period);
    }

    /**
     * Sends appKey's pending data as one upload; what the collector accepted is cleared, anything
     * else stays for the next send. With onlyWifi set nothing is sent unless Wi-Fi is connected.
     */
    synchronized void sendLogData(Context context, boolean onlyWifi, String appKey) {
        if (onlyWifi && !DeviceInfo.isWifiConnected(context)) {
            return;
        }
        DataCore core = DataCore.getInstance(appKey);
        DataCore.Upload upload = core.takeUpload();
        if (upload == null) {
            return;
        }
        if (sendLogDataByHttp(context, upload.data)) {
            core.removeSent(context, upload);
        }
    }

    /**
     * POSTs data (UTF-8 JSON) to the collector; true when it answered 2xx.
     */
    boolean sendLogDataByHttp(Context context, String data) {
        HttpURLConnection connection = null;
        try {
            connection = FileUtils.openConnection(context, LOG_URL);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(data.getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            return code >= 200 && code < 300;
        } catch (Exception e) {
            Logger2.info(e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
