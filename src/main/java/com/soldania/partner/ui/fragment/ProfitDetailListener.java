/*
 * One listener serves both dialog buttons and tells them apart by view id.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;

import com.soldania.partner.R;

/**
 * Buttons of the reward dialog: btn_left only closes it, btn_right closes it and receives the
 * selected reward.
 */
class ProfitDetailListener implements View.OnClickListener {
    final ProfitFragment fragment;

    ProfitDetailListener(ProfitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, whichever button was pressed.
        fragment.profitDetailDialog.dismiss();
        if (v.getId() == R.id.btn_right) {
            // Uses selectedProfit as it stands at the press, so it must be set before the dialog
            // is shown.
            fragment.presenter.receiveProfit(fragment.selectedProfit.getId());
        }
    }
}
