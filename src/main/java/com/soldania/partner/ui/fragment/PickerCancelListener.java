/*
 * Closes the shared date picker without delivering a date, reaching it through the layout
 * listener's fragment field.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;

class PickerCancelListener implements View.OnClickListener {

    final GratuityLayoutListener layoutListener;

    PickerCancelListener(GratuityLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onClick(View v) {

        layoutListener.fragment.timePicker.dismiss();
    }
}
