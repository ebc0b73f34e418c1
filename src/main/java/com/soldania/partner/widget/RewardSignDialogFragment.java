/*
 * Shows a bottom-anchored dialog for one ProfitResult together with a five-column grid of staff,
 * both read from the fragment arguments. onCreateDialog builds the window, bindViews wires the
 * views and the staff adapter, and loadArguments fills the data and calls refreshView, which
 * redraws every field from profitResult. For states "904" and "901", refreshView starts a
 * one-second countdown to the expiry time. When the countdown ends, the timer changes
 * profitResult's state and calls refreshView again, so the dialog switches to a fixed label while
 * it stays open. Tapping a staff cell reports that staff entry through StaffSelectListener.
 */
package com.soldania.partner.widget;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.soldania.partner.R;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.model.bean.StaffResult;
import com.soldania.partner.ui.adapter.RewardStaffAdapter;
import com.soldania.partner.util.CollectionUtils;
import com.soldania.partner.util.DateUtils;
import com.soldania.partner.util.DensityUtils;
import com.soldania.partner.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener and handles only the close button.
 */
public class RewardSignDialogFragment extends DialogFragment implements View.OnClickListener{

    private ImageView closeButton;

    public TextView rewardTimeView;

    public TextView endTimeView;

    public TextView tableNoView;

    public TextView payAmountView;

    public TextView rewardAmountView;

    public View receiveLine;

    public RelativeLayout receiveStaffLayout;

    public CircleImageView staffIconView;

    public TextView staffNameView;

    public TextView staffStateView;

    private RecyclerView staffRecycler;

    private RewardStaffAdapter staffAdapter;

    /**
     * Holds the single running timer. refreshView cancels it before starting another, and
     * onDestroy cancels it so no tick touches the views after the fragment is gone.
     */
    public CountDownTimer countDownTimer;

    /**
     * Glide options for the staff avatar: no disk cache, with the ic_user_name image as
     * placeholder and on error.
     */
    private com.bumptech.glide.request.RequestOptions requestOptions;

    /**
     * The same list instance the adapter displays, so positions reported by StaffItemClickListener
     * index straight into it.
     */
    List<StaffResult> staffList;

    /**
     * Read from the arguments, and mutated by the countdown timers when they finish.
     */
    ProfitResult profitResult;

