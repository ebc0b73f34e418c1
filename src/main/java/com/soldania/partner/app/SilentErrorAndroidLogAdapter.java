/*
 * Logcat adapter added by LogUtils.logError; isLoggable returns false, so no priority or tag is
 * printed.
 */
package com.soldania.partner.app;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

final class SilentErrorAndroidLogAdapter extends AndroidLogAdapter {
    SilentErrorAndroidLogAdapter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    @Override public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
