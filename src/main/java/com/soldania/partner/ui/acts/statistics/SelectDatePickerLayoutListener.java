package com.soldania.partner.ui.acts.statistics;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.soldania.partner.R;

/**
 * Hooks the custom picker layout: it hands the message view to the activity and wires the finish
 * and cancel buttons.
 */
class SelectDatePickerLayoutListener implements CustomListener {
  final SelectDateActivity activity;

  SelectDatePickerLayoutListener(SelectDateActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void customLayout(View view) {
    TextView tvFinish = view.findViewById(R.id.tv_finish);
    TextView tvCancel = view.findViewById(R.id.tv_cancel);
    // Selected time handlers write into this view, so they rely on it being assigned here first.
    activity.tvPickerMessage = view.findViewById(R.id.tv_msg);
    tvFinish.setOnClickListener(new FinishPickerClickListener(this));
    tvCancel.setOnClickListener(new CancelPickerClickListener(this));
  }
}
