/*
 * Forwards a debounced click on the current-time button to SelectDateActivity.curTime, which fills
 * only the end field with the present moment.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CurTimeClickListener extends DebouncingOnClickListener {
  final SelectDateActivity activity;

  CurTimeClickListener(SelectDateActivity_ViewBinding binding, SelectDateActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    this.activity.curTime(view);

  }
}
