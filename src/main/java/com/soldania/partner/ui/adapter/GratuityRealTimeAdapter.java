/*
 * Binds one real-time tip row per GratuityRealTimeResult, showing the avatar with a user
 * placeholder and the nickname. The time and the count are each wrapped in fixed text, and no
 * state depends on the row's position.
 */
package com.soldania.partner.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldania.partner.R;
import com.soldania.partner.model.bean.GratuityRealTimeResult;
import com.soldania.partner.util.ImageLoader;

import java.util.List;

/**
 * 打赏实时
 */
public class GratuityRealTimeAdapter extends BaseQuickAdapter<GratuityRealTimeResult, BaseViewHolder> {

    public GratuityRealTimeAdapter(int layoutResId, List<GratuityRealTimeResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GratuityRealTimeResult item) {
        String icon = item.getAvatarUrl();
        ImageLoader.getInstance().loadBitmapWithPlaceholder(mContext, icon, R.mipmap.ic_user_name, holder.getView(R.id.item_icon));
        holder.setText(R.id.item_name, item.getNickname());
        // The creation time string is inserted unchanged, so its format is whatever the bean
        // returns.
        holder.setText(R.id.item_time, String.format("在%s", item.getCreateTime()));
        holder.setText(R.id.item_count, String.format("收到小红花%s朵", item.getCount()));
    }
}
