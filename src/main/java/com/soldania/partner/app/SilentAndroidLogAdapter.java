/*
 * Logger adapter for logcat whose isLoggable returns false, so it prints nothing for any priority
 * or tag.
 */
package com.soldania.partner.app;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

final class SilentAndroidLogAdapter extends AndroidLogAdapter{
    SilentAndroidLogAdapter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    @Override public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
