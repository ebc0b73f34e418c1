/*
 * Handles the two row actions of the profit list and writes the chosen row back into
 * ProfitFragment. Both actions set selectedProfit and profitId first, and stop on a null row or an
 * empty id. Receive then opens the detail dialog. Distribute records passwordRequired, then opens
 * the staff picker with the row and staff list as arguments, or requests the staffs when none are
 * loaded.
 */
package com.soldania.partner.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.soldania.partner.ui.adapter.ProfitAdapter;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.StringUtils;

import java.io.Serializable;

class ProfitItemClickListener implements ProfitAdapter.OnProfitActionListener {
    final ProfitFragment fragment;

    ProfitItemClickListener(ProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceiveClick(int position) {
        // position indexes profitResults directly. It matches the adapter's rows because the
        // adapter uses the same list object.
        fragment.selectedProfit = fragment.profitResults.get(position);
        if (fragment.selectedProfit == null) {
            return;
        }
        fragment.profitId = fragment.selectedProfit.getId();
        if (StringUtils.isEmpty(fragment.profitId)) {
            return;
        }
        fragment.showProfitDetailDialog();
    }

    @Override
    public void onDistributeClick(int position, boolean passwordRequired) {
        fragment.selectedProfit = fragment.profitResults.get(position);
        if (fragment.selectedProfit == null) {
            return;
        }
        // This is set before the id check, so a click that stops there still changes the flag
        // onStaffSelected reads.
        fragment.passwordRequired = passwordRequired;
        fragment.profitId = fragment.selectedProfit.getId();
        if (StringUtils.isEmpty(fragment.profitId)) {
            return;
        }
        // Staff list not loaded yet: fetch it instead of opening the dialog
        if (!CollectionUtils.isNotEmpty(fragment.staffResults)) {
            // The click is not repeated after loading, so the user must tap again once the staffs
            // arrive.
            fragment.presenter.loadStaffs();
            return;
        }
        Bundle args = new Bundle();
        args.putSerializable("profitResult", fragment.selectedProfit);
        // The cast holds because the fragment creates this list as an ArrayList.
        args.putSerializable("staffResults", (Serializable) fragment.staffResults);
        fragment.signRewardDialog.setArguments(args);
        // The context is cast to Activity to reach the framework fragment manager, so the fragment
        // must be attached to an activity.
        fragment.signRewardDialog.show(((Activity) fragment.context).getFragmentManager(), "updateRewardSignDialogFragment");
    }
}