    /**
     * Set through setStaffSelectListener. StaffItemClickListener calls it on each tap while the
     * list is non-empty.
     */
    StaffSelectListener listener;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_close_dialog){
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.PayResultDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update_reward_sign);
        // Unlike the other dialogs in this package, this one closes on outside touch as well as
        // through the close button.
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();

        window.setWindowAnimations(R.style.AnimBottom); // 添加动画

        WindowManager.LayoutParams params = window.getAttributes(); // 获取对话框当前的参数值
        params.gravity = Gravity.BOTTOM; // 显示在底部

        // 获取屏幕尺寸
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // For a display 2000 pixels tall this gives 1400 pixels, while the width still fills the
        // screen.
        params.height = (int) (0.7 * dm.heightPixels); // 高度
        // 设置窗口大小
        window.setAttributes(params);

        // Views and the adapter must exist before loadArguments runs, since its refreshView writes
        // to them and notifies the adapter.
        bindViews(dialog);

        loadArguments();

        return dialog;
    }
    
    @Override
    public void onDestroy() {
        // Stopping the timer here means its onTick and onFinish cannot write to views or redraw
        // after the fragment is destroyed.
        if (countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Called by loadArguments and by both countdown timers when they finish. It rewrites each
     * field from profitResult on every call, so a state change only needs a new state followed by
     * this call.
     */
    final void refreshView() {
        // With no result, nothing is drawn and the staff adapter is not notified either.
        if (profitResult == null) {
            return;
        }
        String state = profitResult.getState();
        String createTime = profitResult.getCreateTime();
        String expiredTime = profitResult.getExpiredTime();
        String tableNo = profitResult.getTableNo();
        String reasons = profitResult.getReasons();
        String totalAmount = profitResult.getOrderAmount();
        String rewardAmount = profitResult.getAmount();
        String avatarUrl = profitResult.getAvatarUrl();
        String nickname = profitResult.getNickname();

        if (StringUtils.isNotEmpty(createTime)) {
            rewardTimeView.setVisibility(View.VISIBLE);
            rewardTimeView.setText(createTime);
        } else {
            rewardTimeView.setVisibility(View.GONE);
        }

        // A missing table number falls back to a fixed label. For example, tableNo "8" becomes
        // "8桌".
        if (StringUtils.isNotEmpty(tableNo)) {
            tableNoView.setText(String.format("%s桌", tableNo));
        } else {
            tableNoView.setText("前台或二维火自助");
        }

        String payText = "";
        String rewardText = "";

        // reason codes: 8002 pay, 8010 recharge, 8011 membership, 8012 monthly card
        if (StringUtils.isNotEmpty(reasons)) {
            // An unknown reason code leaves both texts empty, which hides both amount rows below.
            // For "8002" with "58" and "3", the rows read "支付 58元" and "打赏奖励 3元".
            switch (reasons) {
                case "8002":
                    if (StringUtils.isNotEmpty(totalAmount)) {
                        payText = String.format("支付 %s元", totalAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)) {
                        rewardText = String.format("打赏奖励 %s元", rewardAmount);
                    }
                    break;
                case "8010":
                    if (StringUtils.isNotEmpty(totalAmount)) {
                        payText = String.format("充值 %s元", totalAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)) {
                        rewardText = String.format("充值提成 %s元", rewardAmount);
                    }
                    break;
                case "8011":
                    if (StringUtils.isNotEmpty(totalAmount)) {
                        payText = String.format("入会 %s元", totalAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)) {
                        rewardText = String.format("入会提成 %s元", rewardAmount);
                    }
                    break;
                case "8012":
                    if (StringUtils.isNotEmpty(totalAmount)) {
                        payText = String.format("月卡 %s元", totalAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)) {
                        rewardText = String.format("月卡提成 %s元", rewardAmount);
                    }
                    break;
            }
        }

        if (StringUtils.isNotEmpty(payText)) {
            payAmountView.setVisibility(View.VISIBLE);
            payAmountView.setText(payText);
        } else {
            payAmountView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(rewardText)) {
            rewardAmountView.setVisibility(View.VISIBLE);
            rewardAmountView.setText(rewardText);
        } else {
            rewardAmountView.setVisibility(View.GONE);
        }

        // The nickname, not the avatar URL, decides whether the avatar and name appear. Glide
        // shows ic_user_name while loading and when the load fails.
        if (StringUtils.isNotEmpty(nickname)) {
            staffIconView.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(avatarUrl).apply(requestOptions).into(staffIconView);
            staffNameView.setVisibility(View.VISIBLE);
            staffNameView.setText(nickname);
        } else {
            staffIconView.setVisibility(View.GONE);
            staffNameView.setVisibility(View.GONE);
        }

        // Cancelling here keeps at most one timer running, since each redraw for "904" or "901"
        // starts a fresh one. Without it, two timers would write to endTimeView and both would
        // fire onFinish.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // An empty or unknown state skips the switch, so endTimeView and the receiver rows keep
        // whatever the layout or an earlier call left there.
        if (StringUtils.isNotEmpty(state)) {
            switch (state) {
                case "904":
                    if (StringUtils.isNotEmpty(expiredTime)) {
                        endTimeView.setVisibility(View.VISIBLE);
                        long expiredDiff = DateUtils.parseDateTime(expiredTime) - System.currentTimeMillis();
                        String expiredText = DateUtils.formatElapsedHms(expiredDiff);
                        endTimeView.setText(expiredText);

                        // If expiredDiff is zero or below, start runs onFinish at once. That sets
                        // "905" and re-enters refreshView, whose "905" branch starts no timer, so
                        // the recursion stops after one step.
                        countDownTimer = new ExpiryCountdownTimer(this, expiredDiff, 1000);
                        countDownTimer.start();
                    } else {
                        endTimeView.setVisibility(View.GONE);
                    }

                    // A non-empty nickname shows the staff status label and the receiver line and
                    // layout, and an empty one hides all three.
                    if (StringUtils.isNotEmpty(nickname)) {
                        staffStateView.setVisibility(View.VISIBLE);
                        staffStateView.setText("已签收");
                    } else {
                        staffStateView.setVisibility(View.GONE);
                    }

                    if (StringUtils.isEmpty(nickname)) {
                        receiveLine.setVisibility(View.GONE);
                        receiveStaffLayout.setVisibility(View.GONE);
                    } else {
                        receiveLine.setVisibility(View.VISIBLE);
                        receiveStaffLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case "901":
                    if (StringUtils.isNotEmpty(expiredTime)) {
                        endTimeView.setVisibility(View.VISIBLE);
                        long expiredDiff = DateUtils.parseDateTime(expiredTime) - System.currentTimeMillis();
                        String expiredText = DateUtils.formatElapsedHms(expiredDiff);
                        endTimeView.setText(expiredText);

                        // The same countdown as "904", except that finishing moves the state to
                        // "999" instead of "905".
                        countDownTimer = new TimeoutCountdownTimer(this, expiredDiff, 1000);
                        countDownTimer.start();
                    } else {
                        endTimeView.setVisibility(View.GONE);
                    }

                    // In this state the status label is hidden even when a receiver is present.
                    staffStateView.setVisibility(View.GONE);

                    if (StringUtils.isEmpty(nickname)) {
                        receiveLine.setVisibility(View.GONE);
                        receiveStaffLayout.setVisibility(View.GONE);
                    } else {
                        receiveLine.setVisibility(View.VISIBLE);
                        receiveStaffLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                // States "909", "999" and "905" each show a fixed label in endTimeView and start
                // no timer.
                case "909":
                    endTimeView.setVisibility(View.VISIBLE);
                    endTimeView.setText("已打款");

                    if (StringUtils.isNotEmpty(nickname)) {
                        staffStateView.setVisibility(View.VISIBLE);
                        staffStateView.setText("已签收");
                    } else {
                        staffStateView.setVisibility(View.GONE);
                    }

                    if (StringUtils.isEmpty(nickname)) {
                        receiveLine.setVisibility(View.GONE);
                        receiveStaffLayout.setVisibility(View.GONE);
                    } else {
                        receiveLine.setVisibility(View.VISIBLE);
                        receiveStaffLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case "999":
                    endTimeView.setVisibility(View.VISIBLE);
                    endTimeView.setText("已超时");

                    if (StringUtils.isNotEmpty(nickname)) {
                        staffStateView.setVisibility(View.VISIBLE);
                        staffStateView.setText("已签收");
                    } else {
                        staffStateView.setVisibility(View.GONE);
                    }

                    if (StringUtils.isEmpty(nickname)) {
                        receiveLine.setVisibility(View.GONE);
                        receiveStaffLayout.setVisibility(View.GONE);
                    } else {
                        receiveLine.setVisibility(View.VISIBLE);
                        receiveStaffLayout.setVisibility(View.VISIBLE);
                    }
                    break;
                case "905":
                    endTimeView.setVisibility(View.VISIBLE);
                    endTimeView.setText("未打款");

                    if (StringUtils.isNotEmpty(nickname)) {
                        staffStateView.setVisibility(View.VISIBLE);
                        staffStateView.setText("已签收");
                    } else {
                        staffStateView.setVisibility(View.GONE);
                    }

                    if (StringUtils.isEmpty(nickname)) {
                        receiveLine.setVisibility(View.GONE);
                        receiveStaffLayout.setVisibility(View.GONE);
                    } else {
                        receiveLine.setVisibility(View.VISIBLE);
                        receiveStaffLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
        // Runs on every non-null redraw, so the grid reflects staffList after loadArguments fills
        // it.
        staffAdapter.notifyDataSetChanged();
    }

    public void bindViews(Dialog dialog) {

        // Built before any redraw, because refreshView passes these options to Glide.
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ic_user_name)
                .error(R.mipmap.ic_user_name);

        closeButton = dialog.findViewById(R.id.iv_close_dialog);

        rewardTimeView = dialog.findViewById(R.id.tv_reward_time);
        endTimeView = dialog.findViewById(R.id.tv_end_time);
        tableNoView = dialog.findViewById(R.id.tv_table_no);
        payAmountView = dialog.findViewById(R.id.tv_pay_amount);
        rewardAmountView = dialog.findViewById(R.id.tv_reward_amount);

        receiveLine = dialog.findViewById(R.id.v_line_recevie);
        receiveStaffLayout = dialog.findViewById(R.id.rl_recevie_staff);
        staffIconView = dialog.findViewById(R.id.iv_staff_icon);
        staffNameView = dialog.findViewById(R.id.tv_staff_name);
        staffStateView = dialog.findViewById(R.id.tv_staff_state);

        staffRecycler = dialog.findViewById(R.id.rv_staff);
        staffList = new ArrayList<>();
        staffAdapter = new RewardStaffAdapter(getActivity(), staffList);
        // Five columns, matching the span count of the spacing decoration, whose 10 dp gap is
        // converted to pixels.
        staffRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        staffRecycler.addItemDecoration(new GridSpacingItemDecoration(5, DensityUtils.dp2px(10.0F), false));
        // Taps go to StaffItemClickListener, which looks the position up in staffList and forwards
        // that entry to listener.
        staffAdapter.setOnItemClickListener(new StaffItemClickListener(this));
        staffRecycler.setAdapter(staffAdapter);

        closeButton.setOnClickListener(this);
    }

    private void loadArguments(){
        // The arguments must hold a "profitResult" entry. "staffResults" may be missing or empty,
        // which leaves the grid empty.
        profitResult = (ProfitResult) getArguments().getSerializable("profitResult");
        List<StaffResult> staffResults = (List<StaffResult>) getArguments().getSerializable("staffResults");
        // Items are added to the list the adapter already holds rather than replacing it, so the
        // adapter sees them on the next notify.
        if (CollectionUtils.isNotEmpty(staffResults)){
            staffList.addAll(staffResults);
        }
        // Called after staffList is filled so that its notifyDataSetChanged shows the staff grid.
        refreshView();
    }

    /**
     * Receives each staff entry tapped in the grid, and should be set before the dialog is shown.
     */
    public void setStaffSelectListener(StaffSelectListener listener){
        this.listener = listener;
    }

    /**
     * Callback for a tapped staff entry in the grid.
     */
    public interface StaffSelectListener{
        void onStaffSelected(StaffResult staffResult);
    }
}
