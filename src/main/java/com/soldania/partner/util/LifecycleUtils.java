/*
 * Release only hides the soft keyboard, which does nothing when the activity has no focused view.
 */
package com.soldania.partner.util;

import android.app.Activity;

import com.soldania.partner.widget.KeyboardUtils;

/**
 * Frees what a closed screen leaves behind: the input method keeps a reference to the last
 * focused view.
 */
public class LifecycleUtils {

    public static void release(Activity activity) {
        KeyboardUtils.hideKeyboard(activity);
    }
}
