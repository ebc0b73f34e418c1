/*
 * Sends a click to the ProfitAdapter listener's distribute callback with the row position and
 * checked flag. Both values are captured when the listener is built and are not read at click
 * time.
 */
package com.soldania.partner.ui.adapter;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {


    final int position;
    final boolean checked;
    final ProfitAdapter adapter;

    ToggleClickListener(ProfitAdapter adapter, int position, boolean checked) {
        this.adapter = adapter;
        this.position = position;
        this.checked = checked;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onDistributeClick(position, checked);

    }
}
