package com.soldania.partner.util;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

/**
 * Frees what a closed screen leaves behind: the input method keeps a reference to the last
 * focused view.
 */
public class LifecycleUtils {

    public static void release(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null && activity.getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }
}
