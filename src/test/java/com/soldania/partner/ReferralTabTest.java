/*
 * Exercises the referral tab of the main screen against TestBackend after a manager login. It
 * covers the statistics and expense summaries for each date range, paging and day filters on the
 * finish and pull-new lists, opening detail screens from rows, the app's answer to an ended
 * session, and the ranking screen. setUp builds MainTabActivity, clicks the third tab and keeps
 * the ReferralFragment's view in tab, which every helper reads from. Most steps change a filter
 * with click or pick and then poll a text or an item count with TestBackend.await, because the
 * answers arrive asynchronously.
 */
package com.soldania.partner;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.ui.acts.login.LoginActivity;
import com.soldania.partner.ui.acts.main.MainTabActivity;
import com.soldania.partner.ui.acts.referral.ReferralFinishDetailActivity;
import com.soldania.partner.ui.acts.referral.ReferralRankingActivity;
import com.soldania.partner.ui.acts.referral.ReferralTransformDetailActivity;
import com.soldania.partner.ui.fragment.ReferralFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReferralTabTest {
    private MainTabActivity activity;
    private View tab;

    @Before
    public void setUp() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        // Logging in first means the main screen starts with a session, so its first requests are
        // made for that session.
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(2).performClick();
        // Without draining the click, the ReferralFragment is not attached yet and the get() below
        // throws.
        shadowOf(getMainLooper()).idle();
        tab = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ReferralFragment).findFirst().get().getView();
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private RecyclerView list(int id) {
        // The row tests click getChildAt(0), which needs child views; every list read goes through
        // ProfitTabTest.laidOut first.
        return ProfitTabTest.laidOut(tab.findViewById(id));
    }

    private void click(int id) {
        tab.findViewById(id).performClick();
        // Idling runs the work the click handler posted, such as starting a request or switching a
        // list, before the caller polls.
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Opens the date field's picker and chooses a day daysAgo days back through
     * TestBackend.pickDay. For example, pick(R.id.tv_start_time, 10) is followed by an expected
     * count of 17/24.
     */
    private void pick(int label, int daysAgo) {
        click(label);
        TestBackend.pickDay(daysAgo, 3);
    }

    @Test
    public void statisticsAndExpensesForEachRangeAndARefreshKeepsEachRange() throws Exception {
        // These are the values for the range the tab starts with, which are the same ones shown
        // again after rb_history and rb_history_expend are clicked.
        TestBackend.await(() -> text(R.id.tv_finish_count).equals("19/26"));
        TestBackend.await(() -> text(R.id.tv_share_count).equals("=142人次"));
        assertEquals("270.00元消费卡", text(R.id.tv_share_amount));

        // Each range switch is awaited as a change away from the history texts or back to them.
        // This shows that every radio button sends its own request and that the expense range
        // moves separately from the finish range.
        click(R.id.rb_current_month);
        TestBackend.await(() -> !text(R.id.tv_finish_count).equals("19/26"));
        click(R.id.rb_history);
        TestBackend.await(() -> text(R.id.tv_finish_count).equals("19/26"));
        click(R.id.rb_last_month_expend);
        TestBackend.await(() -> !text(R.id.tv_share_count).equals("=142人次"));
        click(R.id.rb_history_expend);
        TestBackend.await(() -> text(R.id.tv_share_count).equals("=142人次"));
        click(R.id.rb_current_month_expend);
        TestBackend.await(() -> !text(R.id.tv_share_count).equals("=142人次"));

        // A start day 10 days back narrows the finish count to 17/24. An end day also 10 days back
        // leaves a one-day window that gives 0/0.
        pick(R.id.tv_start_time, 10);
        TestBackend.await(() -> text(R.id.tv_finish_count).equals("17/24"));
        pick(R.id.tv_end_time, 10);
        TestBackend.await(() -> text(R.id.tv_finish_count).equals("0/0"));
        ((TextView) tab.findViewById(R.id.tv_finish_count)).setText("");
        click(R.id.rb_last_month);
        TestBackend.await(() -> text(R.id.tv_finish_count).length() > 0);
        String lastMonth = text(R.id.tv_finish_count);
        // The expense dates are picked on their own fields: a start 1 day back gives =42人次 and an
        // end 1 day back gives =12人次.
        pick(R.id.tv_start_expend_time, 1);
        TestBackend.await(() -> text(R.id.tv_share_count).equals("=42人次"));
        pick(R.id.tv_end_expend_time, 1);
        TestBackend.await(() -> text(R.id.tv_share_count).equals("=12人次"));

        ((TextView) tab.findViewById(R.id.tv_share_count)).setText("");
        ((TextView) tab.findViewById(R.id.tv_finish_count)).setText("");
        // Both texts were cleared, so the refresh must rewrite them. The expected results show
        // that a pull-to-refresh reloads each section with the range chosen for it (custom for
        // expenses, last month for finishes) instead of resetting either one.
        TestBackend.await(((SmartRefreshLayout) tab.findViewById(R.id.refreshLayout))::autoRefresh);
        TestBackend.await(() -> text(R.id.tv_share_count).length() > 0 && text(R.id.tv_finish_count).length() > 0);
        assertEquals("=12人次", text(R.id.tv_share_count));
        assertEquals(lastMonth, text(R.id.tv_finish_count));
    }

    @Test
    public void finishAndPullNewListsPageByDayAndSwitch() throws Exception {
        SmartRefreshLayout refresh = tab.findViewById(R.id.refreshLayout);
        // The first page holds 20 rows and one load-more adds 3. After two seconds of idling, the
        // test expects the layout to refuse a further load once all 23 rows are in.
        TestBackend.await(() -> list(R.id.rv_referral_finish).getAdapter().getItemCount() == 20);
        refresh.autoLoadMore();
        TestBackend.await(() -> list(R.id.rv_referral_finish).getAdapter().getItemCount() == 23);
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);
        assertFalse(refresh.autoLoadMore());

        // The pull-new choice hides the finish list and pages the same way, from 20 rows to 23,
        // with the same refresh layout.
        click(R.id.rb_pull_new);
        TestBackend.await(() -> list(R.id.rv_referral_transform).getAdapter().getItemCount() == 20);
        assertEquals(View.GONE, tab.findViewById(R.id.rv_referral_finish).getVisibility());
        TestBackend.await(refresh::autoLoadMore);
        TestBackend.await(() -> list(R.id.rv_referral_transform).getAdapter().getItemCount() == 23);
        shadowOf(getMainLooper()).idleFor(2, TimeUnit.SECONDS);

        // Yesterday's filter yields a single row. A day range from 1 day back to today brings back
        // a full first page of 20.
        click(R.id.rb_yestoday);
        TestBackend.await(() -> list(R.id.rv_referral_transform).getAdapter().getItemCount() == 1);
        pick(R.id.tv_start_day, 1);
        pick(R.id.tv_end_day, 0);
        TestBackend.await(() -> list(R.id.rv_referral_transform).getAdapter().getItemCount() == 20);
        // On the finish list, the expected counts are 20, then 24 after load-more. A start 10 days
        // back still gives a full page, and an end 10 days back narrows it to one row while the
        // list stays visible.
        click(R.id.rb_finish);
        TestBackend.await(() -> list(R.id.rv_referral_finish).getAdapter().getItemCount() == 20);
        TestBackend.await(refresh::autoLoadMore);
        TestBackend.await(() -> list(R.id.rv_referral_finish).getAdapter().getItemCount() == 24);
        pick(R.id.tv_start_day, 10);
        TestBackend.await(() -> list(R.id.rv_referral_finish).getAdapter().getItemCount() == 20);
        pick(R.id.tv_end_day, 10);
        TestBackend.await(() -> list(R.id.rv_referral_finish).getAdapter().getItemCount() == 1);
        assertTrue(tab.findViewById(R.id.rv_referral_finish).getVisibility() == View.VISIBLE);
    }

    @Test
    public void rowsOpenTheirDetailsAndAnEndedSessionLeadsToLogin() throws Exception {
        TestBackend.await(() -> list(R.id.rv_referral_finish).getAdapter().getItemCount() == 20);
        list(R.id.rv_referral_finish).getChildAt(0).performClick();
        // The intent recorded by the shadow is reused to build the detail activity, so it receives
        // exactly the extras the tab put in.
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReferralFinishDetailActivity.class.getName(), finish.getComponent().getClassName());
        ReferralFinishDetailActivity finishDetail = Robolectric.buildActivity(ReferralFinishDetailActivity.class, finish).setup().get();
        RecyclerView participants = finishDetail.findViewById(R.id.rv_receive);
        TestBackend.await(() -> participants.getAdapter().getItemCount() > 0 && ((TextView) finishDetail.findViewById(R.id.tv_name)).length() > 0);
        // The claim count text must agree with the number of participant rows actually loaded,
        // whatever that number is.
        assertEquals("共 " + participants.getAdapter().getItemCount() + " 人领取",
                ((TextView) finishDetail.findViewById(R.id.tv_receive_count)).getText().toString());

        click(R.id.rb_pull_new);
        TestBackend.await(() -> list(R.id.rv_referral_transform).getAdapter().getItemCount() == 20);
        list(R.id.rv_referral_transform).getChildAt(0).performClick();
        Intent transform = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReferralTransformDetailActivity.class.getName(), transform.getComponent().getClassName());
        ReferralTransformDetailActivity transformDetail = Robolectric.buildActivity(ReferralTransformDetailActivity.class, transform).setup().get();
        RecyclerView items = transformDetail.findViewById(R.id.rv_order_detail);
        TestBackend.await(() -> items.getAdapter().getItemCount() == 2);
        assertEquals("星河一店", ((TextView) transformDetail.findViewById(R.id.tv_shop_name)).getText().toString());

        // The test expects the next request made with this token to end the session: the stored
        // login becomes null and LoginActivity is started.
        LoginResult session = SessionManager.getInstance().getLoginResult();
        session.setToken("ended");
        SessionManager.getInstance().saveLoginResult(session);
        click(R.id.rb_yestoday);
        TestBackend.await(() -> SessionManager.getInstance().getLoginResult() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rankingScreenListsItsWindowAndRefreshes() throws Exception {
        // The data is cleared and notified so the count drops to 0. Only a reload after
        // autoRefresh can bring the two ranking rows back.
        ReferralRankingActivity ranking = Robolectric.buildActivity(ReferralRankingActivity.class,
                ReferralRankingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = ranking.findViewById(R.id.rv_referral_ranking);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
        ((BaseQuickAdapter) rows.getAdapter()).getData().clear();
        rows.getAdapter().notifyDataSetChanged();
        TestBackend.await(((SmartRefreshLayout) ranking.findViewById(R.id.refreshLayout))::autoRefresh);
        TestBackend.await(() -> rows.getAdapter().getItemCount() == 2);
    }
}
