package com.soldania.partner;

import com.soldania.partner.app.App;

import java.lang.reflect.Field;

/**
 * The app as the tests run it. Robolectric ends every test with onTerminate, where App exits the
 * process (a device never calls it); here the process stays for the next test. Robolectric also
 * drops the last test's queued messages, among them ButterKnife's re-enabling of clicks after a
 * click, so each test starts with clicks enabled.
 */
public class RobolectricApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
    }
}
