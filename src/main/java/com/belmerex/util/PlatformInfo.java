package com.belmerex.util;

/**
 * The running JVM and operating system.
 */
public class PlatformInfo {

    public static final String JAVA_VERSION = System.getProperty("java.version");
    public static final String JAVA_VENDOR = System.getProperty("java.vendor");
    public static final String OS_NAME = System.getProperty("os.name");
    public static final String OS_ARCHITECTURE = System.getProperty("os.arch");
}
