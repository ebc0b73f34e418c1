/*
 * A pull-to-refresh handler that reads the presenter and the range fields directly from
 * ContactFragment.
 */
package com.soldania.partner.ui.fragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Pull to refresh on the contact tab: reloads the range on show, without the loading dialog, and
 * closes the header after 1500 ms.
 */
class ContactRefreshListener implements OnRefreshListener {
    final ContactFragment fragment;

    ContactRefreshListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // The range fields are read at each pull, so a range changed since the last pull is
        // honoured.
        fragment.presenter.loadContacts(false, fragment.dateRangeType, fragment.startDate, fragment.endDate);
        // The header closes on a fixed 1500 ms timer, not when the answer arrives, so a slow
        // answer can land after the header has closed.
        refreshLayout.getLayout().postDelayed(refreshLayout::finishRefresh, 1500);
    }
}
