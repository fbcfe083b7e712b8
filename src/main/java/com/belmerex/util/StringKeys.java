package com.belmerex.util;

/**
 * Base class of the classes that hold string keys as constants.
 */
public class StringKeys {
}
