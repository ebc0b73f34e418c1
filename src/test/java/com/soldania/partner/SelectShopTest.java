/*
 * Tests SelectShopActivity in its login and switch modes against TestBackend. Each test logs in,
 * opens the activity through newIntent with a type, waits for the shop list, and clicks a row once
 * the list has been measured and laid out. Login mode must store the chosen shop in SessionManager
 * and go on to the main tabs. Switch mode must store it, post a SwitchShopEvent and close. A login
 * without shops must end in the empty state.
 */
package com.soldania.partner;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.soldania.partner.bus.AppEventBus;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.event.SwitchShopEvent;
import com.soldania.partner.ui.acts.login.SelectShopActivity;
import com.soldania.partner.ui.acts.main.MainTabActivity;
import com.soldania.partner.widget.LoadingLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectShopTest {

    @Before
    public void setUp() throws Exception {
        TestBackend.start();
    }

    private SelectShopActivity open(int type) throws Exception {
        Intent intent = SelectShopActivity.newIntent(RuntimeEnvironment.getApplication(), type);
        return Robolectric.buildActivity(SelectShopActivity.class, intent).setup().get();
    }

    /**
     * Forces a 1080x1920 measure and layout so that row view holders exist;
     * findViewHolderForAdapterPosition returns null for a position that has not been laid out. It
     * runs on every read, so the rows match the adapter's current data.
     */
    private static RecyclerView shopList(SelectShopActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rv_shops);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void pickingAShopAfterLoginKeepsItAndOpensTheMainTabs() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        SelectShopActivity activity = open(SelectShopActivity.TYPE_LOGIN);
        TestBackend.await(() -> shopList(activity).getAdapter().getItemCount() == 2);
        ((BaseQuickAdapter) shopList(activity).getAdapter()).getData().clear();
        TestBackend.await(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout))::autoRefresh);
        TestBackend.await(() -> shopList(activity).getAdapter().getItemCount() == 2);
        // Position 1 is the second shop. The test expects its id s2 and its name to be written
        // into the stored login, and MainTabActivity to start while the selector finishes.
        shopList(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("s2", SessionManager.getInstance().getLoginResult().getShopId());
        assertEquals("星河二店", SessionManager.getInstance().getLoginResult().getShopName());
        assertEquals(MainTabActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void switchingShopPostsTheEventAndCloses() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        // Registering before the activity opens means the event posted by the click is caught.
        // Unregistering before the asserts keeps a failure from leaving the subscriber on the bus.
        ShopEvents subscriber = new ShopEvents();
        AppEventBus.getInstance().register(subscriber);
        SelectShopActivity activity = open(SelectShopActivity.TYPE_SWITCH);
        TestBackend.await(() -> shopList(activity).getAdapter().getItemCount() == 2);
        shopList(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        AppEventBus.getInstance().unregister(subscriber);
        assertEquals(1, subscriber.events.size());
        assertEquals("s2", SessionManager.getInstance().getLoginResult().getShopId());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aManagerWithoutShopsSeesTheEmptyState() throws Exception {
        // This login has no shops. The test expects the list to become INVISIBLE with no rows and
        // the LoadingLayout to hold more than one child once the empty answer arrives.
        TestBackend.login("newbrand", null, "new123456");
        SelectShopActivity activity = open(SelectShopActivity.TYPE_LOGIN);
        LoadingLayout load = activity.findViewById(R.id.load);
        TestBackend.await(() -> shopList(activity).getVisibility() == View.INVISIBLE);
        assertEquals(0, shopList(activity).getAdapter().getItemCount());
        assertTrue(load.getChildCount() > 1);
    }

    /**
     * Records every SwitchShopEvent received, so the test can assert that exactly one was posted.
     */
    public static class ShopEvents {
        final List<SwitchShopEvent> events = new ArrayList<>();

        @Subscribe
        public void onSwitch(SwitchShopEvent event) {
            events.add(event);
        }
    }
}
