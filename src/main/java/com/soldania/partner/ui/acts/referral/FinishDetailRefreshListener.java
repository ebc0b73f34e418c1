/*
 * On pull-to-refresh, asks the activity's presenter to reload the finish detail for the activity's
 * detailId. It then schedules a FinishDetailRefreshTask to close the refresh header.
 */
package com.soldania.partner.ui.acts.referral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class FinishDetailRefreshListener implements OnRefreshListener {
    final ReferralFinishDetailActivity activity;

    FinishDetailRefreshListener(ReferralFinishDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        activity.presenter.loadFinishDetail(activity.detailId);
        // The header closes after a fixed 2000 ms, whether or not the response has arrived.
        layout.getLayout().postDelayed(
                new FinishDetailRefreshTask(this, layout), 2000);
    }
}
