package com.baidu.mtjstatsdk;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The five buffers of collected entries that StatsUploader sends in batches.
 */
public class EntryBuffer {
    public static final EntryBuffer LOCATION = new EntryBuffer();
    public static final EntryBuffer CELL = new EntryBuffer();
    public static final EntryBuffer ADDRESS = new EntryBuffer();
    public static final EntryBuffer WIFI_SCAN = new EntryBuffer();
    public static final EntryBuffer NETWORK = new EntryBuffer();

    private final LinkedList<String> entries = new LinkedList<String>();
    private long size;

    public synchronized void add(String entry) {
        entries.add(entry);
        size += entry.length();
    }

    /** Full: it holds at least `limit` characters. */
    public synchronized boolean isFull(long limit) {
        return size >= limit;
    }

    /** Empty. */
    public synchronized boolean isEmpty() {
        return entries.isEmpty();
    }

    /**
     * Takes the oldest entries while they fit in `limit` characters; the first one is taken even
     * when it alone is longer, so every call drains something.
     */
    public synchronized List<String> take(int limit) {
        List<String> taken = new ArrayList<String>();
        int length = 0;
        while (!entries.isEmpty()
                && (taken.isEmpty() || length + entries.getFirst().length() <= limit)) {
            String entry = entries.removeFirst();
            length += entry.length();
            size -= entry.length();
            taken.add(entry);
        }
        return taken;
    }
}
