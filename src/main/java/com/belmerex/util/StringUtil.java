package com.belmerex.util;

/**
 * Null-safe string checks.
 */
public class StringUtil {

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    public static boolean equal(String s1, String s2) {
        return matches(s1, s2, false);
    }

    /**
     * Two nulls match; case is ignored when ignoreCase is true.
     */
    public static boolean matches(String s1, String s2, boolean ignoreCase) {
        if (s1 == null || s2 == null) {
            return s1 == s2;
        }
        return ignoreCase ? s1.equalsIgnoreCase(s2) : s1.equals(s2);
    }
}
