/*
 * Test application that, on create, switches ButterKnife's click debounce back on, and on
 * terminate waits for OkHttp calls still under way, answering them on the main looper instead of
 * exiting.
 */
package com.soldania.partner;

import com.soldania.partner.app.App;
import com.soldania.partner.model.http.RetrofitManager;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app as the tests run it. Robolectric ends every test with onTerminate, where App exits the
 * process (a device never calls it); here the process stays for the next test, and the test's
 * requests still under way are answered within it, not in the next test's screens. Robolectric
 * also drops the last test's queued messages, among them ButterKnife's re-enabling of clicks
 * after a click, so each test starts with clicks enabled.
 */
public class RobolectricApp extends App {
    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // enabled is a static field, hence the null target. A reflection failure becomes an
            // IllegalStateException, so a missing field fails every test loudly rather than
            // leaving clicks silently blocked.
            Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onTerminate() {
        try {
            Field client = RetrofitManager.class.getDeclaredField("sOkHttpClient");
            client.setAccessible(true);
            OkHttpClient http = (OkHttpClient) client.get(null);
            // The wait ends after three checks in a row with no running calls, or after 500 rounds
            // of about 10 ms (around five seconds). A null client skips it entirely. Each round
            // idles the main looper so that responses already delivered run inside this test.
            for (int quiet = 0, i = 0; http != null && quiet < 3 && i < 500; i++) {
                quiet = http.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
                shadowOf(getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (ReflectiveOperationException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
