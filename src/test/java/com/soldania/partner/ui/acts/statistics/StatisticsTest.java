/*
 * Drives StatisticsActivity and SelectDateActivity against TestBackend under Robolectric. texts()
 * walks a view tree and collects every TextView's text, and report() applies it to the activity's
 * cl_root, so the tests can look for amounts and card titles. Each test logs in, builds the
 * activity and then changes the input: radio buttons, date pickers, a pull refresh, or a turnover
 * answer passed straight to onTurnoverLoaded. After each change the test waits through
 * TestBackend.await until the expected text shows.
 */
package com.soldania.partner.ui.acts.statistics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.soldania.partner.R;
import com.soldania.partner.TestBackend;
import com.soldania.partner.model.bean.TurnoverResult;
import com.soldania.partner.model.http.response.HttpResponseData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Walks depth-first, parent before children, appending to into and returning it. A view that
     * is both a TextView and a ViewGroup is added and then descended into.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    private static List<String> report(StatisticsActivity activity) {
        // Builds a fresh list on every call, so each await poll sees the views as they are at that
        // moment.
        return texts(activity.cl_root, new ArrayList<>());
    }

    @Test
    public void reportForTodayYesterdayACustomRangeAndARefresh() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        assertEquals("星河一店", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The first report loads asynchronously, so the test waits for today's 586.00元 rather than
        // asserting right after setup().
        TestBackend.await(() -> report(activity).contains("586.00元"));
        for (String card : new String[]{"星悦营业收入", "星悦营业优惠", "星悦营业实收", "星悦非营业实收", "星悦转介绍支出",
                "实收汇总", "备注说明", "探长探店广告社交收支"}) {
            assertTrue(card, report(activity).contains(card));
        }

        // Yesterday's report must show 100.00元 and lack the 星悦非营业实收 card. This shows the cards are
        // rebuilt for the new range, not added to the old ones.
        activity.yesterdayRadio.performClick();
        TestBackend.await(() -> report(activity).contains("100.00元"));
        assertFalse(report(activity).contains("星悦非营业实收"));
        activity.todayRadio.performClick();
        TestBackend.await(() -> report(activity).contains("586.00元"));

        activity.startDateView.performClick();
        TestBackend.pickDay(1, 3);
        // 686.00元 is yesterday's 100.00元 plus today's 586.00元, so a start of yesterday makes the
        // range cover both days.
        TestBackend.await(() -> report(activity).contains("686.00元"));
        activity.endDateView.performClick();
        assertEquals("设置结束时间", activity.tipView.getText().toString());
        TestBackend.pickDay(1, 3);
        // With the end also set to yesterday, only yesterday's 100.00元 remains.
        TestBackend.await(() -> report(activity).contains("100.00元"));
        activity.startDateView.performClick();
        // A start later than the chosen end is refused with a toast, and the report keeps its
        // range.
        TestBackend.pickDay(0, 3);
        assertEquals("起始时间不能超过结束时间", ShadowToast.getTextOfLatestToast());

        activity.startDateView.performClick();
        TestBackend.pickDay(10, 3);
        // Moving the start ten days back keeps the end at yesterday, so the amount stays at
        // 100.00元.
        TestBackend.await(() -> report(activity).contains("100.00元"));
        activity.endDateView.performClick();
        TestBackend.pickDay(10, 3);
        // A range of one day ten days back is expected to hold nothing, so the report shows its
        // empty text.
        TestBackend.await(() -> report(activity).contains("暂无数据"));

        activity.todayRadio.performClick();
        // The test returns to today first, so the refresh below has a known amount to keep.
        TestBackend.await(() -> report(activity).contains("586.00元"));
        // autoRefresh serves as the condition, so it is called on each poll until it returns true.
        TestBackend.await(((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout))::autoRefresh);
        // No condition marks the end of a refresh, so the loop allows it about one second of
        // looper idles and real time (50 × 20 ms).
        for (int i = 0; i < 50; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(report(activity).contains("586.00元"));
        // Exactly one 星悦营业收入 title after the refresh shows that the reload replaced the cards
        // instead of adding a second set.
        assertEquals(1, Collections.frequency(report(activity), "星悦营业收入"));
    }

    @Test
    public void aRowWithoutAValueStaysBelowItsCardTitle() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        StatisticsActivity activity = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        TestBackend.await(() -> report(activity).contains("586.00元"));
        // The root is emptied and the two id fields are zeroed before the answer is fed in, so
        // only the cards built from that answer are on screen.
        activity.cl_root.removeAllViews();
        activity.lastViewId = 0;
        activity.subViewId = 0;
        // Gson's fromJson accepts the unquoted keys and single quotes. useCard is an empty string,
        // which gives the row without a value.
        activity.onTurnoverLoaded(new Gson().fromJson("{code:200,result:{summary:'0',expenses:{personTime:'3',promotionValue:'5',useCard:''}}}",
                new TypeToken<HttpResponseData<TurnoverResult>>() { }.getType()));
        View window = activity.getWindow().getDecorView();
        // Measuring and laying out the decor view at a fixed 1080 × 5000 px gives each view real
        // top and bottom values to compare.
        window.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        window.layout(0, 0, 1080, 5000);
        ArrayList<View> title = new ArrayList<>();
        ArrayList<View> row = new ArrayList<>();
        window.findViewsWithText(title, "推广支出", View.FIND_VIEWS_WITH_TEXT);
        window.findViewsWithText(row, "核销探长探店卡", View.FIND_VIEWS_WITH_TEXT);
        // Passes only if the row starts at or below the title's bottom edge, so a row overlapping
        // or above its title fails.
        assertTrue(row.get(0).getTop() >= title.get(0).getBottom());
    }

    @Test
    public void selectDatePicksStartAndEndAndReturnsThem() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        SelectDateActivity activity = Robolectric.buildActivity(SelectDateActivity.class,
                SelectDateActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Asking for data before a start time is set only shows a toast and does not finish the
        // activity.
        activity.findViewById(R.id.btn_show_data).performClick();
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();

        activity.findViewById(R.id.tv_start_time).performClick();
        // Setting 6 fields also sets the time wheels, so the start text must end in 10:30:00.
        TestBackend.pickDay(1, 6);
        String start = ((TextView) activity.findViewById(R.id.tv_start_time)).getText().toString();
        assertTrue(start, start.endsWith(" 10:30:00"));
        activity.findViewById(R.id.btn_show_data).performClick();
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();

        // The current-time button fills the end field without opening a picker.
        activity.findViewById(R.id.btn_cur_time).performClick();
        shadowOf(getMainLooper()).idle();
        String end = ((TextView) activity.findViewById(R.id.tv_end_time)).getText().toString();
        assertFalse(end.isEmpty());
        activity.findViewById(R.id.btn_show_data).performClick();
        // With both times set, the activity finishes with RESULT_OK and returns the exact texts
        // shown under the startTime and endTime extras.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(start, result.getStringExtra("startTime"));
        assertEquals(end, result.getStringExtra("endTime"));
    }
}
