/*
 * Converts dp to whole pixels with the app's display density, rounding to nearest: 5dp at density
 * 2.75 is 13.75, plus 0.5 gives 14.25, which the cast truncates to 14.
 */
package com.soldania.partner.util;

import com.soldania.partner.app.App;

/**
 * dp to pixels with the screen density.
 */
public class DensityUtils {

    public static int dp2px(float dp) {
        float density = App.getAppContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
