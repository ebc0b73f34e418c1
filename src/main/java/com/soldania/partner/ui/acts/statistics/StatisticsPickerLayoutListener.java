/*
 * Connects the statistics picker's custom layout when the picker library inflates it. It stores
 * the message view in the activity's tipView and attaches the finish and cancel handlers; the date
 * click listeners write to tipView, so this must run first.
 */
package com.soldania.partner.ui.acts.statistics;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.soldania.partner.R;

class StatisticsPickerLayoutListener implements CustomListener {
  final StatisticsActivity activity;

  StatisticsPickerLayoutListener(StatisticsActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public void customLayout(View view) {
    TextView tvFinish = view.findViewById(R.id.tv_finish);
    TextView tvCancel = view.findViewById(R.id.tv_cancel);
      activity.tipView = view.findViewById(R.id.tv_msg);
    tvFinish.setOnClickListener(new StatisticsFinishPickerClickListener(this));
    tvCancel.setOnClickListener(new StatisticsCancelPickerClickListener(this));
  }
}
