/*
 * Wraps android.util.Log with static methods at the verbose, debug, info, warn and error levels,
 * plus trace methods that build a "name->method()->message" line. The single-argument overloads
 * add the tag PARTNER and the calling method's name, read from the current stack trace, then pass
 * the text to the two-argument overloads. Because DEBUG is a compile-time false constant, every
 * guarded body is skipped.
 */
package com.soldania.partner.util;

import android.util.Log;

/**
 * =========================================================
 * 此类是日志记录类<br>
 * =========================================================
 */
public class Logger2 {
    private static final int MAX_LOG_LENGTH = 2300;

    private static final boolean DEBUG = false;

    private static final String TAG = "PARTNER";

    /**
     * Throwing here blocks instances even when the constructor is reached through reflection.
     */
    private Logger2() {
        /** cannot be instantiated **/
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void logVerbose(String msg) {
        if (DEBUG) {
            // In Android's stack layout, index 0 is VMStack, 1 is Thread.getStackTrace and 2 is
            // this method, so index 3 is the method that called logVerbose.
            final String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
            logVerbose(TAG, methodName, msg);
        }
    }

    public static void logVerbose(String tagName, String msg) {
        if (DEBUG) {
            // A blank method name gives output such as " () : msg".
            logVerbose(tagName, " ", msg);
        }
    }

    public static void logVerbose(String tagName, String methodName, String msg) {
        if (DEBUG) {
            Log.v(tagName, methodName + "()" + " : " + msg);
        }
    }

    public static void logThrowable(String tagName, Throwable throwable) {
        if (DEBUG) {
            // A null throwable is logged as a fixed message and not dereferenced; otherwise only
            // its toString is written, with no stack trace.
            if (throwable == null) {
                logVerbose(tagName, "Null Throwable");
                return;
            }
            logVerbose(tagName, throwable.toString());
        }
    }

    /**
     * The trace methods and logError(tagName, msg) are not guarded by DEBUG and always write to
     * Log.
     */
    public static void infoTrace(String tagName, String className, String methodName, String msg) {
        // String.format prints a null argument as "null".
        Log.i(tagName, String.format("%s->%s()->%s", className, methodName, msg));
    }

    public static void debugTrace(String tagName, String objName, String methodName, String msg) {
        Log.d(tagName, String.format("%s->%s()->%s", objName, methodName, msg));
    }

    public static void errorTrace(String tagName, String objName, String methodName, String msg) {
        Log.e(tagName, String.format("%s->%s()->%s", objName, methodName, msg));
    }

    public static void logDebug(String msg) {
        if (DEBUG) {
            final String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
            // Uses "->" after the method name, where the other single-argument methods use " : ".
            logDebug(TAG, methodName + "()" + "->" + msg);
        }
    }

    public static void logInfo(String msg) {
        if (DEBUG) {
            final String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
            logInfo(TAG, methodName + "()" + " : " + msg);
        }
    }

    public static void logInfo(String tagName, String msg) {
        if (DEBUG) {
            Log.i(tagName, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void logError(String msg) {
        if (DEBUG) {
            final String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
            logError(TAG, methodName + "()" + " : " + msg);
        }
    }

    public static void logError(String tagName, String msg) {
        Log.e(tagName, msg);
    }

    public static void logWarn(String msg) {
        if (DEBUG) {
            final String methodName = Thread.currentThread().getStackTrace()[3].getMethodName();
            logWarn(TAG, methodName + "()" + " : " + msg);
        }
    }

    public static void logWarn(String tagName, String msg) {
        if (DEBUG) {
            Log.w(tagName, msg);
        }
    }
}
