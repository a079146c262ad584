package com.baidu.mtjstatsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.baidu.mtjstatsdk.game.BDGameDataCore;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The library's example: what an app does with it, run under Robolectric (the Android host here).
 * Start the stub collector first and point the run at it (see README):
 * mvn -q test -Dtest=Example -Dsurefire.failIfNoSpecifiedTests=false -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8765
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    static final String KEY = "example-app-key";

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        Context ctx = activity.getApplicationContext();
        shadowOf(ctx.getSystemService(ConnectivityManager.class)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                        0, true, NetworkInfo.State.CONNECTED));

        CrashReporter.getInstance().openExceptonAnalysis(ctx, KEY);

        // An Activity resumed and paused twice, with a session gap between.
        long t = System.currentTimeMillis();
        SessionManager sessions = SessionManager.getInstance(KEY);
        sessions.onResume(activity, t, KEY);
        sessions.onPause(activity, t + 3000, KEY);

        AsyncEventDispatcher events = AsyncEventDispatcher.getInstance();
        events.postEvent(ctx, "share", "weibo", 1, t + 1000, KEY);
        events.postEventWithDuration(ctx, "video", "intro", t + 1000, KEY);
        events.postEventWithCount(ctx, "video", "intro", t + 2500, KEY);
        events.postEventWithValue(ctx, "download", "level-2", 800, KEY);

        sessions.onResume(activity, t + 3000 + 40000, KEY);
        sessions.onPause(activity, t + 3000 + 45000, KEY);

        try {
            CrashReporter.getInstance().uncaughtException(Thread.currentThread(),
                    new IllegalStateException("example crash"));
        } catch (RuntimeException handedOn) {
            // the handler hands the crash on after saving it
        }

        // Game data.
        BDGameDataCore game = BDGameDataCore.getInstance();
        game.setAccountId(ctx, KEY, "player-42");
        game.setAccountName(ctx, KEY, "Alice");
        game.setAccountLevel(ctx, KEY, 7);
        game.onChargeRequest(ctx, KEY, "order-1", "gems-100", 6.0, 1, 1);
        game.onChargeSuccess(ctx, KEY, "order-1");
        game.onPurchase(ctx, KEY, "sword", 2, 30);
        game.onTaskStart(ctx, KEY, "tutorial");
        game.onTaskEnd(ctx, KEY, "tutorial", true, "");

        // The device-data client runs its report with the collector's settings.
        StatsClient client = StatsProvider.getInstance(ctx);
        System.out.println("client: " + client.getClass().getSimpleName());

        // Let delayed sends come due.
        LogSender.instance().onSend(ctx, KEY);
        for (int i = 0; i < 20; i++) {
            ShadowSystemClock.advanceBy(Duration.ofSeconds(31));
            Thread.sleep(150);
        }

        System.out.println("stored files:");
        for (File file : ctx.getFilesDir().listFiles()) {
            System.out.println("  " + file.getName() + ": " + (file.isFile() ? FileUtils.readFile(ctx, file.getName()) : "(dir)"));
        }
        for (String prefs : new String[]{UploaderPrefs.PREFS_NAME, StatsConfig.PREFS_NAME}) {
            Map<String, ?> values = ctx.getSharedPreferences(prefs, 0).getAll();
            System.out.println("stored " + prefs + ": " + values);
        }
        System.out.println("pending for " + KEY + ": " + !DataCore.getInstance(KEY).isPartEmpty(KEY));
    }
}
