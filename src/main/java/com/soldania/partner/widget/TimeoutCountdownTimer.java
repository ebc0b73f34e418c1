/*
 * Counts down for a RewardSignDialogFragment in state "901": each tick writes the remaining time
 * into its endTimeView, and finishing hands control back to the fragment.
 */
package com.soldania.partner.widget;

import android.os.CountDownTimer;

import com.soldania.partner.util.DateUtils;

class TimeoutCountdownTimer extends CountDownTimer {
    final RewardSignDialogFragment owner;

    TimeoutCountdownTimer(RewardSignDialogFragment owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        // The state is set before refreshView so the redraw takes the "999" branch, which shows a
        // fixed label and starts no new timer.
        owner.profitResult.setState("999");
        owner.refreshView();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        String timeText = DateUtils.formatElapsedHms(millisUntilFinished);
        this.owner.endTimeView.setText(timeText);
    }
}
