/*
 * Forwards a tag and message to Android's Log at debug, error, info, verbose or warn level, each
 * call gated by one shared switch.
 */
package com.soldania.partner.Jpush;

import android.util.Log;

public class JpushLog {
    /**
     * Compile-time constant; while true every wrapper logs, and setting it false silences all five
     * at once.
     */
    private static final boolean ENABLED = true;

    public static void debug(String tag, String message) {
        if (ENABLED) {
            Log.d(tag, message);
        }
    }

    public static void error(String tag, String message) {
        if (ENABLED) {
            Log.e(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (ENABLED) {
            Log.i(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        if (ENABLED) {
            Log.v(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (ENABLED) {
            Log.w(tag, message);
        }
    }
}
