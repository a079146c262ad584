package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final AsyncEventDispatcher dispatcher = AsyncEventDispatcher.getInstance();

    private JSONArray cachedEvents(String key, int n) throws Exception {
        CacheAndSendTest.await(false, () -> {
            try {
                return CacheAndSendTest.cache(ctx, key).getJSONArray(DataCore.EVENTS).length() == n;
            } catch (Exception e) {
                return false;
            }
        });
        return CacheAndSendTest.cache(ctx, key).getJSONArray(DataCore.EVENTS);
    }

    private static void assertEvent(JSONObject e, String id, String label, int count, long duration)
            throws Exception {
        assertEquals(id, e.getString(DataCore.EVENT_ID));
        assertEquals(label, e.getString(DataCore.EVENT_LABEL));
        assertEquals(count, e.getInt(DataCore.EVENT_COUNT));
        assertEquals(duration, e.getLong(DataCore.EVENT_DURATION));
    }

    @Test
    public void countedTimedAndValuedEventsReachDataCoreAndCache() throws Exception {
        String key = "event1";
        dispatcher.postEvent(ctx, "click", "button", 2, 777L, key);
        dispatcher.postEventWithDuration(ctx, "play", "level", 1000, key);
        dispatcher.postEventWithCount(ctx, "play", "level", 4500, key);
        dispatcher.postEventWithValue(ctx, "load", "net", 250, key);

        JSONArray events = cachedEvents(key, 3);
        assertEvent(events.getJSONObject(0), "click", "button", 2, 0);
        assertEquals(777, events.getJSONObject(0).getLong(DataCore.EVENT_TIME));
        assertEvent(events.getJSONObject(1), "play", "level", 1, 3500);
        assertEquals(1000, events.getJSONObject(1).getLong(DataCore.EVENT_TIME));
        assertEvent(events.getJSONObject(2), "load", "net", 1, 250);
        assertFalse(DataCore.getInstance(key).isPartEmpty(key));
    }

    @Test
    public void endWithoutStartAndNonPositiveDurationsAreDropped() throws Exception {
        String key = "event2";
        dispatcher.postEventWithCount(ctx, "a", "b", 100, key);
        dispatcher.postEventWithValue(ctx, "c", "d", 0, key);
        dispatcher.postEventWithDuration(ctx, "e", "f", 500, key);
        dispatcher.postEventWithCount(ctx, "e", "f", 500, key);
        dispatcher.postEventWithCount(ctx, "e", "f", 900, key); // start was used up
        dispatcher.postEvent(ctx, "marker", "m", 1, 1L, key);

        JSONArray events = cachedEvents(key, 1);
        assertEvent(events.getJSONObject(0), "marker", "m", 1, 0);
    }
}
