/*
 * Tests the reward tab of the main screen, the second tab, and the standalone ranking screen, all
 * for a manager login. open() logs in, selects the tab, and keeps the GratuityFragment's root
 * view, so every helper looks up ids inside that fragment only. The tests cover the statistics for
 * each range, the real-time list, ranking paging, refresh, custom days, and an expired session
 * leading to login.
 */
package com.soldania.partner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.ui.acts.gratuity.GratuityRankingActivity;
import com.soldania.partner.ui.acts.login.LoginActivity;
import com.soldania.partner.ui.acts.main.MainTabActivity;
import com.soldania.partner.ui.fragment.GratuityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GratuityTabTest {
    private MainTabActivity activity;
    /**
     * Lookups are scoped to this view because ids such as refreshLayout and tv_start_time also
     * appear in other tabs of the same activity.
     */
    private View tab;

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private int rows(int list) {
        return ((RecyclerView) tab.findViewById(list)).getAdapter().getItemCount();
    }

    private GratuityRankingResult firstRanked() {
        // Reads the first item of the adapter's data, which is the top-ranked entry.
        return (GratuityRankingResult) ((BaseQuickAdapter) ((RecyclerView) tab.findViewById(R.id.rv_gratuity_ranking)).getAdapter()).getData().get(0);
    }

    private void click(int id) {
        tab.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private void pick(int label, int daysAgo) {
        click(label);
        TestBackend.pickDay(daysAgo, 3);
    }

    private void open() throws Exception {
        // A null user name logs in through the manager path.
        TestBackend.login("demobrand", null, "demo12345");
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(getMainLooper()).idle();
        // The fragment is found by type, not by pager position. get() throws if it is missing.
        tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GratuityFragment).findFirst().get().getView();
    }

    @Test
    public void statisticsForEachRangeAndTheRealTimeList() throws Exception {
        open();
        TestBackend.await(() -> text(R.id.tv_reward_amount).equals("476.50元"));
        assertEquals("27", text(R.id.tv_reward_count));
        // The first page of the real-time list holds 20 rows.
        TestBackend.await(() -> rows(R.id.rv_gratuity_realtime) == 20);

        click(R.id.rb_current_month);
        // The month figures are only known to differ from history, so the test waits for a change,
        // not for a value.
        TestBackend.await(() -> !text(R.id.tv_reward_amount).equals("476.50元"));
        click(R.id.rb_history);
        TestBackend.await(() -> text(R.id.tv_reward_count).equals("27"));
        click(R.id.rb_last_month);
        TestBackend.await(() -> !text(R.id.tv_reward_count).equals("27"));

        pick(R.id.tv_start_time, 1);
        // Start one day back gives 26 rewards; adding end one day back narrows this to 2 worth
        // 12.50.
        TestBackend.await(() -> text(R.id.tv_reward_count).equals("26"));
        pick(R.id.tv_end_time, 1);
        TestBackend.await(() -> text(R.id.tv_reward_count).equals("2"));
        assertEquals("12.50元", text(R.id.tv_reward_amount));
        pick(R.id.tv_start_time, 0);
        // Checked at once: a start day later than the end day is refused with a toast and no
        // request is made.
        assertEquals("起始时间不能超过结束时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rankingByDayWithPagingRefreshAndAnEndedSession() throws Exception {
        open();
        TestBackend.await(() -> rows(R.id.rv_gratuity_ranking) == 20);
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        // One load-more adds 4 rows to the 20 of the first page.
        TestBackend.await(() -> rows(R.id.rv_gratuity_ranking) == 24);
        // Lets the finish of the load-more run its course before the next attempt.
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        // A false return means no further load started, since all 24 rows are already shown.
        assertFalse(refresh.autoLoadMore());

        click(R.id.rb_yestoday);
        TestBackend.await(() -> rows(R.id.rv_gratuity_ranking) == 2);
        pick(R.id.tv_start_day, 1);
        TestBackend.await(() -> rows(R.id.rv_gratuity_ranking) == 20);
        assertEquals("36.50", firstRanked().getAmount());
        // Retried until the layout accepts the load, because it refuses while still busy from the
        // earlier one.
        TestBackend.await(refresh::autoLoadMore);
        TestBackend.await(() -> rows(R.id.rv_gratuity_ranking) == 24);
        click(R.id.rb_today);
        // Today's list is recognised by the amount of its top entry.
        TestBackend.await(() -> "30.00".equals(firstRanked().getAmount()));

        ((BaseQuickAdapter) ((RecyclerView) tab.findViewById(R.id.rv_gratuity_ranking)).getAdapter()).getData().clear();
        TestBackend.await(refresh::autoRefresh);
        TestBackend.await(() -> rows(R.id.rv_gratuity_ranking) == 20);

        LoginResult session = SessionManager.getInstance().getLoginResult();
        session.setToken("ended");
        SessionManager.getInstance().saveLoginResult(session);
        // With the token replaced, the next range request clears the session and starts
        // LoginActivity.
        click(R.id.rb_yestoday);
        TestBackend.await(() -> SessionManager.getInstance().getLoginResult() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankingScreenListsTheRankingOfItsMode() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        GratuityRankingActivity ranking = Robolectric.buildActivity(GratuityRankingActivity.class,
                GratuityRankingActivity.newIntent(RuntimeEnvironment.getApplication(), 1)).setup().get();
        RecyclerView list = ranking.findViewById(R.id.rv_gratuity_ranking);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);
        ((BaseQuickAdapter) list.getAdapter()).getData().clear();
        TestBackend.await(((SmartRefreshLayout) ranking.findViewById(R.id.refreshLayout))::autoRefresh);
        TestBackend.await(() -> list.getAdapter().getItemCount() == 2);

        GratuityRankingActivity today = Robolectric.buildActivity(GratuityRankingActivity.class,
                GratuityRankingActivity.newIntent(RuntimeEnvironment.getApplication(), 0)).setup().get();
        RecyclerView todayList = today.findViewById(R.id.rv_gratuity_ranking);
        TestBackend.await(() -> todayList.getAdapter().getItemCount() == 10);
    }
}
