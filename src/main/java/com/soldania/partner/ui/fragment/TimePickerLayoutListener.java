/*
 * Wires the buttons of the picker's custom layout when the picker inflates it, and gives the title
 * view to the fragment so the fragment can change the title later.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.soldania.partner.R;

/**
 * Fills in the contact tab's picker layout: tv_finish picks the date, tv_cancel closes, and the
 * title view goes to the fragment.
 */
class TimePickerLayoutListener implements CustomListener {
    final ContactFragment fragment;

    TimePickerLayoutListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void customLayout(View v) {
        TextView tvFinish = v.findViewById(R.id.tv_finish);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);
        fragment.pickerTitle = v.findViewById(R.id.tv_msg);
        // timePicker is read at tap time, so it only has to be set before the first tap.
        // returnData runs before dismiss so the chosen date is delivered first.
        tvFinish.setOnClickListener(view -> {
            fragment.timePicker.returnData();
            fragment.timePicker.dismiss();
        });
        tvCancel.setOnClickListener(view -> fragment.timePicker.dismiss());
    }
}
