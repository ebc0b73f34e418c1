/*
 * Counts down a ProfitAdapter row's remaining time and writes it to the row's end-time view on
 * each tick, formatted by DateUtils. When the time runs out, it sets the state of the given
 * ProfitResult to "999", so later reads of that same object see the new state. It also turns the
 * view's text red and shows the timed-out text.
 */
package com.soldania.partner.ui.adapter;

import android.os.CountDownTimer;

import com.soldania.partner.R;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.model.bean.ProfitResult;

class TimeoutCountdown extends CountDownTimer {

    final ProfitAdapter adapter;
    final ProfitAdapter.ViewHolder holder;
    final ProfitResult result;

    TimeoutCountdown(ProfitAdapter adapter, long millisInFuture, long countDownInterval, ProfitAdapter.ViewHolder holder, ProfitResult result) {
        super(millisInFuture, countDownInterval);
        this.adapter = adapter;
        this.holder = holder;
        this.result = result;
    }

    @Override
    public void onFinish() {
        result.setState("999");
        holder.endTimeView.setTextColor(adapter.context.getResources().getColor(R.color.holo_red_light));
        holder.endTimeView.setText("已超时");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String endTimeText = DateUtils.formatElapsedHms(millisUntilFinished);
        holder.endTimeView.setText(endTimeText);
    }
}
