/*
 * Renders the reward rows of the profit screen and runs a per-row countdown for rewards still
 * waiting on an action. onBindViewHolder reads one ProfitResult and builds its amount labels from
 * the reason code. It then shows or hides the staff and action views based on the operations and
 * the staff name. Finally it switches on the state code and starts a CountDownTimer for the
 * counting states 901 and 904. Started timers are also kept in a SparseArray so that
 * cancelAllTimers can stop them together. Button taps go to the OnProfitActionListener with the
 * row's bind-time position.
 */
package com.soldania.partner.ui.adapter;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldania.partner.R;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.widget.CircleImageView;

import java.util.List;

/**
 * 收益-奖励列表
 */
public class ProfitAdapter extends RecyclerView.Adapter<ProfitAdapter.ViewHolder> {

    /**
     * Used during binding for colour lookups and as the Glide request context.
     */
    Context context;
    /**
     * Called on every button tap without a null check, so it must be non-null before any row can
     * be tapped.
     */
    OnProfitActionListener listener;
    private List<ProfitResult> profits;
    /**
     * Keyed by the hashCode of a row's endTimeView, so rebinding the same row view puts under the
     * same key and replaces the earlier entry. Only cancelAllTimers reads it.
     */
    private SparseArray<CountDownTimer> countDownTimers;
    /**
     * Built once and reused for every avatar. It disables the disk cache and uses the user icon
     * both while loading and on error.
     */
    private RequestOptions avatarOptions;

