package com.resources.table;

/**
 * Formats the int value of a FieldValue of kind 3.
 */
public final class IntFormatter {
    public static String format(int value) {
        return Integer.toString(value);
    }
}
