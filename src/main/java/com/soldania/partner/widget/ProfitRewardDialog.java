/*
 * Shows a centered, non-cancellable summary of one ProfitResult: when it was created, which table
 * it came from, what was paid and what reward it earned. The constructor inflates the layout,
 * binds the views and fills them once from the result, and nothing here fills them again
 * afterwards. Callers attach a single click listener for both buttons through setListeners. That
 * listener has to close the dialog, since back press and outside touch do nothing.
 */
package com.soldania.partner.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.soldania.partner.R;
import com.soldania.partner.model.bean.ProfitResult;
import com.soldania.partner.util.StringUtils;

public class ProfitRewardDialog extends Dialog {


    private Context context;

    private com.bumptech.glide.request.RequestOptions requestOptions;

    private ProfitResult profitResult;


    private Button leftButton;

    private Button rightButton;


    public TextView rewardTimeView;

    public TextView tableNoView;

    public TextView payAmountView;

    public TextView rewardAmountView;

    /**
     * Applies only the theme and binds no views, so setListeners needs the two-argument
     * constructor.
     */
    public ProfitRewardDialog(Context context, int theme) {
        super(context, theme);
    }


    public ProfitRewardDialog(Context context, ProfitResult result) {
        this(context, R.style.PayResultDialog);

        this.context = context;
        this.profitResult = result;

        // Glide options with no disk caching and the ic_user_name image as both placeholder and
        // error image.
        requestOptions = new com.bumptech.glide.request.RequestOptions()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                .placeholder(R.mipmap.ic_user_name)
                .error(R.mipmap.ic_user_name);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_distribute_reward);
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        Window window = getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        // Views must be bound before updateViews, because it writes to them.
        bindViews(this);

        updateViews();
    }

    /**
     * Looks up the four text views and the two buttons in the given dialog's layout. Any id
     * missing from that layout leaves its field null.
     */
    public void bindViews(Dialog dialog) {

        rewardTimeView = dialog.findViewById(R.id.tv_reward_time);
        tableNoView = dialog.findViewById(R.id.tv_table_no);
        payAmountView = dialog.findViewById(R.id.tv_pay_amount);
        rewardAmountView = dialog.findViewById(R.id.tv_reward_amount);

        leftButton = dialog.findViewById(R.id.btn_left);
        rightButton = dialog.findViewById(R.id.btn_right);
    }

    /**
     * Both buttons share the listener, which tells them apart by view id.
     */
    public void setListeners(View.OnClickListener clickListener) {
        leftButton.setOnClickListener(clickListener);
        rightButton.setOnClickListener(clickListener);
    }


    private void updateViews() {
        // A null result leaves the views as the layout defines them.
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

        // The creation time is shown exactly as received, without reformatting.
        if (StringUtils.isNotEmpty(createTime)) {
            rewardTimeView.setVisibility(View.VISIBLE);
            rewardTimeView.setText(createTime);
        } else {
            rewardTimeView.setVisibility(View.GONE);
        }

        // A missing table number falls back to a fixed label. For example, tableNo "12" becomes
        // "12桌".
        if (StringUtils.isNotEmpty(tableNo)){
            tableNoView.setText(String.format("%s桌", tableNo));
        } else {
            tableNoView.setText("前台或二维火自助");
        }

        String payText = "" ;
        String rewardText = "";

        // reason codes: 8002 pay, 8010 recharge, 8011 membership, 8012 monthly card
        if (StringUtils.isNotEmpty(reasons)){
            // Each known code fills a text only when its amount is present. For "8010" with
            // amounts "100" and "5", this yields "充值 100元" and "充值提成 5元". An unknown code leaves
            // both texts empty.
            switch (reasons) {
                case "8002":
                    if (StringUtils.isNotEmpty(totalAmount)){
                        payText = String.format("支付 %s元", totalAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)){
                        rewardText = String.format("打赏奖励 %s元", rewardAmount);
                    }
                    break;
                case "8010":
                    if (StringUtils.isNotEmpty(totalAmount)){
                        payText = String.format("充值 %s元", totalAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)){
                        rewardText = String.format("充值提成 %s元", rewardAmount);
                    }
                    break;
                case "8011":
                    if (StringUtils.isNotEmpty(totalAmount)){
                        payText = String.format("入会 %s元", totalAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)){
                        rewardText = String.format("入会提成 %s元", rewardAmount);
                    }
                    break;
                case "8012":
                    if (StringUtils.isNotEmpty(totalAmount)){
                        payText = String.format("月卡 %s元", totalAmount);
                    }
                    if (StringUtils.isNotEmpty(rewardAmount)){
                        rewardText = String.format("月卡提成 %s元", rewardAmount);
                    }
                    break;
            }
        }

        // Empty texts hide their rows instead of showing blank ones, so a row appears only when
        // its code is known and its amount was present.
        if (StringUtils.isNotEmpty(payText)) {
            payAmountView.setVisibility(View.VISIBLE);
            payAmountView.setText(payText);
        } else{
            payAmountView.setVisibility(View.GONE);
        }

        if (StringUtils.isNotEmpty(rewardText)) {
            rewardAmountView.setVisibility(View.VISIBLE);
            rewardAmountView.setText(rewardText);
        } else{
            rewardAmountView.setVisibility(View.GONE);
        }
    }
}
