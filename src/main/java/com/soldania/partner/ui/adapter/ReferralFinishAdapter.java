/*
 * Binds one referral row per ReferralFinishResult, showing the avatar with a user placeholder, the
 * nickname and the creation time as given. The received count is placed inside a fixed label.
 */
package com.soldania.partner.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldania.partner.R;
import com.soldania.partner.model.bean.ReferralFinishResult;
import com.soldania.partner.util.ImageLoader;

import java.util.List;

/**
 * 推荐
 */
public class ReferralFinishAdapter extends BaseQuickAdapter<ReferralFinishResult, BaseViewHolder> {

    public ReferralFinishAdapter(int layoutResId, List<ReferralFinishResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReferralFinishResult item) {
        String icon = item.getAvatarUrl();
        ImageLoader.getInstance().loadBitmapWithPlaceholder(mContext, icon, R.mipmap.ic_user_name, holder.getView(R.id.item_icon));
        holder.setText(R.id.item_name, item.getNickname());
        holder.setText(R.id.item_create_time, item.getCreateTime());
        // The count sits between single spaces, so a receive count of 3 reads "已发券 3 人".
        holder.setText(R.id.item_count, String.format("已发券 %s 人", item.getReceiveCount()));
    }
}
