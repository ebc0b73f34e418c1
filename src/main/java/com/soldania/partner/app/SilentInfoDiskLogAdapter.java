/*
 * Disk adapter added by LogUtils.logInfo; isLoggable returns false, so no entry of any priority is
 * written.
 */
package com.soldania.partner.app;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;

final class SilentInfoDiskLogAdapter extends DiskLogAdapter {
    SilentInfoDiskLogAdapter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    @Override public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
