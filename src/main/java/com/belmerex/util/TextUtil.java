package com.belmerex.util;

/**
 * Text helpers for whitespace-separated fields.
 */
public class TextUtil {

    /**
     * Appends value as one field, separated by a space from any field before it.
     */
    public static void appendField(StringBuilder b, int value) {
        if (b.length() > 0) {
            b.append(' ');
        }
        b.append(value);
    }
}
