/*
 * Tests the member consumption tab of the main screen for a logged-in staff account. It covers the
 * default history range, the today and yesterday buttons, custom start and end days,
 * pull-to-refresh, and an expired session leading back to login. setUp logs in before the activity
 * is built, so the tab's first request already carries a session. The share-of-total text serves
 * as the signal that a response has been rendered.
 */
package com.soldania.partner;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.ui.acts.login.LoginActivity;
import com.soldania.partner.ui.acts.main.MainTabActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactTabTest {
    private MainTabActivity activity;

    @Before
    public void setUp() throws Exception {
        TestBackend.login("demobrand", "demo_staff", "staff12345");
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The click handler may post UI work, so the main looper is drained before the test reads
        // the screen.
        shadowOf(getMainLooper()).idle();
    }

    private void awaitShare(String share) throws InterruptedException {
        // The share line is used as the marker that a new range's figures have arrived.
        TestBackend.await(() -> text(R.id.tv_consumer_msg).equals(share));
    }

    /**
     * Opens the date picker through the label, then calls TestBackend.pickDay with daysAgo and 3.
     */
    private void pick(int label, int daysAgo) {
        click(label);
        TestBackend.pickDay(daysAgo, 3);
    }

    @Test
    public void historyTodayYesterdayAndCustomRange() throws Exception {
        // With no range chosen, the tab shows history totals: share 70%, 30 members, 4 consumers,
        // 560.00.
        awaitShare("占总消费额度70%");
        assertEquals("30", text(R.id.tv_member_total_count));
        assertEquals("4", text(R.id.tv_member_consumer_count));
        assertEquals("560.00元", text(R.id.tv_member_consumer_amount));
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_member_grade)).getAdapter().getItemCount());
        PieChart chart = activity.findViewById(R.id.chart_consumer);
        // The first pie slice carries the same 70 as the share text, within a tolerance of 0.01.
        assertEquals(70f, chart.getData().getDataSet().getEntries().get(0).getValue(), 0.01f);

        click(R.id.rb_today);
        awaitShare("占总消费额度50%");
        assertEquals("2", text(R.id.tv_member_consumer_count));
        click(R.id.rb_yestoday);
        awaitShare("占总消费额度60%");
        assertEquals("1", text(R.id.tv_member_consumer_count));

        // A start of one day back gives 3 consumers and 52%. Adding an end of one day back narrows
        // this to 1.
        pick(R.id.tv_start_time, 1);
        TestBackend.await(() -> text(R.id.tv_member_consumer_count).equals("3"));
        assertEquals("占总消费额度52%", text(R.id.tv_consumer_msg));
        pick(R.id.tv_end_time, 1);
        TestBackend.await(() -> text(R.id.tv_member_consumer_count).equals("1"));
        pick(R.id.tv_start_time, 0);
        // Checked without waiting, because a start day later than the end day is refused on the
        // spot with a toast.
        assertEquals("起始时间不能超过结束时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullToRefreshReloadsAndAnEndedSessionLeadsToLogin() throws Exception {
        awaitShare("占总消费额度70%");
        ((TextView) activity.findViewById(R.id.tv_member_total_count)).setText("");
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        TestBackend.await(() -> text(R.id.tv_member_total_count).equals("30"));

        LoginResult session = SessionManager.getInstance().getLoginResult();
        // Stores a token the backend does not accept. The next range request then clears the
        // session and opens LoginActivity.
        session.setToken("ended");
        SessionManager.getInstance().saveLoginResult(session);
        click(R.id.rb_today);
        TestBackend.await(() -> SessionManager.getInstance().getLoginResult() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
