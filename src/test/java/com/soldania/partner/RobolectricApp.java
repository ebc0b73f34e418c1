package com.soldania.partner;

import com.soldania.partner.app.App;

/**
 * The app as the tests run it. Robolectric ends every test with onTerminate, where App exits the
 * process (a device never calls it); here the process stays for the next test.
 */
public class RobolectricApp extends App {
    @Override
    public void onTerminate() {
    }
}
