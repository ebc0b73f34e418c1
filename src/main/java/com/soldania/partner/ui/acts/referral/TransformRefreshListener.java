/*
 * On pull-to-refresh, reloads the transform detail for the activity's id through its presenter. It
 * then schedules a TransformRefreshTask to close the header.
 */
package com.soldania.partner.ui.acts.referral;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

class TransformRefreshListener implements OnRefreshListener {
    final ReferralTransformDetailActivity activity;

    TransformRefreshListener(ReferralTransformDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(RefreshLayout layout) {
        activity.presenter.loadTransformDetail(activity.id);
        // The header closes after a fixed 2000 ms, not when the response arrives.
        layout.getLayout().postDelayed(
                new TransformRefreshTask(this, layout), 2000);
    }
}
