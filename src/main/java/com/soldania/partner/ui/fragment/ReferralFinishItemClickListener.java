/*
 * Opens ReferralFinishDetailActivity for a tapped row of the finish list, passing the row's id.
 * The row is read from the fragment's finishList by adapter position, so that list must hold the
 * same items in the same order as the adapter. A null entry shows a message instead.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldania.partner.model.bean.ReferralFinishResult;
import com.soldania.partner.ui.acts.referral.ReferralFinishDetailActivity;

class ReferralFinishItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ReferralFragment fragment;

    ReferralFinishItemClickListener(ReferralFragment referralFragment) {
        fragment = referralFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReferralFinishResult referralFinishResult = fragment.finishList.get(position);
        if (referralFinishResult == null) {
            fragment.showMessage("referralRankingResult is empty");
            return;
        }
        String id = referralFinishResult.getId();
        fragment.startActivity(ReferralFinishDetailActivity.newIntent(fragment.context, id));
    }
}