    public ProfitAdapter(Context context, List<ProfitResult> profits, OnProfitActionListener listener) {
        this.context = context;
        this.profits = profits;
        this.listener = listener;
        countDownTimers = new SparseArray<>();
        avatarOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ic_user_name)
                .error(R.mipmap.ic_user_name);
    }

    @Override
    public int getItemCount() {
        // Returns 0 instead of calling size() whenever CollectionUtils.isNotEmpty does not accept
        // the list.
        return CollectionUtils.isNotEmpty(profits) ? profits.size() : 0;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        ProfitResult profitResult = profits.get(position);

        // A null entry returns before anything is set, so this row keeps whatever the recycled
        // holder showed last.
        if (profitResult == null) {
            return;
        }

        String state = profitResult.getState();
        String createTime = profitResult.getCreateTime();
        String expiredTime = profitResult.getExpiredTime();
        String tableNo = profitResult.getTableNo();
        String reasons = profitResult.getReasons();
        String payAmount = profitResult.getOrderAmount();
        String rewardAmount = profitResult.getAmount();
        String staffIcon = profitResult.getAvatarUrl();
        String staffName = profitResult.getNickname();
        List<String> operations = profitResult.getOperations();
        boolean needAuthorized = profitResult.isNeedAuthorized();

        if (StringUtils.isNotEmpty(createTime)) {
            holder.rewardTimeView.setVisibility(View.VISIBLE);
            holder.rewardTimeView.setText(createTime);
        } else {
            holder.rewardTimeView.setVisibility(View.GONE);
        }

        // An empty table number falls back to a fixed label; otherwise "12" reads "12桌".
        if (StringUtils.isNotEmpty(tableNo)) {
            holder.tableNoView.setText(String.format("%s桌", tableNo));
        } else {
            holder.tableNoView.setText("前台或二维火自助");
        }
        boolean isCanReceive = false;
        boolean isCanDistribute = false;
        // "SIGN" allows receiving and "DISTRIBUTE" allows distributing, and an empty list allows
        // neither; the action strip shows when at least one is allowed.
        if (CollectionUtils.isNotEmpty(operations)) {
            isCanReceive = operations.contains("SIGN");
            isCanDistribute = operations.contains("DISTRIBUTE");
        }
        if (isCanReceive || isCanDistribute) {
            //可签收或可分配
            holder.receiveLayout.setVisibility(View.VISIBLE);
        } else {
            holder.receiveLayout.setVisibility(View.GONE);
        }

        String payAmountDesc = "";
        String rewardAmountDesc = "";
        // Only the four listed reason codes produce text. Any other code, or an empty one, leaves
        // both descriptions empty and hides both amount lines below. Within a known code, each
        // line is built only when its own amount is non-empty: reason "8010" with pay "100" and an
        // empty reward shows just "充值 100元".
        if (StringUtils.isNotEmpty(reasons)) {
            switch (reasons) {
                case "8002"://支付 XX元  打赏奖励 XX元
                    if (StringUtils.isNotEmpty(payAmount)) {
                        payAmountDesc = String.format("支付 %s元", payAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)) {
                        rewardAmountDesc = String.format("打赏奖励 %s元", rewardAmount);
                    }
                    break;
                case "8010"://充值 XX元  充值提成 XX元
                    if (StringUtils.isNotEmpty(payAmount)) {
                        payAmountDesc = String.format("充值 %s元", payAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)) {
                        rewardAmountDesc = String.format("充值提成 %s元", rewardAmount);
                    }
                    break;
                case "8011"://入会 XX元  入会提成 XX元
                    if (StringUtils.isNotEmpty(payAmount)) {
                        payAmountDesc = String.format("入会 %s元", payAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)) {
                        rewardAmountDesc = String.format("入会提成 %s元", rewardAmount);
                    }
                    break;
                case "8012"://月卡 XX元  月卡提成 XX元
                    if (StringUtils.isNotEmpty(payAmount)) {
                        payAmountDesc = String.format("月卡 %s元", payAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)) {
                        rewardAmountDesc = String.format("月卡提成 %s元", rewardAmount);
                    }
                    break;
            }
        }
        if (StringUtils.isNotEmpty(payAmountDesc)) {
            holder.payAmountView.setVisibility(View.VISIBLE);
            holder.payAmountView.setText(payAmountDesc);
        } else {
            holder.payAmountView.setVisibility(View.GONE);
        }
        if (StringUtils.isNotEmpty(rewardAmountDesc)) {
            holder.rewardAmountView.setVisibility(View.VISIBLE);
            holder.rewardAmountView.setText(rewardAmountDesc);
        } else {
            holder.rewardAmountView.setVisibility(View.GONE);
        }

        // The staff avatar and name depend only on the staff name being non-empty, not on the
        // avatar URL.
        if (StringUtils.isNotEmpty(staffName)) {
            holder.staffIcon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(staffIcon)
                    .apply(avatarOptions)
                    .into(holder.staffIcon);
            holder.staffNameView.setVisibility(View.VISIBLE);
            holder.staffNameView.setText(staffName);
        } else {
            holder.staffNameView.setVisibility(View.GONE);
            holder.staffIcon.setVisibility(View.GONE);
        }

        // The timer from this holder's previous bind is cancelled first, because a recycled holder
        // would otherwise keep ticking the old row's countdown into this row's end-time view. The
        // reference is not cleared, so holders in non-counting states keep a cancelled timer.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // An empty state skips the switch, and so does a code outside the five cases. In both
        // cases the end-time, staff and button views keep what the holder last showed.
        if (StringUtils.isNotEmpty(state)) {
            /**
             * 901 倒计时，可签收、分配
             * 904 倒计时，可分配
             * 905 已签收，未打款
             * 909 已打款
             * 999 已超时
             */
            switch (state) {
                // Counting down, with both actions possible. The timer ticks every second until
                // expiredTime, and when it ends the row has timed out (999).
                case "901":

                    if (StringUtils.isNotEmpty(expiredTime)) {
                        holder.endTimeView.setVisibility(View.VISIBLE);
                        holder.endTimeView.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                        // parseDateTime yields milliseconds here, since the result is compared
                        // with System.currentTimeMillis(). An expiry 90 s ahead gives remainTime
                        // 90000, which the 1000 ms interval turns into about 90 ticks. If the
                        // expiry has passed, remainTime is zero or negative and
                        // CountDownTimer.start calls onFinish at once.
                        long remainTime = DateUtils.parseDateTime(expiredTime) - System.currentTimeMillis();
                        String remainTimeFormat = DateUtils.formatElapsedHms(remainTime);
                        // Set before the timer starts, so the row has its text before the first
                        // tick arrives.
                        holder.endTimeView.setText(remainTimeFormat);
                        // start() returns the timer itself, so the holder keeps the running
                        // instance that its next bind cancels.
                        holder.countDownTimer = new TimeoutCountdown(this, remainTime, 1000, holder, profitResult).start();
                        // Also registered for cancelAllTimers, under this row view's key.
                        countDownTimers.put(holder.endTimeView.hashCode(), holder.countDownTimer);
                    } else {
                        holder.endTimeView.setVisibility(View.GONE);
                    }
                    // In this state the staff-state label is always hidden, even when there is a
                    // staff name.
                    holder.staffStateView.setVisibility(View.GONE);
                    // The staff strip hides only when there is no receive action, no distribute
                    // action and no staff name; any one of the three keeps it visible.
                    if (!isCanReceive && !isCanDistribute && StringUtils.isEmpty(staffName)) {
                        holder.receiveLine.setVisibility(View.GONE);
                        holder.staffLayout.setVisibility(View.GONE);
                    } else {
                        holder.receiveLine.setVisibility(View.VISIBLE);
                        holder.staffLayout.setVisibility(View.VISIBLE);
                    }
                    if (isCanDistribute) {
                        holder.distributeButton.setEnabled(true);
                        holder.distributeButton.setVisibility(View.VISIBLE);
                        holder.distributeButton.setBackgroundResource(R.drawable.bg_distribute);
                        holder.distributeButton.setTextColor(context.getResources().getColor(R.color.color_108ee9));
                    } else {
                        holder.distributeButton.setVisibility(View.GONE);
                    }
                    if (isCanReceive) {
                        holder.receiveButton.setEnabled(true);
                        holder.receiveButton.setVisibility(View.VISIBLE);
                        holder.receiveButton.setBackgroundResource(R.drawable.bg_recevie);
                        holder.receiveButton.setTextColor(context.getResources().getColor(R.color.white));
                    } else {
                        holder.receiveButton.setVisibility(View.GONE);
                    }
                    break;

                // Paid: the end time shows fixed green text. The staff strip and its "signed"
                // label appear only with a staff name, and both action buttons are hidden whatever
                // the operations allow.
                case "909":
                    holder.endTimeView.setVisibility(View.VISIBLE);
                    holder.endTimeView.setTextColor(context.getResources().getColor(R.color.holo_green_light));
                    holder.endTimeView.setText("已打款");

                    if (StringUtils.isNotEmpty(staffName)) {
                        holder.staffStateView.setVisibility(View.VISIBLE);
                        holder.staffStateView.setText("已签收");
                    } else {
                        holder.staffStateView.setVisibility(View.GONE);
                    }
                    if (StringUtils.isEmpty(staffName)) {
                        holder.receiveLine.setVisibility(View.GONE);
                        holder.staffLayout.setVisibility(View.GONE);
                    } else {
                        holder.receiveLine.setVisibility(View.VISIBLE);
                        holder.staffLayout.setVisibility(View.VISIBLE);
                    }
                    holder.distributeButton.setVisibility(View.GONE);
                    holder.receiveButton.setVisibility(View.GONE);
                    break;

                // Signed but unpaid: the same visibility rules as 909, with orange text instead of
                // green.
                case "905":
                    holder.endTimeView.setVisibility(View.VISIBLE);
                    holder.endTimeView.setTextColor(context.getResources().getColor(R.color.holo_orange_light));
                    holder.endTimeView.setText("已签收，未打款");

                    if (StringUtils.isNotEmpty(staffName)) {
                        holder.staffStateView.setVisibility(View.VISIBLE);
                        holder.staffStateView.setText("已签收");
                    } else {
                        holder.staffStateView.setVisibility(View.GONE);
                    }
                    if (StringUtils.isEmpty(staffName)) {
                        holder.receiveLine.setVisibility(View.GONE);
                        holder.staffLayout.setVisibility(View.GONE);
                    } else {
                        holder.receiveLine.setVisibility(View.VISIBLE);
                        holder.staffLayout.setVisibility(View.VISIBLE);
                    }
                    holder.distributeButton.setVisibility(View.GONE);
                    holder.receiveButton.setVisibility(View.GONE);
                    break;

                // Counting down, with only distributing allowed; when it ends the row is signed but
                // unpaid (905). The receive button is always hidden here. The staff strip stays visible while distributing is allowed, even
                // without a staff name.
                case "904":
                    // Same countdown set-up as 901, except that an UnpaidCountdown is started and
                    // registered.
                    if (StringUtils.isNotEmpty(expiredTime)) {
                        holder.endTimeView.setVisibility(View.VISIBLE);
                        holder.endTimeView.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                        long remainTime = DateUtils.parseDateTime(expiredTime) - System.currentTimeMillis();
                        String remainTimeFormat = DateUtils.formatElapsedHms(remainTime);
                        holder.endTimeView.setText(remainTimeFormat);
                        holder.countDownTimer = new UnpaidCountdown(this, remainTime, 1000, holder, profitResult).start();
                        countDownTimers.put(holder.endTimeView.hashCode(), holder.countDownTimer);
                    } else {
                        holder.endTimeView.setVisibility(View.GONE);
                    }
                    // Unlike 901, a staff name here also shows the "signed" label beside it.
                    if (StringUtils.isNotEmpty(staffName)) {
                        holder.staffStateView.setVisibility(View.VISIBLE);
                        holder.staffStateView.setText("已签收");
                    } else {
                        holder.staffStateView.setVisibility(View.GONE);
                    }

                    if (!isCanDistribute && StringUtils.isEmpty(staffName)) {
                        holder.receiveLine.setVisibility(View.GONE);
                        holder.staffLayout.setVisibility(View.GONE);
                    } else {
                        holder.receiveLine.setVisibility(View.VISIBLE);
                        holder.staffLayout.setVisibility(View.VISIBLE);
                    }
                    if (isCanDistribute) {
                        holder.distributeButton.setEnabled(true);
                        holder.distributeButton.setVisibility(View.VISIBLE);
                        holder.distributeButton.setBackgroundResource(R.drawable.bg_distribute);
                        holder.distributeButton.setTextColor(context.getResources().getColor(R.color.color_108ee9));
                    } else {
                        holder.distributeButton.setVisibility(View.GONE);
                    }
                    holder.receiveButton.setVisibility(View.GONE);

                    break;

                // Timed out: fixed red text and both buttons hidden. As in 905 and 909, the staff
                // strip shows only with a staff name.
                case "999":
                    holder.endTimeView.setVisibility(View.VISIBLE);
                    holder.endTimeView.setTextColor(context.getResources().getColor(R.color.holo_red_light));
                    holder.endTimeView.setText("已超时");

                    if (StringUtils.isNotEmpty(staffName)) {
                        holder.staffStateView.setVisibility(View.VISIBLE);
                        holder.staffStateView.setText("已签收");
                    } else {
                        holder.staffStateView.setVisibility(View.GONE);
                    }
                    if (StringUtils.isEmpty(staffName)) {
                        holder.receiveLine.setVisibility(View.GONE);
                        holder.staffLayout.setVisibility(View.GONE);
                    } else {
                        holder.receiveLine.setVisibility(View.VISIBLE);
                        holder.staffLayout.setVisibility(View.VISIBLE);
                    }
                    holder.distributeButton.setVisibility(View.GONE);
                    holder.receiveButton.setVisibility(View.GONE);
                    break;

            }
        }
        // New listeners are set on every bind and capture this bind's position and needAuthorized
        // value. A tap therefore reports the position the row had when it was last bound.
        holder.receiveButton.setOnClickListener(new PositionClickListener(position));
        holder.distributeButton.setOnClickListener(new ToggleClickListener(position, needAuthorized));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit_receive, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Stops every timer started during binding and forgets them. Timers left running keep updating
     * views, and when they finish they move their row on.
     */
    public void cancelAllTimers() {
        if (countDownTimers == null) {
            return;
        }
        int count = countDownTimers.size();
        // Walks by index and reads each key through keyAt, because the keys are sparse hash codes,
        // not 0 to size-1.
        for (int i = 0; i < count; i++) {
            CountDownTimer timer = countDownTimers.get(countDownTimers.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
        // Drops every reference, so timers registered by later binds start a fresh set.
        countDownTimers.clear();
    }

    /**
     * Callbacks for the two row actions. Each receives the adapter position captured at bind time,
     * and distribute also receives the item's needAuthorized flag.
     */
    public interface OnProfitActionListener {
        void onReceiveClick(int position);

        void onDistributeClick(int position, boolean needAuthorized);
    }

    /**
     * Holds the row's views, looked up once per inflated row, plus the timer currently driving its
     * end-time view.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Assigned only in states 901 and 904, and cancelled by each later bind of a non-null
         * item.
         */
        public CountDownTimer countDownTimer;
        public TextView rewardTimeView;
        public TextView endTimeView;
        public TextView tableNoView;
        public TextView payAmountView;
        public TextView rewardAmountView;
        public View receiveLine;
        public RelativeLayout staffLayout;
        public CircleImageView staffIcon;
        public TextView staffNameView;
        public TextView staffStateView;
        public LinearLayout receiveLayout;
        public TextView distributeButton;
        public TextView receiveButton;


        public ViewHolder(View view) {
            super(view);

            rewardTimeView = view.findViewById(R.id.tv_reward_time);
            endTimeView = view.findViewById(R.id.tv_end_time);
            tableNoView = view.findViewById(R.id.tv_table_no);
            payAmountView = view.findViewById(R.id.tv_pay_amount);
            rewardAmountView = view.findViewById(R.id.tv_reward_amount);
            receiveLine = view.findViewById(R.id.v_line_recevie);
            staffLayout = view.findViewById(R.id.rl_recevie_staff);
            staffIcon = view.findViewById(R.id.iv_staff_icon);
            staffNameView = view.findViewById(R.id.tv_staff_name);
            staffStateView = view.findViewById(R.id.tv_staff_state);
            receiveLayout = view.findViewById(R.id.ll_receive);
            distributeButton = view.findViewById(R.id.tv_distribute);
            receiveButton = view.findViewById(R.id.tv_receive);

        }


    }

    /**
     * Forwards a receive-button tap with the position fixed at construction.
     */
    private class PositionClickListener implements View.OnClickListener {
        private int position;

        PositionClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            listener.onReceiveClick(position);
        }
    }

    /**
     * Forwards a distribute-button tap with the fixed position and the needAuthorized value read
     * at bind time.
     */
    private class ToggleClickListener implements View.OnClickListener {
        private int position;
        private boolean needAuthorized;

        ToggleClickListener(int position, boolean needAuthorized) {
            this.position = position;
            this.needAuthorized = needAuthorized;
        }

        @Override
        public void onClick(View v) {
            listener.onDistributeClick(position, needAuthorized);
        }
    }

}
