/*
 * Forwards a click on a RewardStaffAdapter row to the adapter's item click callback. The position
 * is read from the holder when the click happens, not when the listener is made.
 */
package com.soldania.partner.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class ItemClickListener implements View.OnClickListener {

    final RecyclerView.ViewHolder holder;
    final RewardStaffAdapter adapter;

    ItemClickListener(RewardStaffAdapter adapter, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        adapter.onItemClickListener.onItemClick(v, holder.getLayoutPosition());
    }
}
