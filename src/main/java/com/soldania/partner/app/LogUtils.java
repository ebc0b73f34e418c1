package com.soldania.partner.app;

import com.orhanobut.logger.CsvFormatStrategy;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {
    /**
     * Set once a method has added its adapters: later calls log through them instead of adding
     * more (each disk strategy also starts a writer thread).
     */
    private static boolean errorAdaptersAdded, infoAdaptersAdded;

    /**
     * Both adapters added here refuse every message, so the error is neither printed nor stored.
     */
    public static void logError(String category,String paramsJson) {
        if (errorAdaptersAdded) {
            Logger.e(paramsJson);
            return;
        }
        errorAdaptersAdded = true;
        // The second tag call replaces the first, so the tag ends up as PARTNER.
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not
                .methodCount(2)         // (Optional) How many method line to show
                .methodOffset(3)        // (Optional) Hides internal method calls up to offset
                .tag(category)   // (Optional) Custom tag for each log
                .tag("PARTNER")   // (Optional) Custom tag for each log
                .build();
        Logger.addLogAdapter(new SilentErrorAndroidLogAdapter(formatStrategy));

        FormatStrategy diskStrategy = CsvFormatStrategy.newBuilder()
                .tag("PARTNER")
                .build();
        Logger.addLogAdapter(new SilentErrorDiskLogAdapter(diskStrategy));
        Logger.e(paramsJson);
    }
    public static void logInfo(String paramsJson) {
        if (infoAdaptersAdded) {
            Logger.i(paramsJson);
            return;
        }
        infoAdaptersAdded = true;
        String category = callerLocation();
        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not
                .methodCount(2)         // (Optional) How many method line to show
                .methodOffset(3)        // (Optional) Hides internal method calls up to offset
                .tag(category)   // (Optional) Custom tag for each log
                .tag("PARTNER")   // (Optional) Custom tag for each log
                .build();
        Logger.addLogAdapter(new SilentAndroidLogAdapter(formatStrategy));

        FormatStrategy diskStrategy = CsvFormatStrategy.newBuilder()
                .tag("PARTNER")
                .build();
        Logger.addLogAdapter(new SilentInfoDiskLogAdapter(diskStrategy));
        Logger.i(paramsJson);
    }

    /**
     * Prefixes the caller's location and goes to the adapters Logger already has.
     */
    public static void logDebug(String paramsJson) {
        Logger.d(callerLocation() + "\n" + paramsJson);
    }

    /**
     * Frame 2 is the code that called the logging method, which called callerLocation, giving text
     * like "at Foo.bar(Foo.java:42) ".
     */
    public static String callerLocation() {
        return "at " + new Exception().getStackTrace()[2].getClassName()
                + "." + new Exception().getStackTrace()[2].getMethodName()
                + "(" + new Exception().getStackTrace()[2].getFileName()
                + ":" + new Exception().getStackTrace()[2]
                .getLineNumber() + ")  ";
    }
}
