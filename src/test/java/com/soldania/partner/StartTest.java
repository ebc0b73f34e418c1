/*
 * Checks that the app's launch intent opens the login screen with the brand and user names saved
 * in LoginCache already filled in. It also checks that a device id exists by the time the screen
 * is set up.
 */
package com.soldania.partner;

import android.content.Intent;
import android.widget.EditText;

import com.soldania.partner.cache.LoginCache;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.ui.acts.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherShowsLoginWithSavedNames() {
        // The names must be saved before the activity is built, since the assertions expect the
        // fields to hold them as soon as setup() returns.
        LoginCache.getInstance().saveBrandName("demobrand");
        LoginCache.getInstance().saveUsername("demo_user");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume, so the screen is fully
        // shown before the fields are read.
        LoginActivity activity = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals("demobrand", ((EditText) activity.findViewById(R.id.et_brand_name)).getText().toString());
        assertEquals("demo_user", ((EditText) activity.findViewById(R.id.et_user_name)).getText().toString());
        assertFalse(SessionManager.getInstance().getDeviceId().isEmpty());
    }
}
