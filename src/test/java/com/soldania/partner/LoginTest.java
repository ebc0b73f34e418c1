/*
 * Runs complete logins against TestBackend from the login screen. A manager login stores the
 * session and opens the shop picker while the login screen stays open. A staff login opens the
 * main tabs, closes the login screen, remembers the brand and user names, and logs the push tag
 * result for the shop. A wrong password leaves no session and shows the server's message.
 */
package com.soldania.partner;

import android.content.Intent;
import android.widget.EditText;

import com.soldania.partner.cache.LoginCache;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.ui.acts.login.LoginActivity;
import com.soldania.partner.ui.acts.login.SelectShopActivity;
import com.soldania.partner.ui.acts.main.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        // The backend is started before the activity is built, so the screen's first requests can
        // reach it.
        TestBackend.start();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private void login(boolean staff, String brand, String user, String password) {
        // Switching to staff shows the user name field, and the looper is drained so that the
        // field is in place before text is typed into it.
        if (staff) {
            activity.findViewById(R.id.rb_staff).performClick();
            shadowOf(getMainLooper()).idle();
            ((EditText) activity.findViewById(R.id.et_user_name)).setText(user);
        }
        ((EditText) activity.findViewById(R.id.et_brand_name)).setText(brand);
        ((EditText) activity.findViewById(R.id.et_user_pwd)).setText(password);
        // Only the request is started here. Each test waits for its own outcome.
        activity.findViewById(R.id.tv_login).performClick();
    }

    @Test
    public void managerLoginOpensShopPickerAndKeepsLogin() throws Exception {
        login(false, "demobrand", null, "demo12345");
        TestBackend.await(() -> SessionManager.getInstance().getLoginResult() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        TestBackend.await(() -> next != null);
        assertEquals(SelectShopActivity.class.getName(), next.getComponent().getClassName());
        // The shop picker is opened in its login mode, read from the intentType extra.
        assertEquals(SelectShopActivity.TYPE_LOGIN, next.getIntExtra("intentType", 0));
        // A manager login leaves the login screen open under the shop picker.
        assertFalse(activity.isFinishing());
        // The stored session records the manager role type.
        assertEquals("M", SessionManager.getInstance().getLoginResult().getRoleType());
    }

    @Test
    public void staffLoginOpensMainTabsKeepsNamesAndTagsThePushWithTheShop() throws Exception {
        login(true, "demobrand", "demo_staff", "staff12345");
        // The login screen closes only after a staff login succeeds.
        TestBackend.await(activity::isFinishing);
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("demobrand", LoginCache.getInstance().getBrandName());
        assertEquals("demo_staff", LoginCache.getInstance().getUserName());
        // Push tagging finishes later than the login, so the test waits for its log entry instead
        // of asserting at once.
        TestBackend.await(() -> ShadowLog.getLogsForTag("JpushResultHandler").stream()
                .anyMatch(log -> log.msg.startsWith("tags [s1] done")));
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        login(false, "demobrand", null, "wrong12345");
        TestBackend.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login must not leave a session behind.
        assertTrue(SessionManager.getInstance().getLoginResult() == null);
        assertFalse(activity.isFinishing());
    }
}
