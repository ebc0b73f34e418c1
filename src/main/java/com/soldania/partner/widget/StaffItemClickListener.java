/*
 * Forwards a tapped grid cell to the owning RewardSignDialogFragment's StaffSelectListener,
 * looking the entry up by adapter position in the owner's staffList.
 */
package com.soldania.partner.widget;

import android.view.View;

import com.soldania.partner.listener.ItemClickListener;
import com.soldania.partner.model.bean.StaffResult;
import com.soldania.partner.util.CollectionUtils;

class StaffItemClickListener implements ItemClickListener {
    final RewardSignDialogFragment owner;

    StaffItemClickListener(RewardSignDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(View view, int position) {
        // When the list is empty, nothing is forwarded.
        if (CollectionUtils.isNotEmpty(this.owner.staffList)) {
            StaffResult staffResult = this.owner.staffList.get(position);
            this.owner.listener.onStaffSelected(staffResult);
        }
    }
}
