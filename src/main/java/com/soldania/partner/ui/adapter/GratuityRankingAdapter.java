/*
 * Binds one tip-ranking row per GratuityRankingResult, showing the avatar, a rank marker, the
 * nickname, the count and the amount. The rank comes from the row's layout position, not from the
 * item, so the list must already be in ranking order. The first three rows show a medal image and
 * every later row shows its number.
 */
package com.soldania.partner.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.soldania.partner.R;
import com.soldania.partner.model.bean.GratuityRankingResult;
import com.soldania.partner.util.ImageLoader;

import java.util.List;

/**
 * 打赏排行
 */
public class GratuityRankingAdapter extends BaseQuickAdapter<GratuityRankingResult, BaseViewHolder> {

    public GratuityRankingAdapter(int layoutResId, List<GratuityRankingResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GratuityRankingResult item) {
        String icon = item.getAvatarUrl();
        ImageLoader.getInstance().loadBitmapWithPlaceholder(mContext, icon, R.mipmap.ic_user_name, holder.getView(R.id.item_icon));
        // Layout positions start at 0, so adding 1 gives the displayed rank: position 0 is rank 1
        // and position 3 is rank 4.
        int layoutPosition = holder.getLayoutPosition() + 1;
        // Each branch sets both the medal view and the number view, because a recycled holder
        // keeps whatever it showed for its previous row.
        switch (layoutPosition) {
            case 1:
                holder.setImageResource(R.id.item_ranking_icon, R.mipmap.ic_gratuity_ranking_one);
                holder.setVisible(R.id.item_ranking_icon, true);
                holder.setVisible(R.id.item_ranking, false);
                break;
            case 2:
                holder.setImageResource(R.id.item_ranking_icon, R.mipmap.ic_gratuity_ranking_two);
                holder.setVisible(R.id.item_ranking_icon, true);
                holder.setVisible(R.id.item_ranking, false);
                break;
            case 3:
                holder.setImageResource(R.id.item_ranking_icon, R.mipmap.ic_gratuity_ranking_three);
                holder.setVisible(R.id.item_ranking_icon, true);
                holder.setVisible(R.id.item_ranking, false);
                break;
            default:
                holder.setVisible(R.id.item_ranking_icon, false);
                holder.setVisible(R.id.item_ranking, true);
                holder.setText(R.id.item_ranking, String.valueOf(layoutPosition));
                break;
        }
        holder.setText(R.id.item_name, item.getNickname());
        holder.setText(R.id.item_count, item.getCount());
        // The amount string is shown as given with the yuan sign appended, so "12.50" becomes
        // "12.50元".
        holder.setText(R.id.item_amount, String.format("%s元", item.getAmount()));
    }
}
