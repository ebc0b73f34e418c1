/*
 * Puts the same two colour resources on each refresh layout it is handed and changes nothing else.
 */
package com.soldania.partner.app;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Defaults for every SmartRefreshLayout, set before a screen applies its own. Built while App is
 * loading, so it uses only the context it is given.
 */
public class AppRefreshInitializer implements DefaultRefreshInitializer {
    @Override
    public void initialize(Context context, RefreshLayout layout) {
        // The first id is the primary colour and the second the accent colour, so headers draw
        // dark gray on white.
        layout.setPrimaryColorsId(android.R.color.white, android.R.color.darker_gray);
    }
}
