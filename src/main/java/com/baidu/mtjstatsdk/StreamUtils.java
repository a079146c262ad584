/*
 * Copies one stream into another in 4048-byte chunks, and closes resources while logging errors
 * instead of throwing them.
 */
package com.baidu.mtjstatsdk;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamUtils {
    /**
     * Neither stream is flushed or closed here; false means a null argument or an I/O error, after
     * which part of the data may already be written.
     */
    public static boolean copy(InputStream in, OutputStream out) {
        if (in == null || out == null) {
            return false;
        }
        byte[] buf = new byte[4048];
        int len;
        try {
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            Logger2.warn(e);
            return false;
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable e) {
            Logger2.warn(e);
        }
    }
}
