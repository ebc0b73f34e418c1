/*
 * Disk adapter for the CSV strategy whose isLoggable returns false, so no entry of any priority is
 * written.
 */
package com.soldania.partner.app;

import com.orhanobut.logger.DiskLogAdapter;
import com.orhanobut.logger.FormatStrategy;

final class SilentErrorDiskLogAdapter extends DiskLogAdapter {
    SilentErrorDiskLogAdapter(FormatStrategy formatStrategy) {
        super(formatStrategy);
    }

    @Override public boolean isLoggable(int priority, String tag) {
        return false;
    }
}
