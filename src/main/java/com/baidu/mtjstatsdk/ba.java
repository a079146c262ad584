package com.baidu.mtjstatsdk;

import android.os.Build;

import app.strings2.StringTable;

public final class ba {
    /**
     * `a` is mutable and starts true.
     */
    public static boolean a = true;
    /**
     * API levels below 9 use the legacy values.
     */
    public static final String b = Build.VERSION.SDK_INT < 9 ? StringTable.firstValueLegacy() : StringTable.firstValue();
    public static final String c = Build.VERSION.SDK_INT < 9 ? StringTable.secondValueLegacy() : StringTable.secondValue();
}
