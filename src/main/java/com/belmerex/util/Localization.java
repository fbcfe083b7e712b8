package com.belmerex.util;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Localized display strings, from the bundle com/belmerex/util/strings.properties.
 */
public class Localization {

    private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("com.belmerex.util.strings");

    /**
     * An unknown key gives the key back.
     */
    public static String getString(String key) {
        try {
            return BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }
}
