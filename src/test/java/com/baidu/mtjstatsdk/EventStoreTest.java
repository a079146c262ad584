package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;

import android.os.Environment;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import static app.strings2.StringTable.*;

@RunWith(RobolectricTestRunner.class)
public class EventStoreTest {

    @Test
    public void insertQueryDeleteOnExternalStorage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        EventStore store = new EventStore();
        long first = store.insert("p1", "n1");
        store.insert("p2", "n2");
        store.insert("p3", "n3");
        List<PageRecord> rows = store.queryPages((int) first, 2);
        assertEquals(2, rows.size());
        assertEquals("p1", rows.get(0).pageId);
        assertEquals("n2", rows.get(1).event);
        assertTrue(store.deletePage(first));
        assertFalse(store.deletePage(first));
        rows = store.queryPages((int) first, 10);
        assertEquals(2, rows.size());
        assertEquals("p2", rows.get(0).pageId);
        assertTrue(store.queryPages((int) first + 3, 10).isEmpty());
        assertTrue(new File(new File(Environment.getExternalStorageDirectory(),
                bOogYᵔיﹳʾˊˋʼᴵⁱᐧʽʾacrQe()), hgjFMᵔʿﹳﹳᵔᵔـᵔᵔˈʿdbogO()).isFile());
    }

    @Test
    public void unmountedStorageFails() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        NullPointerException e = assertThrows(NullPointerException.class, EventStore::new);
        assertEquals(ADcrdיᵔʿˋˆٴʿˊⁱʿʿـʻﾞˎʻMUVzp(), e.getMessage());
    }
}
