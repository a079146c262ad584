/*
 * Robolectric tests of FileUtils' file helpers on app-private storage and on shadowed external
 * storage, plus one test that openConnection honours the JVM's http proxy properties. The first
 * test writes, appends, overwrites, reads and deletes files. The second shows the fallbacks: a
 * missing file reads as an empty string, and with external storage not mounted the helpers give
 * null, an empty string or false instead of throwing.
 */
package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;

import android.app.Application;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void filesAreWrittenAppendedReadAndDeleted() {
        // The last argument chooses append: false overwrites and true appends, so "ab" then "cd"
        // reads back as "abcd", and the next false write leaves only "x".
        FileUtils.writeFile(app, "f1", "ab", false);
        FileUtils.writeFile(app, "f1", "cd", true);
        assertEquals("abcd", FileUtils.readFile(app, "f1"));
        FileUtils.writeFile(app, "f1", "x", false);
        assertEquals("x", FileUtils.readFile(app, "f1"));
        assertTrue(FileUtils.fileExists(app, "f1"));

        // The external helpers work only while the shadowed state reports mounted storage; the
        // second test covers the removed state.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FileUtils.writeExternalFile("d/e1", "12", false);
        FileUtils.writeExternalFile("d/e1", "3", true);
        assertEquals("123", FileUtils.readExternalFile("d/e1"));
        assertTrue(FileUtils.deleteExternalFile("d/e1"));
        // A deleted file reads back as an empty string, not null.
        assertEquals("", FileUtils.readExternalFile("d/e1"));
        // The test expects false when deleting the directory "d" that is left after its file was
        // removed.
        assertFalse(FileUtils.deleteExternalFile("d"));
    }

    @Test
    public void missingFilesAndUnmountedStorage() {
        assertEquals("", FileUtils.readFile(app, "none"));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // With storage removed there is no external file at all, the write is dropped without an
        // error, and read and delete report "" and false.
        assertNull(FileUtils.getExternalFile("e2"));
        FileUtils.writeExternalFile("e2", "1", false);
        assertEquals("", FileUtils.readExternalFile("e2"));
        assertFalse(FileUtils.deleteExternalFile("e2"));
        // A null input stream makes copy report failure as false rather than throw.
        assertFalse(StreamUtils.copy(null, new ByteArrayOutputStream()));
    }

    @Test
    public void openConnectionGoesThroughJvmProxy() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // A length of -1 sends 204 with no body.
            ex.sendResponseHeaders(204, -1);
            ex.close();
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + server.getAddress().getPort());
        try {
            // Names under .invalid never resolve, so a 204 answer can only come from the local
            // server reached as the proxy.
            HttpURLConnection conn = FileUtils.openConnection(app, "http://collector.invalid/p");
            assertEquals(204, conn.getResponseCode());
        } finally {
            // The proxy properties are process-wide and are cleared here so that later connections
            // do not go to a stopped server.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            server.stop(0);
        }
    }
}
