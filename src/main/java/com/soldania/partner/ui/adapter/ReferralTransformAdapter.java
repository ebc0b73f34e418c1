/*
 * Fills a list row for each referral transform result with a new-person badge, avatar, nickname,
 * creation time and a spent-amount line that carries a yuan sign.
 */
package com.soldania.partner.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldania.partner.R;
import com.soldania.partner.util.ImageLoader;
import com.soldania.partner.model.bean.ReferralTransformResult;

import java.util.List;

public class ReferralTransformAdapter extends BaseQuickAdapter<ReferralTransformResult, BaseViewHolder> {

    public ReferralTransformAdapter(int layoutResId, List<ReferralTransformResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReferralTransformResult item) {
        boolean isNewPeople = item.isNewPeople();
        // Both branches set the badge so a recycled row does not keep a badge from an earlier
        // item. Hiding uses INVISIBLE, which keeps the badge's space in the layout.
        if (isNewPeople) {
            helper.setVisible(R.id.item_new_people, true);
        } else {
            helper.setVisible(R.id.item_new_people, false);
        }
        String avatarUrl = item.getAvatarUrl();
        ImageLoader.getInstance().loadBitmapWithPlaceholder(mContext, avatarUrl, R.mipmap.ic_user_name, helper.getView(R.id.item_icon));
        helper.setText(R.id.item_name, item.getNickname());
        helper.setText(R.id.item_time, item.getCreateTime());
        helper.setText(R.id.item_amount, String.format("消费 ￥%s", item.getAmount()));
    }


}
