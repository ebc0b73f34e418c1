/*
 * Asks the launcher's settings provider to change the badge, naming the app's package and its
 * launch activity class. Nothing happens when the app has no launch activity. Any exception, such
 * as one from a launcher without that provider, is swallowed here.
 */
package com.soldania.partner.util.badge;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The launcher badge on Huawei launchers, set through the launcher's settings provider.
 */
public class HuaweiBadgeUtil {

    public static void setBadgeCount(Context context, int count) {
        try {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // The request below names the launch activity's class, so without a launch component
            // the call stops here.
            ComponentName component = launch == null ? null : launch.getComponent();
            if (component == null) {
                return;
            }
            Bundle extras = new Bundle();
            extras.putString("package", context.getPackageName());
            extras.putString("class", component.getClassName());
            extras.putInt("badgenumber", count);
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extras);
        } catch (Exception ignored) {
            // Not a Huawei launcher, or an old one without badges.
        }
    }
}
