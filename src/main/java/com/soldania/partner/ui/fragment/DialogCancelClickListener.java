/*
 * Closes the fragment's timePicker when the cancel button is tapped, without calling returnData,
 * so no selection is reported.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {
    final CustomDialogListener dialogListener;

    DialogCancelClickListener(CustomDialogListener customDialogListener) {
        dialogListener = customDialogListener;
    }

    @Override
    public void onClick(View v) {

        dialogListener.fragment.timePicker.dismiss();
    }
}
