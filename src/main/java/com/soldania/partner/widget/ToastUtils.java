/*
 * Shows short or long toasts using the application context, so callers need no Activity.
 */
package com.soldania.partner.widget;

import android.widget.Toast;

import com.soldania.partner.app.App;

public class ToastUtils {

    public static void showShortToast(String msg) {

        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {

        Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }
}
