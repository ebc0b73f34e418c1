/*
 * Drives the side menu of MainTabActivity after a manager or a staff login through TestBackend.
 * The manager test toggles the menu with the user icon, checks the header texts and checks which
 * activity each entry starts. The staff test checks that the shop switch is hidden and walks the
 * logout dialog: cancel keeps the session, confirm clears it and returns to login. Both tests read
 * started activities from the activity's shadow.
 */
package com.soldania.partner;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.ui.acts.about.AboutActivity;
import com.soldania.partner.ui.acts.login.LoginActivity;
import com.soldania.partner.ui.acts.login.SelectShopActivity;
import com.soldania.partner.ui.acts.main.MainTabActivity;
import com.soldania.partner.ui.acts.statistics.StatisticsActivity;
import com.soldania.slidingmenu.SlidingMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SideMenuTest {
    private MainTabActivity activity;

    private void open(String user, String password) throws Exception {
        // A null user gives the manager login; a user name such as demo_staff gives a staff login
        // on the same brand.
        TestBackend.login("demobrand", user, password);
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Intent tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
        // Returns null when the tap started nothing, so a caller's getComponent call would then
        // throw.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Climbs parents until the first SlidingMenu ancestor is reached; the view passed in must have
     * one.
     */
    private static View menuOf(View child) {
        while (!(child instanceof SlidingMenu)) {
            child = (View) child.getParent();
        }
        return child;
    }

    @Test
    public void managerMenuTogglesShowsTheLoginAndOpensItsScreens() throws Exception {
        open(null, "demo12345");
        View menu = menuOf(activity.findViewById(R.id.cl_about));
        // The menu starts hidden, and each click on the user icon flips it between GONE and
        // VISIBLE.
        assertEquals(View.GONE, menu.getVisibility());
        activity.findViewById(R.id.iv_user_icon).performClick();
        assertEquals(View.VISIBLE, menu.getVisibility());
        activity.findViewById(R.id.iv_user_icon).performClick();
        assertEquals(View.GONE, menu.getVisibility());

        assertEquals("demobrand", text(R.id.tv_shop_name));
        assertEquals("店长", text(R.id.tv_nickname));
        assertEquals("星河一店店长", text(R.id.tv_role_type));
        assertEquals("我的奖金：100元", text(R.id.tv_amount));

        Intent switchShop = tap(R.id.iv_switch_shop);
        assertEquals(SelectShopActivity.class.getName(), switchShop.getComponent().getClassName());
        // The switch entry passes TYPE_SWITCH under the "intentType" extra; the default 0 is only
        // read back if the extra is missing.
        assertEquals(SelectShopActivity.TYPE_SWITCH, switchShop.getIntExtra("intentType", 0));
        assertEquals(StatisticsActivity.class.getName(), tap(R.id.cl_statistics).getComponent().getClassName());
        assertEquals(AboutActivity.class.getName(), tap(R.id.cl_about).getComponent().getClassName());
    }

    @Test
    public void staffHasNoShopSwitchAndLogoutCancelThenConfirm() throws Exception {
        open("demo_staff", "staff12345");
        // A staff login hides the shop switch icon and shows the staff member's own nickname
        // instead of the manager title.
        assertEquals(View.GONE, activity.findViewById(R.id.iv_switch_shop).getVisibility());
        assertEquals("小李", text(R.id.tv_nickname));

        activity.findViewById(R.id.cl_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The left button dismisses the dialog and leaves the stored login in place.
        dialog.findViewById(R.id.btn_left).performClick();
        assertFalse(dialog.isShowing());
        assertNotNull(SessionManager.getInstance().getLoginResult());

        activity.findViewById(R.id.cl_logout).performClick();
        // Confirming with the right button must finish the main screen, clear the stored login and
        // start LoginActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        TestBackend.await(activity::isFinishing);
        assertEquals(null, SessionManager.getInstance().getLoginResult());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
