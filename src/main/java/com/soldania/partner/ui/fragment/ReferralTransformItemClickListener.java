/*
 * Opens ReferralTransformDetailActivity for a tapped row of the transform list, passing the row's
 * id and the fragment's context. The adapter position indexes the fragment's transformList
 * directly, so both must hold the same items in the same order. A null entry shows a message and
 * opens nothing.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.soldania.partner.model.bean.ReferralTransformResult;
import com.soldania.partner.ui.acts.referral.ReferralTransformDetailActivity;

class ReferralTransformItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    final ReferralFragment fragment;

    ReferralTransformItemClickListener(ReferralFragment referralFragment) {
        fragment = referralFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ReferralTransformResult referralTransformResult = fragment.transformList.get(position);
        if (referralTransformResult == null) {
            fragment.showMessage("referralTransformResult is empty");
            return;
        }
        String id = referralTransformResult.getId();
        fragment.startActivity(ReferralTransformDetailActivity.newIntent(fragment.context, id));
    }
}
