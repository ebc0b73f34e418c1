/*
 * Handles both gestures on the referral lists. Pull-up loads the next page of 20 for the selected
 * tab, using the fragment's queryStartTime and queryEndTime and no loading indicator. Pull-down
 * sets resetList and calls refreshData(false). Each gesture posts a task that ends its animation
 * 1.5 seconds later, whether or not a request was made.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

class ReferralRefreshLoadMoreListener implements OnRefreshLoadMoreListener {
    final ReferralFragment fragment;

    ReferralRefreshLoadMoreListener(ReferralFragment referralFragment) {
        fragment = referralFragment;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Set before any request starts, so the flag is already in place when the reply arrives.
        fragment.resetList = false;
        if (fragment.finishTabSelected) {
            if (fragment.finishPage < fragment.finishPageSize) {
                fragment.presenter.loadReferralFinish(false, fragment.finishPage + 1, 20, fragment.queryStartTime, fragment.queryEndTime);
            }
        } else {
            if (fragment.transformPage < fragment.transformPageSize) {
                fragment.presenter.loadReferralTransform(false, fragment.transformPage + 1, 20, fragment.queryStartTime, fragment.queryEndTime);
            }
        }

        refreshLayout.getLayout().postDelayed(new ReferralLoadMoreTask(this, refreshLayout), 1500);


    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        fragment.resetList = true;
        fragment.refreshData(false);
        refreshLayout.getLayout().postDelayed(new ReferralRefreshTask(this, refreshLayout), 1500);
    }
}
