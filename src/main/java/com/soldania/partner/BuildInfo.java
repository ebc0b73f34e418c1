/*
 * Compile-time constants for this build: package name, release build type, version code and name,
 * channel and app name, with debug and tracking both off.
 */
package com.soldania.partner;

public final class BuildInfo {
    public static final String PACKAGE_NAME = "com.soldania.partner";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.0.1";
    public static final String CHANNEL = "tencent";
    public static final String APP_NAME = "PARTNER";
    public static final boolean DEBUG = false;
    public static final boolean ENABLE_TRACKING = false;
}
