/*
 * Reports a click to the ProfitAdapter listener's receive callback. The row position is fixed when
 * the listener is built and is not read again at click time.
 */
package com.soldania.partner.ui.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {

    final int position;
    final ProfitAdapter adapter;

    PositionClickListener(ProfitAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onReceiveClick(position);
    }
}
