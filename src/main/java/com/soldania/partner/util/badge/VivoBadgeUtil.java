/*
 * Broadcasts the count to the launcher together with the app's package and launch activity class;
 * with no receiver nothing happens.
 */
package com.soldania.partner.util.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The launcher badge on vivo launchers, set by the launcher's broadcast.
 */
public class VivoBadgeUtil {

    public static void setBadgeCount(Context context, int count) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launch activity there is no class name to send, so nothing is broadcast;
        // unlike the provider-based badge, no exception is caught here.
        if (component == null) {
            return;
        }
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", component.getClassName());
        intent.putExtra("notificationNum", count);
        context.sendBroadcast(intent);
    }
}
