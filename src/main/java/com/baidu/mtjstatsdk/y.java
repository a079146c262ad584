package com.baidu.mtjstatsdk;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The five buffers of collected entries that az sends in batches.
 */
public class y {
    public static final y a = new y();
    public static final y b = new y();
    public static final y c = new y();
    public static final y d = new y();
    public static final y e = new y();

    private final LinkedList<String> entries = new LinkedList<String>();
    private long size;

    public synchronized void a(String entry) {
        entries.add(entry);
        size += entry.length();
    }

    /** Full: it holds at least `limit` characters. */
    public synchronized boolean b(long limit) {
        return size >= limit;
    }

    /** Empty. */
    public synchronized boolean b() {
        return entries.isEmpty();
    }

    /**
     * Takes the oldest entries while they fit in `limit` characters; the first one is taken even
     * when it alone is longer, so every call drains something.
     */
    public synchronized List<String> a(int limit) {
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
