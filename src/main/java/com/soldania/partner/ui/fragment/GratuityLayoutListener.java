/*
 * When the picker library builds its custom layout, this listener attaches confirm and cancel
 * click handlers to the layout's two buttons. It also hands the layout's message view to the
 * fragment's pickerTitle field.
 */
package com.soldania.partner.ui.fragment;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.soldania.partner.R;

class GratuityLayoutListener implements CustomListener {
    final GratuityFragment fragment;

    GratuityLayoutListener(GratuityFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void customLayout(View v) {
        final TextView tvFinish = v.findViewById(R.id.tv_finish);
        final TextView tvCancel = v.findViewById(R.id.tv_cancel);
        // The view is stored on the fragment, not here. Each click handler is given this listener,
        // whose fragment field leads back to the fragment.
        fragment.pickerTitle = v.findViewById(R.id.tv_msg);
        tvFinish.setOnClickListener(new PickerConfirmListener(this));
        tvCancel.setOnClickListener(new PickerCancelListener(this));
    }
}
