/*
 * Implements every activity lifecycle callback as an empty method, so registering it changes
 * nothing.
 */
package com.soldania.partner.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered by App. BaseActivity already adds and removes each screen in App, so nothing more is
 * needed per screen.
 */
public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * The App argument is neither stored nor used.
     */
    public AppLifecycleCallbacks(App app) {
    }

    /**
     * Android calls these on the main thread for every activity, so any work added here runs on
     * each screen change of each screen.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
