/*
 * Binds each referral participant to a list row. Avatar, name, phone, creation time and distance
 * are always shown, and order time and amount are added only when the participant has placed an
 * order. BaseQuickAdapter calls convert for each row it binds, so both branches set the order
 * views to replace whatever a recycled row last showed. A helper joins two strings into one text
 * with a larger first part.
 */
package com.soldania.partner.ui.adapter;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldania.partner.R;
import com.soldania.partner.util.ImageLoader;
import com.soldania.partner.util.StringUtils;
import com.soldania.partner.model.bean.ReferralParticipant;

import java.util.List;

public class ReferralFinishDetailAdapter extends BaseQuickAdapter<ReferralParticipant, BaseViewHolder> {

    public ReferralFinishDetailAdapter(int layoutResId, List<ReferralParticipant> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferralParticipant item) {

        String avatarUrl = item.getAvatarUrl();
        String name = item.getNickname();
        String phone = item.getPhone();
        String createTime = item.getCreateTime();
        String distance = item.getDistanceStr();
        boolean hadOrder = item.isConsume();
        String orderTime = item.getOrderTime();
        String orderAmount = item.getOrderAmount();
        ImageLoader.getInstance().loadBitmapWithPlaceholder(mContext, avatarUrl, R.mipmap.ic_user_name, helper.getView(R.id.item_icon));
        helper.setText(R.id.item_name, name);
        helper.setText(R.id.item_phone, phone);
        helper.setText(R.id.item_time, createTime);
        helper.setText(R.id.item_distance, distance);
        // Order views are shown with setVisible(true) and hidden with setGone(false), so a row
        // without an order collapses them instead of leaving blank space.
        if (hadOrder) {
            helper.setVisible(R.id.item_line, true);
            helper.setVisible(R.id.item_state, true);
            helper.setVisible(R.id.item_order_time, true);
            helper.setVisible(R.id.item_order_amount, true);
            helper.setText(R.id.item_order_time, orderTime);

            // When StringUtils reports the amount as empty, the row shows ￥0 rather than a bare
            // currency sign.
            String amount = StringUtils.isNotEmpty(orderAmount) ? orderAmount : "0";
            helper.setText(R.id.item_order_amount, String.format("￥%s", amount));
        } else {
            helper.setGone(R.id.item_line, false);
            helper.setGone(R.id.item_state, false);
            helper.setGone(R.id.item_order_time, false);
            helper.setGone(R.id.item_order_amount, false);
        }
    }

    // Joins both parts; the first is shown at 12dp, the second at 10dp.
    protected SpannableString buildStyledText(String bigPart, String smallPart) {
        String targetText = String.format("%s%s", bigPart, smallPart);
        // split marks where smallPart starts. For example, bigPart "12" and smallPart "元" give
        // "12元", split 2 and length 3, so [0,2) is drawn at 12dp and [2,3) at 10dp.
        int split = targetText.indexOf(smallPart);
        int length = targetText.length();

        float bigPartSize = 12f;
        float smallPartSize = 10f;

        // true makes AbsoluteSizeSpan read the sizes as dip rather than pixels.
        boolean useSize = true;

        SpannableString result = new SpannableString(targetText);
        // The big-part spans widen to take in text inserted at their start, and the small-part
        // spans widen to take in text appended at the end.
        result.setSpan(new StyleSpan(Typeface.NORMAL), 0, split, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(new AbsoluteSizeSpan((int) bigPartSize, useSize), 0, split, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(new StyleSpan(Typeface.NORMAL), split, length,   Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        result.setSpan(new AbsoluteSizeSpan((int) smallPartSize, useSize), split, length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return result;
    }

}
