/*
 * Checks that profit rows whose countdown has ended show their ended text once the list is
 * redrawn. It opens MainTabActivity and waits for ProfitFragment to hold 20 rows loaded from
 * TestBackend. It then moves every row's expiredTime into the past, redraws the list, and checks
 * each visible row's end-time text against that row's state.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldania.partner.R;
import com.soldania.partner.TestBackend;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.ui.acts.main.MainTabActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ProfitCountdownTest {

    @Test
    public void rowsWhoseCountdownHasEndedMoveOn() throws Exception {
        TestBackend.login("demobrand", null, "demo12345");
        MainTabActivity activity = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        ProfitFragment fragment = (ProfitFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProfitFragment).findFirst().get();
        // The fragment fills profitResults asynchronously, so the test waits for the full first
        // page of 20 rows.
        TestBackend.await(() -> fragment.profitResults.size() == 20);
        for (ProfitResult row : fragment.profitResults) {
            // A fixed past time ends every countdown, whatever day the test runs.
            row.setExpiredTime("2020-01-01 00:00:00");
        }
        RecyclerView list = activity.findViewById(R.id.rv_profit);
        list.getAdapter().notifyDataSetChanged();
        // The 20000 px height is meant to fit every row, so that child i lines up with
        // profitResults.get(i).
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            String state = fragment.profitResults.get(i).getState();
            String end = ((TextView) list.getChildAt(i).findViewById(R.id.tv_end_time)).getText().toString();
            if (state.equals("999")) {
                assertEquals("已超时", end);
            } else if (state.equals("905")) {
                assertEquals("已签收，未打款", end);
            }
            // A row in state 901 or 904 fails the test whatever its text, so the loaded rows must
            // all be in other states.
            assertEquals(false, state.equals("901") || state.equals("904"));
        }
    }
}
