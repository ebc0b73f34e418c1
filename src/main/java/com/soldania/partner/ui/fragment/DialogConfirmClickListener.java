/*
 * Handles the picker's finish button by calling returnData on the fragment's timePicker, which
 * reports the current selection to its listener, and then dismissing it.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;

class DialogConfirmClickListener implements View.OnClickListener {
    final CustomDialogListener dialogListener;

    DialogConfirmClickListener(CustomDialogListener customDialogListener) {
        dialogListener = customDialogListener;
    }

    @Override
    public void onClick(View v) {
        dialogListener.fragment.timePicker.returnData();
        dialogListener.fragment.timePicker.dismiss();
    }
}
