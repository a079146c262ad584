package com.baidu.mtjstatsdk;

/**
 * The time-stamp keys that ay stores: one per collector check (a, b, c, e, g), the send (h) and
 * the report (i).
 */
public enum u {
    a, b, c, e, g, h, i
}
