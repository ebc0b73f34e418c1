/*
 * Fills in the custom layout of a picker dialog for ReferralFragment. It stores the dialog's
 * message view on the fragment as pickerTitle and wires the finish and cancel buttons to listeners
 * that act on the fragment's timePicker.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.soldania.partner.R;

class CustomDialogListener implements CustomListener {
    final ReferralFragment fragment;

    CustomDialogListener(ReferralFragment referralFragment) {
        fragment = referralFragment;
    }

    @Override
    public void customLayout(View v) {
        TextView finishBtn = v.findViewById(R.id.tv_finish);
        TextView cancelBtn = v.findViewById(R.id.tv_cancel);
        // Kept on the fragment rather than in a local, so it can be reached after customLayout
        // returns.
        fragment.pickerTitle = v.findViewById(R.id.tv_msg);
        finishBtn.setOnClickListener(new DialogConfirmClickListener(CustomDialogListener.this));
        cancelBtn.setOnClickListener(new DialogCancelClickListener(CustomDialogListener.this));
    }
}
