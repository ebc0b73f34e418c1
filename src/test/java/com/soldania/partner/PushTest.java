/*
 * Checks that JPush custom messages carrying a type field make the app reload its lists. Each
 * message is delivered into the app and the main looper is drained, so its effect runs before the
 * test checks the result. The first test empties or shortens a list on the visible tab, pushes a
 * type, and waits until TestBackend's first page of 20 rows is back. The second test listens on
 * AppEventBus directly to show which types post a refresh event and which post nothing.
 */
package com.soldania.partner;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldania.partner.bus.AppEventBus;
import com.soldania.partner.model.event.RefreshGratuityRealTimeEvent;
import com.soldania.partner.model.event.RefreshReferralFinishEvent;
import com.soldania.partner.model.event.RefreshReferralTransformEvent;
import com.soldania.partner.ui.acts.main.MainTabActivity;
import com.soldania.partner.ui.fragment.GratuityFragment;
import com.soldania.partner.ui.fragment.ReferralFragment;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private MainTabActivity activity;

    /**
     * The body holds only a type field; for example, push("500201") delivers {"type":"500201"}.
     * Idling afterwards runs whatever the delivery posted to the UI thread.
     */
    private void push(String type) {
        JPushInterface.deliverCustomMessage(RuntimeEnvironment.getApplication(), "{\"type\":\"" + type + "\"}");
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Clicks the index-th child of main_tab's first child, then idles so the fragment transaction
     * commits before the lookup. The fragment is matched by class, not by position, and get()
     * throws if no fragment of that class is attached.
     */
    private View tab(int index, Class<?> fragment) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(getMainLooper()).idle();
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(fragment::isInstance).findFirst().get().getView();
    }

    /**
     * The tests change the list returned here (clear, remove) without telling the adapter, so its
     * size can only return to 20 through a fresh load.
     */
    private static List<?> rows(View tab, int list) {
        return ((BaseQuickAdapter) ((RecyclerView) tab.findViewById(list)).getAdapter()).getData();
    }

    @Test
    public void pushMessagesReloadTheirLists() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        View gratuity = tab(1, GratuityFragment.class);
        // Waiting for the first full page before clearing keeps a late first load from refilling
        // the list and passing the later check without any push.
        TestBackend.await(() -> rows(gratuity, R.id.rv_gratuity_realtime).size() == 20);
        rows(gratuity, R.id.rv_gratuity_realtime).clear();
        push("500200");
        TestBackend.await(() -> rows(gratuity, R.id.rv_gratuity_realtime).size() == 20);

        View referral = tab(2, ReferralFragment.class);
        TestBackend.await(() -> rows(referral, R.id.rv_referral_finish).size() == 20);
        rows(referral, R.id.rv_referral_finish).remove(0);
        push("500201");
        TestBackend.await(() -> rows(referral, R.id.rv_referral_finish).size() == 20);

        // Loading one more page on the pull-new list takes it from 20 to 23 rows, so a reload back
        // to 20 can be told apart from the list as it was.
        referral.findViewById(R.id.rb_pull_new).performClick();
        TestBackend.await(() -> rows(referral, R.id.rv_referral_transform).size() == 20);
        SmartRefreshLayout refresh = referral.findViewById(R.id.refreshLayout);
        // autoLoadMore returns a boolean, and it is awaited so the call is retried until the
        // refresh layout accepts it.
        TestBackend.await(refresh::autoLoadMore);
        TestBackend.await(() -> rows(referral, R.id.rv_referral_transform).size() == 23);
        push("500202");
        TestBackend.await(() -> rows(referral, R.id.rv_referral_transform).size() != 23);
        // Fifty rounds of idling plus a 10 ms sleep, about half a second, let a trailing response
        // land, so the count of 20 checked next is not a passing value.
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(20, rows(referral, R.id.rv_referral_transform).size());
    }

    @Test
    public void otherTypesPostNothing() throws Exception {
        // No login is needed here, because only the events posted on the bus are checked, not any
        // screen.
        TestBackend.start();
        Refreshes refreshes = new Refreshes();
        AppEventBus.getInstance().register(refreshes);
        push("500203");
        push("400100");
        // Types 500203 and 400100 posted nothing. The 500201 push that follows shows the
        // subscriber was live, so the empty list does not come from a dead registration.
        assertTrue(refreshes.events.isEmpty());
        push("500201");
        // Unregistering before the asserts means a failing assert cannot leave this subscriber on
        // the shared bus.
        AppEventBus.getInstance().unregister(refreshes);
        assertEquals(1, refreshes.events.size());
        assertTrue(refreshes.events.get(0) instanceof RefreshReferralFinishEvent);
    }

    /**
     * Has one handler per refresh event type, all appending to a single list in arrival order, so
     * the test can check both the count and the kind of what was posted.
     */
    public static class Refreshes {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(RefreshGratuityRealTimeEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(RefreshReferralFinishEvent event) {
            events.add(event);
        }

        @Subscribe
        public void on(RefreshReferralTransformEvent event) {
            events.add(event);
        }
    }
}
