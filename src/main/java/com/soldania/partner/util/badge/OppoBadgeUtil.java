/*
 * Broadcasts the count to the launcher without checking that a receiver exists; with no receiver
 * the broadcast goes unheard. The count is sent under both number keys.
 */
package com.soldania.partner.util.badge;

import android.content.Context;
import android.content.Intent;

/**
 * The launcher badge on OPPO launchers, set by the launcher's broadcast.
 */
public class OppoBadgeUtil {

    public static void setBadgeCount(Context context, int count) {
        Intent intent = new Intent("com.oppo.unsettledevent");
        intent.putExtra("pakeageName", context.getPackageName());
        intent.putExtra("number", count);
        intent.putExtra("upgradeNumber", count);
        context.sendBroadcast(intent);
    }
}
