/*
 * Delivers the picked date to the fragment's onTimeSelect through returnData, then closes the
 * shared picker, so the selection is read before the picker is dismissed.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;

class PickerConfirmListener implements View.OnClickListener {

    final GratuityLayoutListener layoutListener;

    PickerConfirmListener(GratuityLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View v) {

        layoutListener.fragment.timePicker.returnData();
        layoutListener.fragment.timePicker.dismiss();
    }
}
