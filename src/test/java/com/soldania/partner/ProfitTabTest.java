/*
 * Tests the profit tab, the fourth tab, where the reward list pages in 20 rows at a time. The
 * tests cover row states and countdowns, the empty state for a shop without rewards, and an
 * expired session. They also cover a staff member receiving a reward through a confirm dialog, and
 * a manager giving one to a chosen staff member after the reward password. Rows are read after a
 * forced layout, and rows are matched by table number, not by position, because refreshes can
 * rebind them.
 */
package com.soldania.partner;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldania.partner.manager.SessionManager;
import com.soldania.partner.model.bean.LoginResult;
import com.soldania.partner.model.http.HostType;
import com.soldania.partner.model.http.RetrofitManager;
import com.soldania.partner.ui.acts.login.LoginActivity;
import com.soldania.partner.ui.acts.main.MainTabActivity;

import org.junit.Test;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProfitTabTest {
    private MainTabActivity activity;

    private void open(String brand, String user, String password) throws Exception {
        TestBackend.login(brand, user, password);
        activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(3).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Robolectric does not lay views out on its own, so a RecyclerView has no child rows until it
     * is measured. A fixed 1080 by 20000 size is tall enough to bind every row of a page, and the
     * staff sheet reuses it.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private RecyclerView rows() {
        return laidOut(activity.findViewById(R.id.rv_profit));
    }

    private SmartRefreshLayout refreshLayout() {
        // Depends on the layout nesting: the refresh layout is the list's grandparent.
        return (SmartRefreshLayout) activity.findViewById(R.id.rv_profit).getParent().getParent();
    }

    /** The first row whose given view is shown. */
    private View rowWith(int id) {
        RecyclerView list = rows();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row must contain the id, because a row without it would throw a
            // NullPointerException here.
            if (list.getChildAt(i).findViewById(id).getVisibility() == View.VISIBLE) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + id);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesRefreshesShowsStatesAndCountdowns() throws Exception {
        open("demobrand", null, "demo12345");
        TestBackend.await(() -> rows().getAdapter().getItemCount() == 20);
        // A pending row counts down as hours:minutes:seconds or minutes:seconds.
        assertTrue(text(rowWith(R.id.tv_distribute), R.id.tv_end_time).matches("\\d+:\\d\\d:\\d\\d|\\d\\d:\\d\\d"));
        // true means a second page load started. It brings the total to 25, so that page held 5
        // rows.
        assertTrue(refreshLayout().autoLoadMore());
        TestBackend.await(() -> rows().getAdapter().getItemCount() == 25);
        TestBackend.await(() -> !refreshLayout().isLoading());
        // Refused because all 25 rows are loaded.
        assertFalse(refreshLayout().autoLoadMore());
        // At least one row on the loaded pages must show the paid label.
        boolean paid = false;
        for (int i = 0; i < rows().getChildCount(); i++) {
            paid |= text(rows().getChildAt(i), R.id.tv_end_time).equals("已打款");
        }
        assertTrue(paid);

        TestBackend.await(() -> refreshLayout().autoRefresh());
        // A refresh drops back to the first page of 20 rows.
        TestBackend.await(() -> rows().getAdapter().getItemCount() == 20);

        LoginResult session = SessionManager.getInstance().getLoginResult();
        session.setToken("ended");
        SessionManager.getInstance().saveLoginResult(session);
        // The refresh carries the replaced token, which clears the session and opens
        // LoginActivity.
        refreshLayout().autoRefresh();
        TestBackend.await(() -> SessionManager.getInstance().getLoginResult() == null);
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aShopWithoutRewardsShowsTheEmptyState() throws Exception {
        open("newbrand", null, "new123456");
        // An empty result leaves the list INVISIBLE with no rows.
        TestBackend.await(() -> activity.findViewById(R.id.rv_profit).getVisibility() == View.INVISIBLE);
        assertEquals(0, rows().getAdapter().getItemCount());
    }

    @Test
    public void staffReceivesAReward() throws Exception {
        open("demobrand", "demo_staff", "staff12345");
        TestBackend.await(() -> rows().getAdapter().getItemCount() == 20);
        // The first row that still offers receiving.
        View row = rowWith(R.id.tv_receive);
        String table = text(row, R.id.tv_table_no);
        row.findViewById(R.id.tv_receive).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // btn_left cancels: the dialog closes and the row keeps its receive button.
        dialog.findViewById(R.id.btn_left).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_receive).getVisibility());

        row.findViewById(R.id.tv_receive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // The row is found again by table number. It passes once it shows the logged-in staff
        // nickname and no receive button.
        TestBackend.await(() -> {
            for (int i = 0; i < rows().getChildCount(); i++) {
                View r = rows().getChildAt(i);
                if (text(r, R.id.tv_table_no).equals(table)) {
                    return text(r, R.id.tv_staff_name).equals("小李") && r.findViewById(R.id.tv_receive).getVisibility() == View.GONE;
                }
            }
            return false;
        });

        // The next row is received on another phone first: the server refuses, the row stays.
        int next = rows().getChildAdapterPosition(rowWith(R.id.tv_receive));
        Map<String, String> other = new HashMap<>();
        // Reads the same page straight from the API and takes the item at that position, which
        // assumes the list shows rows in server order.
        other.put("id", RetrofitManager.getInstance(HostType.PARTNER_HOST).getProfits(1, 20).blockingFirst().getResult().getItems().get(next).getId());
        // Receiving it directly succeeds with code 200, while the screen still shows the stale
        // row.
        assertEquals(200, RetrofitManager.getInstance(HostType.PARTNER_HOST).doReceiveProfit(other).blockingFirst().getCode());
        rows().getChildAt(next).findViewById(R.id.tv_receive).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        TestBackend.await(() -> "该打赏不能签收".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the row keeps its receive button and still shows no staff name.
        assertEquals(View.VISIBLE, rows().getChildAt(next).findViewById(R.id.tv_receive).getVisibility());
        assertEquals(View.GONE, rows().getChildAt(next).findViewById(R.id.tv_staff_name).getVisibility());
    }

    /**
     * Name of the staff member chosen by the last pickStaff call, which the distribute test
     * compares against the row.
     */
    private String picked;

    /**
     * Taps distribute on the row with the given table and lays out the staff sheet. It records the
     * name of the cell at index staff, taps it, and returns the dialog shown next, which is the
     * password dialog.
     */
    private Dialog pickStaff(String table, int staff) throws Exception {
        for (int i = 0; i < rows().getChildCount(); i++) {
            if (text(rows().getChildAt(i), R.id.tv_table_no).equals(table)) {
                rows().getChildAt(i).findViewById(R.id.tv_distribute).performClick();
            }
        }
        shadowOf(getMainLooper()).idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View cell = laidOut(sheet.findViewById(R.id.rv_staff)).getChildAt(staff);
        picked = text(cell, R.id.tv_name);
        cell.performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void managerDistributesARewardAfterThePassword() throws Exception {
        open("demobrand", null, "demo12345");
        TestBackend.await(() -> rows().getAdapter().getItemCount() == 20);
        String table = text(rowWith(R.id.tv_distribute), R.id.tv_table_no);

        // Picks the staff cell at index 2, then submits a wrong password, which the server refuses
        // with a toast.
        Dialog password = pickStaff(table, 2);
        ((EditText) password.findViewById(R.id.et_refund_pwd)).setText("wrong1234");
        password.findViewById(R.id.btn_refund_pwd).performClick();
        TestBackend.await(() -> "打赏密码错误".equals(ShadowToast.getTextOfLatestToast()));

        // The whole pick flow runs again to get a fresh password dialog.
        password = pickStaff(table, 2);
        ((EditText) password.findViewById(R.id.et_refund_pwd)).setText("reward888");
        password.findViewById(R.id.btn_refund_pwd).performClick();
        // The row with the same table must end up showing the picked staff member's name.
        TestBackend.await(() -> {
            for (int i = 0; i < rows().getChildCount(); i++) {
                View r = rows().getChildAt(i);
                if (text(r, R.id.tv_table_no).equals(table)) {
                    return text(r, R.id.tv_staff_name).equals(picked);
                }
            }
            return false;
        });
    }
}
