/*
 * Exercises the main tab screen after a staff login. It checks that the header shows the session's
 * nickname and icon, that each of the four tabs moves the pager to its own page, that back shows
 * the exit prompt, and that a SwitchShopEvent rereads the saved session into the header.
 */
package com.soldania.partner;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soldania.partner.bus.AppEventBus;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.event.SwitchShopEvent;
import com.soldania.partner.ui.acts.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {

    @Test
    public void headerTabsBackAndShopSwitch() throws Exception {
        TestBackend.login("demobrand", "demo_staff", "staff12345");
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // Header data is set through posted work, so the looper is drained before the name and
        // icon are read.
        shadowOf(getMainLooper()).idle();
        TextView name = activity.findViewById(R.id.tv_user_name);
        assertEquals("小李", name.getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_user_icon)).getDrawable());

        ViewPager pager = activity.findViewById(R.id.main_pager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        // The last tab is the profit tab that ProfitTabTest opens.
        assertEquals("收益", ((TextView) tabs.getChildAt(3)).getText().toString());
        // Tabs are visited out of order, so a pager that only moved one page at a time would fail.
        for (int tab : new int[]{3, 1, 2, 0}) {
            tabs.getChildAt(tab).performClick();
            shadowOf(getMainLooper()).idle();
            assertEquals(tab, pager.getCurrentItem());
        }

        // The first back press only shows the exit prompt and leaves the screen open.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());

        LoginResult session = SessionManager.getInstance().getLoginResult();
        session.setNickname("小李子");
        SessionManager.getInstance().saveLoginResult(session);
        AppEventBus.getInstance().post(new SwitchShopEvent());
        // Asserted right after posting, with no looper idle, so the header is updated on this
        // thread during post.
        assertEquals("小李子", name.getText().toString());
    }
}
