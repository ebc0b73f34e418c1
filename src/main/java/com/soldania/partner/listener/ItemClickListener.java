/*
 * Callback that receives the clicked view and its position in the list.
 */
package com.soldania.partner.listener;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View v, int position);
}
