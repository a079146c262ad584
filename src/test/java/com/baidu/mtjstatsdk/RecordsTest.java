/*
 * Tests value classes and loggers without I/O. SettingsData must rebuild the same fields from its
 * own toJson output and keep a default for a key that is missing. FieldValue must format its raw
 * int according to its kind byte. Logger and Logger2 must drop messages below their static level,
 * which the test checks through Robolectric's captured log.
 */
package com.baidu.mtjstatsdk;

import static org.junit.Assert.*;

import android.util.Log;

import com.baidu.mtjstatsdk.codec.FieldValue;

import java.net.UnknownHostException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static app.strings2.table.StringTable.*;


@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    @Test
    public void settingsReadBackWhatTheyWriteAndKeepDefaultsForMissingKeys() {
        SettingsData out = new SettingsData();
        out.enabled = true;
        out.name = "chan-A";
        out.active = true;
        // A round trip: the JSON written by toJson goes straight into the JSON constructor.
        SettingsData in = new SettingsData(out.toJson());
        assertTrue(in.enabled && in.active);
        assertEquals("chan-A", in.name);

        JSONObject partial = out.toJson();
        // Only the key that the name is stored under is removed, so the name falls back to ""
        // while both flags still read back as true.
        partial.remove(vbpgHﾞﹶʾᐧﹶﹶـʿٴᵎˆˋyMcud());
        in = new SettingsData(partial);
        assertTrue(in.enabled && in.active);
        assertEquals("", in.name);
    }

    /**
     * Builds a FieldValue from a kind, cast to a byte, and a raw int, and returns its formatted
     * text.
     */
    private static String format(int kind, int value) {
        FieldValue f = new FieldValue();
        f.kind = (byte) kind;
        f.value = value;
        return f.formatValue();
    }

    @Test
    public void fieldValueFormatsEachKind() {
        assertEquals("5", format(3, 5));
        // For kind 4 the int holds float bits, so the bits of 1.5f format as "1.5".
        assertEquals("1.5", format(4, Float.floatToIntBits(1.5f)));
        assertEquals("-7", format(16, -7));
        // For kind 18, two different raw values must not give the same text.
        assertNotEquals(format(18, 0), format(18, 2));
        // decodeFloat must give exactly 0.0234375 for this value, and kind 5 formatting must start
        // with that same number.
        assertEquals(0.0234375f, FieldValue.decodeFloat(0x310), 0);
        assertTrue(format(5, 0x310).startsWith("0.0234375"));
        // Every kind listed here, including the unknown 99, must still format to non-empty text.
        for (int kind : new int[]{1, 2, 17, 28, 99}) {
            assertFalse(format(kind, 0x1000010).isEmpty());
        }
        FieldValue f = new FieldValue();
        f.kind = 99;
        // An unknown kind has an empty type name. toString must contain the type name and end with
        // the formatted value.
        assertEquals("", f.typeName());
        f.kind = 17;
        assertNotEquals("", f.typeName());
        assertTrue(f.toString().contains(f.typeName()) && f.toString().endsWith(f.formatValue()));
    }

    @Test
    public void loggersPrintAtOrAboveTheirLevel() {
        // Both levels are static fields, so the finally block sets them back to ASSERT to keep
        // other tests quiet.
        Logger.logLevel = Log.WARN;
        Logger2.level = Log.ERROR;
        try {
            ShadowLog.clear();
            Logger.logDebug("d1");
            Logger.logWarn("w1");
            Logger.logError(new UnknownHostException());
            Logger2.warn("w2");
            Logger2.error("e2");
            Logger2.info("i2", new RuntimeException());
            StringBuilder seen = new StringBuilder();
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                seen.append(item.type).append(item.msg).append(';');
            }
            // Expected: Logger's warning, then Logger's error for the exception, which carries no
            // message and so logs an empty one, then Logger2's error. Logger's debug line and
            // Logger2's warn and info lines fall below their levels.
            assertEquals(Log.WARN + "w1;" + Log.ERROR + ";" + Log.ERROR + "e2;", seen.toString());
        } finally {
            Logger.logLevel = Log.ASSERT;
            Logger2.level = Log.ASSERT;
        }
    }
}
