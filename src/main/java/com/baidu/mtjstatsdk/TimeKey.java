package com.baidu.mtjstatsdk;

/**
 * The time-stamp keys that UploaderPrefs stores: one per collector check (a, b, c, e, g), the send
 * (h) and the report (i).
 */
public enum TimeKey {
    a, b, c, e, g, h, i
}
